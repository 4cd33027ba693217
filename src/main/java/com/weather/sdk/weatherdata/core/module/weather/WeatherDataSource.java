/*
 * Starts weather fetches for a location. get queues the work on ThreadExecutor and calls the
 * implementation's getOnThread. getSync calls getOnThreadSync on the caller's thread and returns
 * the data. When no order is given, SDKContext supplies one. DataSourceOrder is a list of source
 * indexes with a cursor that starts at -1. The implementation advances the cursor with next() and
 * reads it with current(), so each fetch walks the order it receives. ALL_URL lists the weather
 * base URLs in index order, and its size bounds the valid indexes.
 */
package com.weather.sdk.weatherdata.core.module.weather;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;
import com.weather.sdk.weatherdata.core.SDKContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationInfo;
import unnamed.ResultCallback;
import unnamed.ThreadExecutor;
import unnamed.WeatherData;

@Keep
public abstract class WeatherDataSource {

    /**
     * These values are positions in ALL_URL: 0 is the AMBER URL, and 1 and 2 are the two ACCU
     * URLs, matching the order of the adds in the static block.
     */
    public static final int ACCU_WEATHER_DATA = 1;
    public static final int ACCU_WEATHER_DATA_ANOTHER = 2;
    public static final int AMBER_WEATHER_DATA = 0;
    public static final String OPEN_WARNING = "1";
    /**
     * Filled once in the static block. Its size, 3, is the upper bound that prioritize checks
     * indexes against.
     */
    public static final List<String> ALL_URL = new ArrayList<String>();

    public static final String AMBER_WEATHER_DATA_BASE_URL = "http://w.ws.forecast-api.example/api/v1/weather";
    public static final String ACCU_WEATHER_DATA_BASE_URL = "http://htc2.accu-weather.com/widget/htc2/weather-data.asp";
    public static final String ACCU_WEATHER_DATA_ANOTHER_BASE_URL = "http://accuwxturbo.accu-weather.com/widget/htc2/weather-data.asp";
    public static final String AQI_DATA_URL = "http://aqi.wd.forecast-api.example/query.php";
    public static final String CITY_SEARCH_URL = "http://w.ws.forecast-api.example/api/v1/search";
    public static final String GEOCODE_URL = "http://w.ws.forecast-api.example/api/v1/geocode";
    public static final String IP_LOCATION_URL = "http://w.ws.forecast-api.example/api/v1/iplocation";

    public static WeatherDataSource getInstance() {
        return ImplUtil.getInstance(WeatherDataSource.class);
    }

    static {
        // The add order must match the index constants above, because an index is range-checked
        // against this list.
        ALL_URL.add(AMBER_WEATHER_DATA_BASE_URL);
        ALL_URL.add(ACCU_WEATHER_DATA_BASE_URL);
        ALL_URL.add(ACCU_WEATHER_DATA_ANOTHER_BASE_URL);
    }

    /**
     * Falls back to the order held by SDKContext when the caller supplies none.
     */
    public static final void get(final Context context, final LocationInfo locationInfo, ResultCallback<WeatherData> resultCallback, Bundle extra) {
        get(context, locationInfo, SDKContext.getInstance().getOrder(), resultCallback, extra);
    }

    public static final void get(final Context context, final LocationInfo locationInfo, final DataSourceOrder order, final ResultCallback<WeatherData> resultCallback, final Bundle extra) {
        // Only the fetch runs on ThreadExecutor. The implementation decides which thread receives
        // the callback.
        ThreadExecutor.execute(new Runnable() {

            @Override
            public void run() {
                getInstance().getOnThread(context, locationInfo, order, resultCallback, extra);
            }
        });
    }

    public static final WeatherData getSync(Context context, LocationInfo locationInfo, Bundle extra) {
        return getSync(context, locationInfo, SDKContext.getInstance().getOrder(), extra);
    }

    public static final WeatherData getSync(Context context, LocationInfo locationInfo, DataSourceOrder order, Bundle extra) {
        // The entire fetch runs on the calling thread, including every network request for every
        // source tried.
        return getInstance().getOnThreadSync(context, locationInfo, order, extra);
    }

