/*
 * Binds the view-holder fields of one daily forecast row. The constructor looks up each view of
 * the inflated row by id and assigns it to the holder: the curve view, the dotted line, the date,
 * week and rain text views, and the row layout. A lookup fails with a message naming the field if
 * its view is missing or has another type. unbind clears every field and the target reference.
 */
package com.app.base.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.base.customview.DayCurveView;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.customview.DotLineView;

import butterknife.internal.Utils;

public class DailyCardView$DayAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DailyCardView.DayAdapter.ViewHolder target;

    public DailyCardView$DayAdapter$ViewHolder_ViewBinding(DailyCardView.DayAdapter.ViewHolder target, View source) {
        this.target = target;

        target.curveView = Utils.findRequiredViewAsType(source, R.id.daily_line_view, "field 'curveView'", DayCurveView.class);
        target.dotLineView = Utils.findRequiredViewAsType(source, R.id.dotted_line_daily_item, "field 'dotLineView'", DotLineView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.text_daily_item_date, "field 'mDateText'", TextView.class);
        target.mWeekText = Utils.findRequiredViewAsType(source, R.id.text_daily_item_week, "field 'mWeekText'", TextView.class);
        target.prepStr = Utils.findRequiredViewAsType(source, R.id.text_daily_item_prep, "field 'prepStr'", TextView.class);
        // mItemView is looked up without a type check, as a plain View.
        target.mItemView = Utils.findRequiredView(source, R.id.ll_daily_item, "field 'mItemView'");
    }

    @Override
    public void unbind() {
        DailyCardView.DayAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.curveView = null;
        target.dotLineView = null;
        target.mDateText = null;
        target.mWeekText = null;
        target.prepStr = null;
        target.mItemView = null;
    }
}
