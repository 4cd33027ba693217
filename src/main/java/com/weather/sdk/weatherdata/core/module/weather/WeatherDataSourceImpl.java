/*
 * Fetches weather by walking a DataSourceOrder one source at a time. For each source it builds
 * that source's request parameters, calls HttpRequester and parses the reply with WeatherParser.
 * An empty reply or a failed parse recurses to the next source. The first success goes to addAqi,
 * which makes a second request for air quality and merges it into the data. onResult then derives
 * the daytime fields and posts the callback to the main looper. Success uses code -1, and running
 * out of sources gives code 3 with null data. The sync path follows the same steps with a null
 * callback. Request timeouts are read from a private SharedPreferences file.
 */
package com.weather.sdk.weatherdata.core.module.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.TimeZone;

import unnamed.BasicKeyValueStore;
import unnamed.HttpRequester;
import unnamed.KeyValueStore;
import unnamed.LocationInfo;
import unnamed.ResultCallback;
import unnamed.TimeoutKeyValueStore;
import unnamed.WeatherData;
import unnamed.WeatherParser;

/**
 * @Description: 具体实现
 ******************************/
@Keep
public class WeatherDataSourceImpl extends WeatherDataSource {
    /**
     * 递归获取天气数据
     */
    @Override
    public void getOnThread(final Context context, final LocationInfo locationInfo, DataSourceOrder order, final ResultCallback<WeatherData> resultCallback, final Bundle extra) {
        // 如果没有下一个数据源
        if (!order.next()) {
            // 直接返回 resultCode 为普通错误
            addAqi(context, 3, locationInfo, null, extra, resultCallback);
            // Returning here ends the recursion. Each level uses up one index through next(), so
            // the depth is bounded by the number of sources in the order.
            return;
        }
        // The cursor is at a valid position here because next() just returned true.
        int dataSource = order.current();
        String url = getDataUrl(dataSource);
        // The same cache id goes to both the parameters and the parser. Only the AMBER request
        // sends it, and only when it is positive.
        long lid = locationInfo.getCacheId(context);
        KeyValueStore kv = getDataParams(context, locationInfo, dataSource, lid);
        String response = HttpRequester.getInstance(context).request(context, url, kv);
        // 如果返回内容为空，递归获取
        if (TextUtils.isEmpty(response)) {
            // Recursing with the same order object moves on to the next source. For example, with
            // [0, 1] and an empty reply from 0, this call tries 1.
            getOnThread(context, locationInfo, order, resultCallback, extra);
            return;
        }

        WeatherData weatherData = WeatherParser.parseForecast(context, locationInfo, dataSource, lid, response);
        if (weatherData == null) {
            getOnThread(context, locationInfo, order, resultCallback, extra);
        } else {
            // -1 marks success and 3 marks running out of sources. Both codes pass through addAqi
            // so that every ending reaches onResult.
            addAqi(context, -1, locationInfo, weatherData, extra, resultCallback);
        }
    }

    @Override
    public WeatherData getOnThreadSync(final Context context,
                                       final LocationInfo locationInfo, DataSourceOrder order, final Bundle extra) {
        // 如果没有下一个数据源，直接返回 resultCode 为普通错误
        if (!order.next()) {
            addAqi(context, 3, locationInfo, null, extra, null);
            // null is how the sync path reports that no source returned data it could parse.
            return null;
        }
        int dataSource = order.current();
        String url = getDataUrl(dataSource);
        long lid = locationInfo.getCacheId(context);
        KeyValueStore kv = getDataParams(context, locationInfo, dataSource, lid);
        String response = HttpRequester.getInstance(context).request(context, url, kv);
        // 如果返回内容为空，递归获取
        if (TextUtils.isEmpty(response)) {
            return getOnThreadSync(context, locationInfo, order, extra);
        }

        WeatherData weatherData = WeatherParser.parseForecast(context,
                locationInfo, dataSource, lid, response);
        if (weatherData == null) {
            return getOnThreadSync(context, locationInfo, order, extra);
        } else {
            // addAqi and onResult change weatherData in place, adding air quality and the daytime
            // fields, before it is returned. With a null callback they post nothing.
            addAqi(context, -1, locationInfo,
                    weatherData, extra, null);
            return weatherData;
        }
    }

    /**
     * Any other value, including an index that is out of range, falls back to the AMBER URL.
     */
    private String getDataUrl(int source) {
        if (source == ACCU_WEATHER_DATA) {
            return ACCU_WEATHER_DATA_BASE_URL;
        }
        if (source == ACCU_WEATHER_DATA_ANOTHER) {
            return ACCU_WEATHER_DATA_ANOTHER_BASE_URL;
        }
        return AMBER_WEATHER_DATA_BASE_URL;
    }

    private static KeyValueStore getAqiParams(Context context, LocationInfo locationInfo) {
        // This uses BasicKeyValueStore, so none of the timeouts from preferences apply to the
        // air-quality request. A null location gives an empty parameter set.
        KeyValueStore kv = new BasicKeyValueStore();
        if (locationInfo != null) {
            kv.put("lat", locationInfo.latitude);
            kv.put("lng", locationInfo.longitude);
        }
        return kv;
    }

