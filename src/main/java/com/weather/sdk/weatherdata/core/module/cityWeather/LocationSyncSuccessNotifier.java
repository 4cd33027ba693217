/*
 * Runs on the UI thread after LocationSyncCallback saved fresh weather, and is created only when a
 * callback exists. Reports -1 with the updated city and an empty Bundle, using the context from
 * the weather reply.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.content.Context;
import android.os.Bundle;

public class LocationSyncSuccessNotifier implements Runnable {
    public final LocationSyncCallback syncCallback;
    public final Context context;

    public LocationSyncSuccessNotifier(LocationSyncCallback syncCallback, Context context) {
        this.syncCallback = syncCallback;
        this.context = context;
    }

    @Override
    public void run() {
        this.syncCallback.locationCallback.callback.onResult(this.context, -1, this.syncCallback.locationCallback.cityWeather, new Bundle());
    }
}
