/*
 * Posted to the UI thread when WeatherSyncCallback got no weather. Reports code 1026 with the
 * unchanged city and a null extra, where the location notifiers pass an empty Bundle.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.content.Context;

public class WeatherSyncFailureNotifier implements Runnable {
    public final WeatherSyncCallback syncCallback;
    public final Context context;

    public WeatherSyncFailureNotifier(WeatherSyncCallback syncCallback, Context context) {
        this.syncCallback = syncCallback;
        this.context = context;
    }

    @Override
    public void run() {
        this.syncCallback.callback.onResult(this.context, 1026, this.syncCallback.cityWeather, null);
    }
}