    private KeyValueStore getDataParams(Context context, LocationInfo locationInfo, int dataSource, long lid) {
        // Each timeout is 0 when its key has never been written.
        KeyValueStore kv = new TimeoutKeyValueStore(getWeatherDataConnectTimeout(context), getWeatherDataWriteTimeout(context), getWeatherDataReadTimeout(context));
        if (locationInfo != null) {
            // AMBER takes lat, lon, lang and the warning flag. Both ACCU sources take slat, slon,
            // langid and metric 1. The language code comes from the device locale, for example en.
            if (dataSource == AMBER_WEATHER_DATA) {
                if (lid > 0) {
                    kv.putLong("lid", lid);
                }
                kv.put("lat", locationInfo.latitude);
                kv.put("lon", locationInfo.longitude);
                kv.putString("lang", context.getResources().getConfiguration().locale.getLanguage());
                kv.putString("warning", OPEN_WARNING);
            } else {
                kv.put("slat", locationInfo.latitude);
                kv.put("slon", locationInfo.longitude);
                kv.putString("langid", context.getResources().getConfiguration().locale.getLanguage());
                kv.putInt("metric", 1);
            }
        }
        return kv;
    }

    /**
     * 获取空气质量数据
     */
    private void addAqi(Context context, int resultCode, LocationInfo locationInfo, WeatherData weatherData, Bundle extra, ResultCallback<WeatherData> resultCallback) {
        if (weatherData == null) {
            onResult(context, resultCode, weatherData, extra, resultCallback);
            return;
        }

        // A failed air-quality request does not fail the result. An empty reply leaves weatherData
        // unchanged, and resultCode stays as it was passed in.
        KeyValueStore kv = getAqiParams(context, locationInfo);
        String response = HttpRequester.getInstance(context).request(context, AQI_DATA_URL, kv);

        // 如果返回内容不为空
        if (!TextUtils.isEmpty(response)) {
            WeatherParser.parseAirQuality(context, weatherData, response);
        }

        onResult(context, resultCode, weatherData, extra, resultCallback);
        return;
    }

    private void onResult(final Context context, final int resultCode, final WeatherData weatherData, final Bundle extra, final ResultCallback<WeatherData> resultCallback) {
        // 获取日出、日落时间
        if (weatherData != null) {
            // Sunrise and sunset become millisecond offsets from the first day's dayStart. For
            // example, a sunrise 6 hours after dayStart gives 21600000. With no days both stay 0,
            // so every hour below is marked as not daytime.
            long sunrise = 0;
            long sunset = 0;
            String moonrise = null;
            if (weatherData.days != null && weatherData.days.size() > 0) {
                WeatherData.DayForecast dayForecast = weatherData.days.get(0);
                if (dayForecast != null) {
                    sunrise = dayForecast.sunriseMillis - dayForecast.dayStart;
                    sunset = dayForecast.sunsetMillis - dayForecast.dayStart;
                    moonrise = dayForecast.moonrise;
                }
            }

            if (weatherData.current != null) {
                weatherData.current.daytimeStart = sunrise;
                weatherData.current.daytimeEnd = sunset;
                weatherData.current.moonrise = moonrise;
                weatherData.current.offset = weatherData.timeOffset;
            }

            // 设置当日小时预报是否属于白天
            // (the hour's wall-clock time at the location, the form sunrise and sunset are in)
            for (int i = 0; weatherData.hours != null && i < weatherData.hours.size(); i++) {
                WeatherData.HourForecast hourly = weatherData.hours.get(i);
                // Example: an adjusted time of 13:00 gives 46800000 after the modulo by 86400000.
                // That lies between a 06:00 sunrise (21600000) and an 18:00 sunset (64800000), so
                // daytime is true. The comparisons are strict, so an hour exactly at sunrise
                // counts as night.
                long time = (hourly.timestamp + hourly.timeOffset + TimeZone.getDefault().getRawOffset()) % 86400000;
                hourly.daytime = (time > sunrise && time < sunset);
            }
        }
        if (resultCallback != null) {
            // The callback always runs on the main thread, even when the fetch itself ran on the
            // caller's thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.onResult(context, resultCode, weatherData, extra);
                }
            });
        }
    }

    public static long getWeatherDataConnectTimeout(Context context) {
        // All three timeouts share one private preferences file, and each getter opens it by name.
        SharedPreferences preferences = context.getSharedPreferences("__lib_weatherdata_weatherdatasource", Context.MODE_PRIVATE);
        return preferences.getLong("connect_timeout", 0l);
    }

    public static long getWeatherDataReadTimeout(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("__lib_weatherdata_weatherdatasource", Context.MODE_PRIVATE);
        return preferences.getLong("read_timeout", 0l);
    }

    public static long getWeatherDataWriteTimeout(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("__lib_weatherdata_weatherdatasource", Context.MODE_PRIVATE);
        return preferences.getLong("write_timeout", 0l);
    }
}
