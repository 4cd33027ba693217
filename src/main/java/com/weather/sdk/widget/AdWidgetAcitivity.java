/*
 * Dialog-style settings screen, opened with an app widget id, where the user picks the temperature
 * unit and 12- or 24-hour time for settings slot 0. Each tap writes to SettingsStore, and
 * refreshSelection then repaints all four option labels from the stored values, so the labels show
 * what is stored rather than only the last tap. The OK and close controls go through finish, which
 * redraws the widgets and returns RESULT_OK with the widget id to the caller.
 */
package com.weather.sdk.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseSupportActivity;
import com.mobiledev.weather.R;

import unnamed.ColorRes;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.SettingsStore;
import unnamed.ViewIdentifiers;
import unnamed.WeatherWidgetRenderer;

public class AdWidgetAcitivity extends LBaseSupportActivity {
    public int appWidgetId;
    @BindView(R.id.setting_time_12_textview)
    public TextView mTv12Hour;
    @BindView(R.id.setting_time_24_textview)
    public TextView mTv24Hour;
    @BindView(R.id.setting_temp_l_text)
    public TextView mTvTempL;
    @BindView(R.id.setting_temp_r_text)
    public TextView mTvTempR;

    @Override
    public int getLayoutId() {
        return LayoutIds.widget_ad_setting;
    }

    @Override
    public void onInitView(Bundle bundle) {
        // Touches outside the window do not dismiss the dialog, so the usual exits go through the
        // overridden finish and its widget redraw.
        setFinishOnTouchOutside(false);
        refreshSelection();
    }

    /**
     * Paints each pair as a toggle. The selected label gets a rounded drawable and white text, and
     * the other gets a transparent background with the temp_noselect colour. Temperature left and
     * 24-hour use rounded_rectangle_1, while temperature right and 12-hour use
     * rounded_rectangle_2.
     */
    public final void refreshSelection() {
        if (SettingsStore.isTempLeftUnit(0)) {
            mTvTempR.setBackgroundColor(Color.parseColor("#00000000"));
            mTvTempR.setTextColor(getResources().getColor(ColorRes.temp_noselect));
            mTvTempL.setBackgroundResource(DrawableResourceIds.rounded_rectangle_1);
            mTvTempL.setTextColor(Color.WHITE);
        } else {
            mTvTempL.setBackgroundColor(Color.parseColor("#00ffffff"));
            mTvTempL.setTextColor(getResources().getColor(ColorRes.temp_noselect));
            mTvTempR.setBackgroundResource(DrawableResourceIds.rounded_rectangle_2);
            mTvTempR.setTextColor(Color.WHITE);
        }
        if (SettingsStore.is24HourFormat(0)) {
            mTv24Hour.setBackgroundResource(DrawableResourceIds.rounded_rectangle_1);
            mTv24Hour.setTextColor(Color.WHITE);
            mTv12Hour.setBackgroundColor(Color.parseColor("#00ffffff"));
            mTv12Hour.setTextColor(getResources().getColor(ColorRes.temp_noselect));
        } else {
            mTv24Hour.setBackgroundColor(Color.parseColor("#00ffffff"));
            mTv24Hour.setTextColor(getResources().getColor(ColorRes.temp_noselect));
            mTv12Hour.setBackgroundResource(DrawableResourceIds.rounded_rectangle_2);
            mTv12Hour.setTextColor(Color.WHITE);
        }
    }

    @OnClick({
            R.id.setting_time_12_textview, R.id.setting_time_24_textview,
            R.id.setting_temp_l_text, R.id.setting_temp_r_text,
            R.id.ad_widet_ok, R.id.widget_ad_close
    })
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIdentifiers.setting_temp_l_text) {
            SettingsStore.setTempLeftUnit(0, true);
        } else if (id == ViewIdentifiers.setting_temp_r_text) {
            SettingsStore.setTempLeftUnit(0, false);
        } else if (id == ViewIdentifiers.setting_time_12_textview) {
            // Choosing either time format also marks the format as user-customized before the
            // choice is stored.
            SettingsStore.setTimeFormatCustomized(0, true);
            SettingsStore.set24HourFormat(false, 0);
        } else if (id == ViewIdentifiers.setting_time_24_textview) {
            SettingsStore.setTimeFormatCustomized(0, true);
            SettingsStore.set24HourFormat(true, 0);
        } else if (id == ViewIdentifiers.widget_ad_close) {
            finish();
        }

        // OK is tested apart from the chain above. Like close, it only finishes, and
        // refreshSelection below still runs on the finishing activity.
        if (id == ViewIdentifiers.ad_widet_ok) {
            finish();
        }
        refreshSelection();
    }

    @Override
    public void finish() {
        // Widgets are redrawn first so they pick up the settings just saved.
        WeatherWidgetRenderer.updateWidgets(this);
        // The id comes from the launching intent. With no extras at all the field keeps its
        // current value, which is 0 by default. With extras that lack the key,
        // INVALID_APPWIDGET_ID is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Returning RESULT_OK with the widget id lets a caller that started this screen for a
        // result, such as a widget configuration request, treat the widget as accepted.
        setResult(RESULT_OK, resultValue);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
