/*
 * Sets the card's rvDayBody from the inflated layout by id and fails if that RecyclerView is
 * missing; unbind nulls the field and throws if called a second time.
 */
package com.app.base.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class DailyCardView_ViewBinding implements Unbinder {
    public DailyCardView target;

    public DailyCardView_ViewBinding(DailyCardView target, View source) {
        this.target = target;

        target.rvDayBody = Utils.findRequiredViewAsType(source, R.id.rv_day_body, "field 'rvDayBody'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DailyCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDayBody = null;
    }
}
