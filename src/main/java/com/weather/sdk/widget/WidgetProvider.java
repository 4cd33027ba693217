/*
 * Receives app widget broadcasts and redraws every widget through WeatherWidgetRenderer. When the
 * first widget is placed, it also starts the SDK's auto update and, if the current city weather is
 * missing or invalid, requests a refresh instead of drawing a second time. Each update also
 * registers the minute ticker.
 */
package com.weather.sdk.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.weather.sdk.ticker.TimeTickerReceiver;
import com.weather.sdk.weatherdata.core.SDKContext;

import unnamed.CityWeather;
import unnamed.WeatherWidgetRenderer;

public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WeatherWidgetRenderer.updateWidgets(context);
        SDKContext.getInstance().startAutoUpdate();
        // A null or invalid result is handed to updateCityWeather unchanged. Valid data triggers a
        // second redraw after the one above.
        CityWeather cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        if (cityWeather == null || !cityWeather.isValid()) {
            SDKContext.getInstance().getCityWeatherManager().updateCityWeather(cityWeather);
        } else {
            WeatherWidgetRenderer.updateWidgets(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // An update broadcast therefore redraws twice: once here, and once in onUpdate, which
        // super.onReceive calls when the intent carries widget ids.
        if (action != null && AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            WeatherWidgetRenderer.updateWidgets(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        WeatherWidgetRenderer.updateWidgets(context);
        // The minute tick that advances the clock is received from here on.
        TimeTickerReceiver.register(context);
    }
}
