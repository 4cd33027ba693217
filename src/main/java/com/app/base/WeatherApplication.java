/*
 * Opens weather screens when the base application's click callbacks fire. Each handler builds an
 * intent for WeatherMainActivity, flags it NEW_TASK and tags it through RedesignReferrer.attach
 * with a string naming the trigger. The hourly, warning and temperature handlers then start that
 * intent together with a detail screen in one call, and the AQI handler starts only the main
 * screen. onCreate hands the main activity class to the base class and calls
 * WeatherIconMapper.register.
 */
package com.app.base;

import android.content.Context;
import android.content.Intent;

import com.app.base.activity.DailyDetailActivity;
import com.app.base.activity.HourlyDetailActivity;
import com.app.base.activity.WeatherMainActivity;
import com.weather.sdk.basewidget.AbsMainActivity;
import com.weather.sdk.basewidget.WeatherBaseApplication;
import com.weather.sdk.basewidget.otheractivity.WeatherWarnActivity;

import unnamed.WeatherIconMapper;

public class WeatherApplication extends WeatherBaseApplication {

    @Override
    public void onHourlyChangeClick(Context context, String src) {
        Intent hourlyIntent = new Intent(context, HourlyDetailActivity.class);
        Intent mainIntent = new Intent(context, WeatherMainActivity.class);

        // The launch goes through this Application rather than an Activity, and Android requires
        // NEW_TASK when starting an activity from a non-Activity context.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AbsMainActivity.RedesignReferrer
            .attach(mainIntent, "extra_from_change_one_hourly");
        // Order matters: the main screen goes first so it sits under the hourly screen, and
        // pressing back from the hourly detail returns to it.
        startActivities(new Intent[] {mainIntent, hourlyIntent});
    }

    @Override
    public void onWarningPopClick(Context context, String src, boolean noAlert) {
        Intent intent = new Intent(context, WeatherWarnActivity.class);
        Intent mainIntent = new Intent(context, WeatherMainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AbsMainActivity.RedesignReferrer
            .attach(mainIntent, "extra_from_warning_pop");
        // The warning screen is on top and the main screen beneath it, as in the hourly handler.
        startActivities(new Intent[] {mainIntent, intent});
    }

    @Override
    public void onAqiPopClick(Context context, String src) {
        Intent mainIntent = new Intent(context, WeatherMainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AbsMainActivity.RedesignReferrer
            .attach(mainIntent, "extra_from_aqi_pop");
        // The AQI click has no detail screen, so only the tagged main screen is started.
        startActivity(mainIntent);
    }

    @Override
    public void onTempChangeClick(Context context, String referrer) {
        Intent dayIntent = new Intent(context, DailyDetailActivity.class);

        Intent mainIntent = new Intent(context, WeatherMainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AbsMainActivity.RedesignReferrer
            .attach(mainIntent, "extra_from_temp_change");

        // The daily detail screen is shown on top, with the main screen left beneath it for back
        // navigation.
        startActivities(new Intent[] {mainIntent, dayIntent});
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so the base class is set up before the main activity class is
        // registered with it.
        super.onCreate();
        super.setMainActivityClass(WeatherMainActivity.class);
        WeatherIconMapper.register();
    }
}
