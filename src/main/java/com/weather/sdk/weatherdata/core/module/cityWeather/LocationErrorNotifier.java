/*
 * Posted to the UI thread by LocationCallback.onError, only when a callback exists. Reports code
 * 1025 with the city, whose location was not refreshed, and an empty Bundle.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.os.Bundle;

import com.weather.sdk.weatherdata.core.SDKContext;

public class LocationErrorNotifier implements Runnable {
    public final LocationCallback locationCallback;

    public LocationErrorNotifier(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void run() {
        this.locationCallback.callback.onResult(SDKContext.getContext(), 1025, this.locationCallback.cityWeather, new Bundle());
    }
}
