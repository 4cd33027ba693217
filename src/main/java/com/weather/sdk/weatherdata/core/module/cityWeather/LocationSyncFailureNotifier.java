/*
 * Runs on the UI thread after the weather fetch for a located city failed, and is created only
 * when a callback exists. Reports code 1026 with the city, whose new location is already saved,
 * and an empty Bundle.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.content.Context;
import android.os.Bundle;

public class LocationSyncFailureNotifier implements Runnable {
    public final LocationSyncCallback syncCallback;
    public final Context context;

    public LocationSyncFailureNotifier(LocationSyncCallback syncCallback, Context context) {
        this.syncCallback = syncCallback;
        this.context = context;
    }

    @Override
    public void run() {
        this.syncCallback.locationCallback.callback.onResult(this.context, 1026, this.syncCallback.locationCallback.cityWeather, new Bundle());
    }
}
