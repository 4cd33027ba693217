/*
 * A Runnable that, when run, reports the relocated city to the LocationCallback's result callback
 * with the SDK's context and an empty extras bundle.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.os.Bundle;

import com.weather.sdk.weatherdata.core.SDKContext;

/**
 * Reports -1 with the relocated city when no weather fetch was requested. It is posted only when a
 * callback is set.
 */
public class LocationSuccessNotifier implements Runnable {
    public final LocationCallback locationCallback;

    public LocationSuccessNotifier(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void run() {
        // The city is read from the LocationCallback when this runs, not when it is constructed.
        this.locationCallback.callback.onResult(SDKContext.getContext(), -1, this.locationCallback.cityWeather, new Bundle());
    }
}
