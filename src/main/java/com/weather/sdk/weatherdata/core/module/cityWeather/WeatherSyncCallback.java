/*
 * Handles the weather reply for a city where isLocationCity() is false, started by
 * updateCityWeatherInner. A reply of -1 with data replaces the city's weather, fills the location
 * cache from the reply when needed, saves the city with the weather flags and posts
 * WeatherSyncSuccessNotifier. Any other reply posts WeatherSyncFailureNotifier. Either notifier
 * goes to the UI thread only when a callback was given.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.content.Context;
import android.os.Bundle;

import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.SDKContextImpl;

import unnamed.CityWeather;
import unnamed.ResultCallback;
import unnamed.WeatherData;

public class WeatherSyncCallback implements ResultCallback<WeatherData> {
    public final CityWeather cityWeather;
    public final SDKContentProvider.CityWeatherHelper cityHelper;
    public final ResultCallback callback;

    public WeatherSyncCallback(CityWeatherManagerImpl manager, CityWeather cityWeather, SDKContentProvider.CityWeatherHelper cityHelper, ResultCallback callback) {
        this.cityWeather = cityWeather;
        this.cityHelper = cityHelper;
        this.callback = callback;
    }

    @Override
    public void onResult(Context context, int error, WeatherData data, Bundle extra) {
        if (error == -1 && data != null) {
            this.cityWeather.weatherData = data;
            // The location id the reply carries is kept while the location has no cached id yet.
            if (this.cityWeather.location.getCacheId(context) <= 0
                    && this.cityWeather.weatherData != null
                    && this.cityWeather.weatherData.locationCache != null) {
                this.cityWeather.location.setCache(this.cityWeather.weatherData.locationCache);
            }
            this.cityHelper.updateCity(context, this.cityWeather, false, true, false);
            if (this.callback != null) {
                SDKContextImpl.runOnUiThread(new WeatherSyncSuccessNotifier(this, context));
            }
        } else {
            // Unlike LocationSyncCallback, a failed reply writes nothing, so the stored record
            // stays as it was.
            if (this.callback != null) {
                SDKContextImpl.runOnUiThread(new WeatherSyncFailureNotifier(this, context));
            }
        }
    }
}
