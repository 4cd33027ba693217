/*
 * Receives the geolocation lookup that updateCityWeatherInner starts for a city where
 * isLocationCity() holds. On success it copies the place names and coordinates into the city's
 * location and saves them. It then either requests weather through LocationSyncCallback or, when
 * no fetch was asked for, posts LocationSuccessNotifier; on error it posts LocationErrorNotifier.
 * The fields are public so those helper classes can read the city, helper, flag and callback, and
 * a UI notifier is created only when a callback exists.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.SDKContextImpl;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;

import unnamed.CityWeather;
import unnamed.GeoLocation;
import unnamed.GeoLocationAsyncCallback;
import unnamed.ResultCallback;

public class LocationCallback implements GeoLocationAsyncCallback {
    public final CityWeather cityWeather;
    public final SDKContentProvider.CityWeatherHelper cityHelper;
    public final boolean fetchWeather;
    public final ResultCallback callback;

    public LocationCallback(CityWeatherManagerImpl manager, CityWeather cityWeather, SDKContentProvider.CityWeatherHelper cityHelper, boolean fetchWeather, ResultCallback callback) {
        this.cityWeather = cityWeather;
        this.cityHelper = cityHelper;
        this.fetchWeather = fetchWeather;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(GeoLocation info) {
        cityWeather.location.name = info.getName();
        cityWeather.location.displayName = info.getDisplayName();
        cityWeather.location.shortName = info.getShortName();
        cityWeather.location.lastUpdated = System.currentTimeMillis();
        cityWeather.location.latitude = info.getLatitude();
        cityWeather.location.longitude = info.getLongitude();
        // Saved before the weather request, so the new location stays stored even if that request
        // fails.
        cityHelper.updateCity(SDKContext.getContext(), cityWeather, true, false, false);
        if (fetchWeather) {
            WeatherDataSource.get(SDKContext.getContext(), cityWeather.location, new LocationSyncCallback(this), null);
        } else if (callback != null) {
            SDKContextImpl.runOnUiThread(new LocationSuccessNotifier(this));
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (callback != null) {
            SDKContextImpl.runOnUiThread(new LocationErrorNotifier(this));
        }
    }
}
