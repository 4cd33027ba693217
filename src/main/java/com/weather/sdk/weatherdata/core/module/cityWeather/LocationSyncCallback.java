/*
 * Handles the weather reply that LocationCallback requests after a location refresh. A reply of -1
 * with data replaces the city's weather, fills the location cache from the reply when needed,
 * saves with the weather flags and posts LocationSyncSuccessNotifier. Any other reply saves the
 * location-only record again and posts LocationSyncFailureNotifier. Notifiers are posted only when
 * the original callback is non-null, so their run methods need no null check.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.content.Context;
import android.os.Bundle;

import com.weather.sdk.weatherdata.core.SDKContextImpl;

import unnamed.ResultCallback;
import unnamed.WeatherData;

public class LocationSyncCallback implements ResultCallback<WeatherData> {
    public final LocationCallback locationCallback;

    public LocationSyncCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onResult(Context context, int error, WeatherData weatherData, Bundle extra) {
        if (error == -1 && weatherData != null) {
            this.locationCallback.cityWeather.weatherData = weatherData;
            if (this.locationCallback.cityWeather.location.getCacheId(context) <= 0
                    && this.locationCallback.cityWeather.weatherData != null
                    && this.locationCallback.cityWeather.weatherData.locationCache != null) {
                this.locationCallback.cityWeather.location.setCache(this.locationCallback.cityWeather.weatherData.locationCache);
            }
            this.locationCallback.cityHelper.updateCity(context, this.locationCallback.cityWeather, false, true, false);
            if (this.locationCallback.callback != null) {
                SDKContextImpl.runOnUiThread(new LocationSyncSuccessNotifier(this, context));
            }
        } else {
            // Repeats the location-only save already made in LocationCallback.onSuccess.
            this.locationCallback.cityHelper.updateCity(context, this.locationCallback.cityWeather, true, false, false);
            if (this.locationCallback.callback != null) {
                SDKContextImpl.runOnUiThread(new LocationSyncFailureNotifier(this, context));
            }
        }
    }
}
