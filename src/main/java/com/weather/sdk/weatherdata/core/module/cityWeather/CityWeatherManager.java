/*
 * Defines the operations on a saved list of cities with their weather: a current city, a location
 * city, adding, deleting and updating by entity or by int id, and observer registration. Almost
 * every operation comes as a pair. One form delivers its answer through a ResultCallback, and a
 * Sync form returns it directly on the calling thread. The concrete class is looked up through
 * ImplUtil. Observers get the whole list with every change, together with the item concerned.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

import java.util.List;

import unnamed.CityWeather;
import unnamed.LocationInfo;
import unnamed.ResultCallback;

@Keep
public abstract class CityWeatherManager {

    /**
     * The operation codes 1 to 3 form one group. The DATA_TYPE codes reuse 1 and 2, so a bare int
     * does not tell which group it belongs to.
     */
    public static final int OP_TYPE_ADD = 1;
    public static final int OP_TYPE_DELETE = 2;
    public static final int OP_TYPE_UPDATE = 3;

    public static final int DATA_TYPE_CITY = 1;
    public static final int DATA_TYPE_WEATHER = 2;

    /**
     * Every call goes through ImplUtil.getInstance, and all the abstract methods below are reached
     * on the object it returns.
     */
    public static CityWeatherManager getInstance() {
        return ImplUtil.getInstance(CityWeatherManager.class);
    }

    /**
     * 设置当前城市
     */
    public abstract void setCurrentCityWeather(final CityWeather cityWeather, final ResultCallback<CityWeather> resultCallback);

    /**
     * This is the blocking form of setCurrentCityWeather. It reports the outcome as a boolean on
     * the calling thread instead of through a callback.
     */
    public abstract boolean setCurrentCityWeatherSync(final CityWeather cityWeather);

    public abstract void getCityWeathersById(final int id, final ResultCallback<CityWeather> resultCallback);

    /**
     * Looks up one city by its int id and returns the CityWeather directly instead of through a
     * callback.
     */
    public abstract CityWeather getCityWeathersByIdSync(int id);

    public abstract void getAllCityWeathers(ResultCallback<List<CityWeather>> resultCallback);

    /**
     * Returns the whole List<CityWeather> on the calling thread. This is the same type that
     * getAllCityWeathers passes to its callback.
     */
    public abstract List<CityWeather> getAllCityWeathersSync();

    /**
     * Adding accepts either an existing CityWeather or a LocationInfo from a search. Each input
     * has a callback form and a Sync form that returns the resulting CityWeather. The overloads
     * with isUpdateWeather take an explicit flag that the shorter ones leave out.
     */
    public abstract void addCityWeather(final CityWeather cityWeather, final ResultCallback<CityWeather> resultCallback);

    public abstract void addCityWeather(final CityWeather cityWeather, final boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback);

    public abstract CityWeather addCityWeatherSync(final CityWeather cityWeather);

    public abstract CityWeather addCityWeatherSync(final CityWeather cityWeather, final boolean isUpdateWeather);

    public abstract void addCityWeather(final LocationInfo locationInfo, final ResultCallback<CityWeather> resultCallback);

    public abstract void addCityWeather(final LocationInfo locationInfo, final boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback);

    public abstract CityWeather addCityWeatherSync(final LocationInfo locationInfo);

    public abstract CityWeather addCityWeatherSync(final LocationInfo locationInfo, final boolean isUpdateWeather);

    /**
     * Deletion works by entity or by id. The Sync forms return a CityWeather, and the others
     * report through the callback.
     */
    public abstract void deleteCityWeather(final CityWeather cityWeather, final ResultCallback<CityWeather> resultCallback);

    public abstract CityWeather deleteCityWeatherSync(final CityWeather cityWeather);

    public abstract void deleteCityWeatherById(final int id, final ResultCallback<CityWeather> resultCallback);

    public abstract CityWeather deleteCityWeatherByIdSync(int id);

    /**
     * The update-by-id overloads add one argument at a time: id, then isUpdateWeather, then a
     * callback. Only the Sync forms return the updated CityWeather.
     */
    public abstract void updateCityWeatherById(int id);

    public abstract void updateCityWeatherById(int id, boolean isUpdateWeather);

    public abstract void updateCityWeatherById(int id, boolean isUpdateWeather, ResultCallback<CityWeather> resultCallback);

    public abstract CityWeather updateCityWeatherByIdSync(final int id);

    public abstract CityWeather updateCityWeatherByIdSync(final int id, final boolean isUpdateWeather);

    public abstract void updateCityWeather(final CityWeather entry);

    public abstract void updateCityWeather(final CityWeather entry, boolean isUpdateWeather);

    public abstract void updateCityWeather(final CityWeather entry, boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback);

    /**
     * The widest overload also takes a from string. updateCityWeatherSync has a matching
     * three-argument form.
     */
    public abstract void updateCityWeather(final CityWeather entry, boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback, final String from);

    public abstract CityWeather updateCityWeatherSync(final CityWeather entry);

    public abstract CityWeather updateCityWeatherSync(final CityWeather entry, boolean isUpdateWeather);

    public abstract CityWeather updateCityWeatherSync(final CityWeather entry, boolean isUpdateWeather, final String from);

    /**
     * The current city and the location city each have a get pair and an update family shaped like
     * updateCityWeather, but without the entity argument.
     */
    public abstract void getCurrentCityWeather(final ResultCallback<CityWeather> resultCallback);

    public abstract CityWeather getCurrentCityWeatherSync();

    public abstract void updateCurrentCityWeather();

    public abstract void updateCurrentCityWeather(boolean isUpdateWeather);

    public abstract void updateCurrentCityWeather(boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback);

    public abstract void updateCurrentCityWeather(boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback, final String from);

    public abstract CityWeather updateCurrentCityWeatherSync();

    public abstract CityWeather updateCurrentCityWeatherSync(boolean isUpdateWeather);

    public abstract void getLocationCityWeather(final ResultCallback<CityWeather> resultCallback);

    public abstract CityWeather getLocationCityWeatherSync();

    public abstract void updateLocationCityWeather();

    public abstract void updateLocationCityWeather(boolean isUpdateWeather);

    public abstract void updateLocationCityWeather(boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback);

    public abstract void updateLocationCityWeather(boolean isUpdateWeather, final ResultCallback<CityWeather> resultCallback, final String from);

    public abstract CityWeather updateLocationCityWeatherSync();

    public abstract CityWeather updateLocationCityWeatherSync(boolean isUpdateWeather);

    /**
     * Both registering and unregistering take a Context alongside the observer.
     */
    public abstract void registerCityWeatherObserver(final Context context, final CityWeatherObserver observer);

    public abstract void unregisterCityWeatherObserver(final Context context, final CityWeatherObserver observer);

    /**
     * don't call it if you don't known
     */
    public abstract void resetMianApp(boolean force);

    /**
     * Every callback receives the Context, the full cityWeather list and the affected item. Add
     * and delete also give its position, while update gives a scope and a type.
     * canDeleteCityWeather is the only member that returns a value: a boolean for the given city.
     */
    public static interface CityWeatherObserver {

        /**
         * 删除城市
         */
        public void onCityWeatherDeleted(final Context context, final List<CityWeather> cityWeatherList, final int position, final CityWeather cityWeather);

        /**
         * 增加城市
         */
        public void onCityWeatherAdded(final Context context, final List<CityWeather> cityWeatherList, final int position, final CityWeather cityWeather);

        /**
         * 更新城市位置
         */
        public void onCityWeatherUpdated(final Context context, final List<CityWeather> cityWeatherList, final int scope, final int type, final CityWeather cityWeather);

        /**
         * 是否可以删除城市
         */
        public boolean canDeleteCityWeather(final Context context, final CityWeather cityWeather);
    }
}
