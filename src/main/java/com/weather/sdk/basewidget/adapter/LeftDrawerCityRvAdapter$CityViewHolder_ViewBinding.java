/*
 * ButterKnife binding for the city row holder. The constructor fills the holder's text and arrow
 * fields by view id and fails if a view is missing or has the wrong type. unbind clears both
 * fields and the target so the views are released.
 */
package com.weather.sdk.basewidget.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class LeftDrawerCityRvAdapter$CityViewHolder_ViewBinding implements Unbinder {
    public LeftDrawerCityRvAdapter.CityViewHolder target;

    public LeftDrawerCityRvAdapter$CityViewHolder_ViewBinding(LeftDrawerCityRvAdapter.CityViewHolder target, View source) {
        this.target = target;

        target.centerCityText = Utils.findRequiredViewAsType(source, ViewIdentifiers.left_city_tv_text, "field 'centerCityText'", TextView.class);
        target.rightArrowView = Utils.findRequiredViewAsType(source, ViewIdentifiers.left_city_iv_arrow, "field 'rightArrowView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LeftDrawerCityRvAdapter.CityViewHolder target = this.target;
        // A second unbind throws, because the target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerCityText = null;
        target.rightArrowView = null;
    }
}
