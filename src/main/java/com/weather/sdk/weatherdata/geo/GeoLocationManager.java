package com.weather.sdk.weatherdata.geo;

import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

import java.util.concurrent.TimeUnit;

import unnamed.GeoLocation;
import unnamed.GeoLocationAsyncCallback;
import unnamed.GeoLocationCallback;
import unnamed.GeoLocationDb;
import unnamed.GeoPoint;

/**
 * Kept through code shrinking. The overloads that take no flags are final and pass FLAG_NULL to
 * the abstract versions, so subclasses override only the flag-taking forms.
 */
@Keep
public abstract class GeoLocationManager {
    public static final String UNKNOWN_SOURCE = "unknown";

    /**
     * Fallback cache age of 7 days in milliseconds (604,800,000), used when neither a service age
     * nor a user age is stored.
     */
    public static final long DEFAULT_MAX_AGE = TimeUnit.DAYS.toMillis(7);

    /**
     * Marks an age as not set. The setters store any negative input as this value, so a negative
     * real age can never be stored.
     */
    public static final long NULL_MAX_AGE = -1;

    /**
     * 无
     */
    public static final int FLAG_NULL = 0;

    /**
     * 不查询缓存
     */
    public static final int FLAG_NO_CACHE = 1 << 0;

    /**
     * GeoLocationManagerImpl
     *
     * @return GeoLocationManager
     */
    public static GeoLocationManager getInstance() {
        // GeoLocationManagerImpl has only a private constructor, so callers must obtain the
        // instance here, not with new.
        return ImplUtil.getInstance(GeoLocationManager.class);
    }

    /**
     * init
     *
     * @param context context
     */
    public abstract void init(Context context);

    /**
     * setServiceCacheMaxAge
     *
     * @param expression expression
     */
    public abstract void setServiceCacheMaxAge(long expression);

    /**
     * The user age is only a fallback: getCacheMaxAge reads the service age first. A negative
     * value clears this level.
     */
    public abstract void setUserCacheMaxAge(long expression);

    /**
     * Returns the raw stored value, NULL_MAX_AGE when unset. Use getCacheMaxAge for the resolved
     * age.
     */
    public abstract long getServiceCacheMaxAge();

    /**
     * Returns the raw stored value, NULL_MAX_AGE when unset.
     */
    public abstract long getUserCacheMaxAge();

    /**
     * openCache
     */
    public abstract void openCache();

    /**
     * closeCache
     */
    public abstract void closeCache();

    /**
     * isOpenCache
     *
     * @return isOpenCache
     */
    public abstract boolean isOpenCache();

    /**
     * getCacheMaxAge
     *
     * @return getCacheMaxAge
     */
    public abstract long getCacheMaxAge();

    /**
     * getGeoLocation
     *
     * @param addressSource addressSource
     * @return GeoLocation getGeoLocation
     */
    public final GeoLocation getGeoLocation(String addressSource) {
        // Runs on the calling thread and waits until the whole lookup has finished.
        return getGeoLocation(FLAG_NULL, addressSource);
    }

    /**
     * getGeoLocation
     *
     * @param flags         flags
     * @param addressSource addressSource
     * @return GeoLocation getGeoLocation
     */
    public abstract GeoLocation getGeoLocation(int flags, String addressSource);

    /**
     * getGeoLocationAsync
     *
     * @param addressSource addressSource
     * @param listener      listener
     */
    public final void getGeoLocationAsync(String addressSource, GeoLocationAsyncCallback listener) {
        // Same lookup on the manager's thread pool. The listener is called on a pool thread, not
        // the caller's.
        getGeoLocationAsync(FLAG_NULL, addressSource, listener);
    }

    /**
     * getGeoLocationAsync
     *
     * @param flags         flags
     * @param addressSource addressSource
     * @param listener      listener
     */
    public abstract void getGeoLocationAsync(int flags, String addressSource, GeoLocationAsyncCallback listener);

    /**
     * RequestBegin
     */
    public abstract void beginRequest();

    /**
     * beginRequestByCache
     *
     * @param geoPoint geoPoint
     */
    public abstract void beginRequestByCache(GeoPoint geoPoint);

    /**
     * beginRequestByGeo
     *
     * @param geoPoint geoPoint
     */
    public abstract void beginRequestByGeo(GeoPoint geoPoint);

    /**
     * beginRequestByIp
     */
    public abstract void beginRequestByIp();

    /**
     * beginLatLng
     */
    public abstract void beginRequestLatLng();

    /**
     * requestByCacheSuccess
     *
     * @param geoLocation geoLocation
     */
    public abstract void requestByCacheSuccess(GeoLocation geoLocation);

    /**
     * byCacheError
     *
     * @param errorCode    errorCode
     * @param errorMessage errorMessage
     */
    public abstract void requestByCacheError(int errorCode, String errorMessage);

    /**
     * byIpSuccess
     *
     * @param geoLocation geoLocation
     */
    public abstract void requestByIpSuccess(GeoLocation geoLocation);

    /**
     * byIpError
     *
     * @param errorCode    errorCode
     * @param errorMessage errorMessage
     */
    public abstract void requestByIpError(int errorCode, String errorMessage);

    /**
     * requestByGeoSuccess
     *
     * @param geoLocation geoLocation
     */
    public abstract void requestByGeoSuccess(GeoLocation geoLocation);

    /**
     * byGeoError
     *
     * @param errorCode    errorCode
     * @param errorMessage errorMessage
     */
    public abstract void requestByGeoError(int errorCode, String errorMessage);

    /**
     * requestLatLngSuccess
     *
     * @param geopoint geopoint
     */
    public abstract void requestLatLngSuccess(GeoPoint geopoint);

    /**
     * requestLatLngError
     *
     * @param errorCode    errorCode
     * @param errorMessage errorMessage
     */
    public abstract void requestLatLngError(int errorCode, String errorMessage);

    /**
     * endRequest
     *
     * @param geoLocation geoLocation
     */
    public abstract void endRequest(GeoLocation geoLocation);

    /**
     * 本地的经纬度数据库
     */
    public abstract GeoLocationDb getGeoLocationDb();

    /**
     * 根据经纬度查询数据库
     *
     * @param geopoint 经纬度
     * @param input    地址
     * @return GeoLocation
     */
    public abstract GeoLocation getGeoLocationForDb(GeoPoint geopoint, String input);

    /**
     * searchGeoLocation
     *
     * @param address address
     * @return String
     */
    public abstract String searchGeoLocation(String address);

    /**
     * getGeoLocationForNet
     *
     * @param geopoint geopoint
     * @param address  address
     * @return GeoLocation
     */
    public abstract GeoLocation getGeoLocationForNet(GeoPoint geopoint, String address);

    /**
     * registerCallBack
     *
     * @param listener listener
     */
    public abstract void registerCallBack(GeoLocationCallback listener);

    /**
     * unregisterCallBack
     *
     * @param listener listener
     */
    public abstract void unregisterCallBack(GeoLocationCallback listener);
}
