/*
 * Fills the twelve @BindView fields of a LeftDrawerHeaderView from a view tree and clears them
 * again on unbind. Each lookup is required, so a missing or mistyped view fails with the field
 * name in the message.
 */
package com.weather.sdk.basewidget.customview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class LeftDrawerHeaderView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; null afterwards marks the binding as cleared.
     */
    public LeftDrawerHeaderView target;

    /**
     * source is the root searched for each id; when the view binds itself, source is the target.
     */
    public LeftDrawerHeaderView_ViewBinding(LeftDrawerHeaderView target, View source) {
        this.target = target;

        target.mSelectViewTempUnit = Utils.findRequiredViewAsType(source, ViewIdentifiers.sev_temp_unit, "field 'mSelectViewTempUnit'", SelectView.class);
        target.mSwitchViewEveningReport = Utils.findRequiredViewAsType(source, ViewIdentifiers.sc_evening_report, "field 'mSwitchViewEveningReport'", SwitchCompat.class);
        target.mTvPressureUnit = Utils.findRequiredViewAsType(source, ViewIdentifiers.tv_pressure_unit, "field 'mTvPressureUnit'", TextView.class);
        target.mPressureLayout = Utils.findRequiredView(source, ViewIdentifiers.ll_settings_item_pressure_unit, "field 'mPressureLayout'");
        target.mTvRefreshTime = Utils.findRequiredViewAsType(source, ViewIdentifiers.tv_current_refresh_interval, "field 'mTvRefreshTime'", TextView.class);
        target.mRefreshIntervalLayout = Utils.findRequiredView(source, ViewIdentifiers.ll_settings_item_refresh_interval, "field 'mRefreshIntervalLayout'");
        target.mSwitchViewPushNotification = Utils.findRequiredViewAsType(source, ViewIdentifiers.sc_push_notification, "field 'mSwitchViewPushNotification'", SwitchCompat.class);
        target.mSwitchViewMorningReport = Utils.findRequiredViewAsType(source, ViewIdentifiers.sc_morning_report, "field 'mSwitchViewMorningReport'", SwitchCompat.class);
        target.mTvSpeedUnit = Utils.findRequiredViewAsType(source, ViewIdentifiers.tv_wind_speed_current_unit, "field 'mTvSpeedUnit'", TextView.class);
        target.mSpeedUnitLayout = Utils.findRequiredView(source, ViewIdentifiers.ll_settings_item_wind_speed_unit, "field 'mSpeedUnitLayout'");
        target.mSelectViewTimeUnit = Utils.findRequiredViewAsType(source, ViewIdentifiers.sev_time_format, "field 'mSelectViewTimeUnit'", SelectView.class);
        target.mRvLeftCityList = Utils.findRequiredViewAsType(source, ViewIdentifiers.loc_manager_body_layout, "field 'mRvLeftCityList'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        // The field is copied and cleared before the views are released, so a second unbind throws
        // instead of clearing twice.
        LeftDrawerHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same twelve fields set in the constructor; using them after unbind gives a
        // NullPointerException.
        target.mSelectViewTempUnit = null;
        target.mSwitchViewEveningReport = null;
        target.mTvPressureUnit = null;
        target.mPressureLayout = null;
        target.mTvRefreshTime = null;
        target.mRefreshIntervalLayout = null;
        target.mSwitchViewPushNotification = null;
        target.mSwitchViewMorningReport = null;
        target.mTvSpeedUnit = null;
        target.mSpeedUnitLayout = null;
        target.mSelectViewTimeUnit = null;
        target.mRvLeftCityList = null;
    }
}