    /**
     * 在调用线程上执行回调方式的获取
     */
    @Deprecated
    public static final void getSync(Context context, LocationInfo locationInfo, ResultCallback<WeatherData> resultCallback, Bundle extra) {
        getSync(context, locationInfo, SDKContext.getInstance().getOrder(), resultCallback, extra);
    }

    /**
     * 在调用线程上执行回调方式的获取
     */
    @Deprecated
    public static final void getSync(Context context, LocationInfo locationInfo, DataSourceOrder order, ResultCallback<WeatherData> resultCallback, Bundle extra) {
        // Unlike get, this calls getOnThread directly, so the network work happens on the caller's
        // thread while the result still arrives through the callback.
        getInstance().getOnThread(context, locationInfo, order, resultCallback, extra);
    }

    public abstract void getOnThread(final Context context, final LocationInfo locationInfo, DataSourceOrder order, final ResultCallback<WeatherData> resultCallback, final Bundle extra);

    public abstract WeatherData getOnThreadSync(final Context context, final LocationInfo locationInfo, DataSourceOrder order, final Bundle extra);

    /**
     * The cursor starts before the first entry. next() must return true before current() is read,
     * otherwise current() asks the list for index -1 and throws.
     */
    public static class DataSourceOrder {
        public List<Integer> sourceIndexes = new ArrayList<Integer>();  // 用来保存queryOrder的下标及源数据的下标
        public int currentIndex = -1;  // 当前queryOrder的下标指示

        public DataSourceOrder() {

        }

        /**
         * Only sourceIndexes is copied and currentIndex stays at -1, so the copy starts again from
         * the first source. A null order gives an empty list.
         */
        public DataSourceOrder(DataSourceOrder order) {
            if (order != null) {
                sourceIndexes = new ArrayList<Integer>(order.sourceIndexes);
            } else {
                sourceIndexes = new ArrayList<Integer>();
            }
        }

        /**
         * Builds the copy through the copy constructor instead of Object.clone, so the copy has a
         * fresh cursor and its own list.
         */
        @Override
        public DataSourceOrder clone() {
            return new DataSourceOrder(this);
        }

        /**
         * 设置使用的数据源。
         *
         * @param index 数据源下标
         */
        public void prioritize(int index) {
            // Out-of-range indexes are ignored. A valid index is removed and then appended, so the
            // list never holds duplicates and the most recent call moves to the end. For example,
            // prioritize(0), prioritize(2), prioritize(0) gives [2, 0].
            if (index < 0 || index >= ALL_URL.size()) {
                return;
            }
            // Boxing makes remove use its object overload. remove(int) would drop the entry at
            // that position instead.
            Integer idx = Integer.valueOf(index);
            sourceIndexes.remove(idx);
            sourceIndexes.add(idx);
        }

        /**
         * 返回当前要使用的数据源下标
         */
        public int current() {
            return sourceIndexes.get(currentIndex);
        }

        /**
         * 移到下一个下标，如果存在下标，则返回true
         */
        public boolean next() {
            // With [2, 0], the first call moves the cursor to 0 and returns true, the second moves
            // it to 1 and returns true, and the third moves it to 2 and returns false. Further
            // calls keep raising the cursor.
            currentIndex += 1;
            return (currentIndex < sourceIndexes.size());
        }

        /**
         * 用以生成不同的sourceIndexes
         */
        public static class DataSourceOrderBuilder {
            /**
             * addIndex goes through prioritize, so the order of calls sets the try order under the
             * same range and duplicate rules. build returns this same instance, so later addIndex
             * calls still change it.
             */
            public DataSourceOrder order;

            public DataSourceOrderBuilder() {
                order = new DataSourceOrder();
            }

            public DataSourceOrderBuilder addIndex(Integer index) {
                order.prioritize(index);
                return this;
            }

            public DataSourceOrder build() {
                return order;
            }
        }
    }
}
