/*
 * Resolves the device position into a GeoLocation. It takes the last known coordinates from
 * Android's LocationManager, looks them up in the local GeoLocationDb when caching is on, and
 * otherwise asks the network by coordinates and then by IP. Saveable results are stored, and a
 * placeholder named from a string resource stands in when nothing is found. Each stage is reported
 * to the registered GeoLocationCallback listeners, and the cache switch and two max-age values
 * persist in one private SharedPreferences file. init must set the application context before any
 * method that reads preferences or the database.
 */
package com.weather.sdk.weatherdata.geo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.GeoLocation;
import unnamed.GeoLocationAsyncCallback;
import unnamed.GeoLocationCallback;
import unnamed.GeoLocationDb;
import unnamed.GeoPoint;
import unnamed.LocationRequester;
import unnamed.StringIds;

@Keep
public class GeoLocationManagerImpl extends GeoLocationManager {
    /**
     * Name of the SharedPreferences file that holds "use_cache" and both max-age keys.
     */
    private static final String TAB_NAME = "_lib_geo_location";
    private static final String KEY_SERVICE_MAX_AGE = "service-max-age";
    private static final String KEY_USER_MAX_AGE = "user-max-age";

    private Context mApplicationContext;

    /**
     * Memoized effective max age. NULL_MAX_AGE (-1) means it is not resolved yet, so the next
     * getCacheMaxAge call reads preferences again.
     */
    private long mCacheMaxAge = NULL_MAX_AGE;

    private GeoLocationDb mGeoLocationDB;

    /**
     * Loaded in init from "use_cache", which defaults to true when the key is absent. openCache
     * and closeCache set it first and then persist it.
     */
    private boolean useCache;

    /**
     * Registered listeners. The list is also the lock for registration and for every notification
     * loop.
     */
    private final List<GeoLocationCallback> mCallback = new ArrayList<>();

    private GeoLocationManagerImpl() {
    }

    /**
     * Reports the lat/lng stage to listeners and returns null on every failure. The codes are -1
     * for no LocationManager or neither location permission, -4 when no provider has a cached fix,
     * and -3 when an exception is thrown. It only reads cached fixes and never asks for a new one.
     */
    private GeoPoint getLocationForAndroid(Context context) {
        beginRequestLatLng();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            requestLatLngError(-1, "no manager");
            return null;
        }
        try {
            // The lookup continues when either the fine or the coarse permission is granted.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLatLngError(-1, "no permission");
                return null;
            }
            List<String> providers = manager.getAllProviders();
            int size = providers.size();
            // Providers are tried in the order getAllProviders returns them, and the first
            // non-null fix wins. For example, if the first provider has no fix but the second has
            // one, the second one's coordinates are returned.
            for (int i = 0; i < size; i++) {
                // The lint check is suppressed because the runtime permission check above already
                // ran.
                @SuppressLint("MissingPermission") Location location = manager.getLastKnownLocation(providers.get(i));
                if (location != null) {
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    GeoPoint geoPoint = new GeoPoint(lat, lng);
                    requestLatLngSuccess(geoPoint);
                    return geoPoint;
                }
            }
            requestLatLngError(-4, "no data");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the provider calls, whatever its cause, is reported as -3 "no
            // providers", and the method returns null.
            requestLatLngError(-3, "no providers");
        }
        return null;
    }

    @Override
    public void beginRequest() {
        // The lock is held while listeners run, so a callback must not register or unregister on
        // this thread. That would change the ArrayList during the for-each loop.
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestBegin();
            }
        }
    }

    @Override
    public void beginRequestByCache(GeoPoint geoPoint) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByCacheBegin(geoPoint);
            }
        }
    }

    @Override
    public void beginRequestByGeo(GeoPoint geoPoint) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByGeoBegin(geoPoint);
            }
        }
    }

    @Override
    public void beginRequestByIp() {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByIpBegin();
            }
        }
    }

    @Override
    public void beginRequestLatLng() {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestLatLngBegin();
            }
        }
    }

    @Override
    public void closeCache() {
        useCache = false;
        SharedPreferences preferences =
                mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, and the in-memory flag already holds the new
        // value.
        preferences.edit().putBoolean("use_cache", false).apply();
    }

    @Override
    public void endRequest(GeoLocation geoLocation) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestEnd(geoLocation);
            }
        }
    }

    @Override
    public long getCacheMaxAge() {
        // Fast path with no lock once a value is resolved. The synchronized block below checks
        // again before it resolves anything.
        if (mCacheMaxAge != NULL_MAX_AGE) {
            return mCacheMaxAge;
        }
        // The effective age is the service age, then the user age, then DEFAULT_MAX_AGE (7 days).
        // For example, service -1 and user 3600000 give 3600000. Both -1 give 604800000.
        synchronized (this) {
            SharedPreferences preferences =
                    mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
            if (mCacheMaxAge == NULL_MAX_AGE) {
                mCacheMaxAge = preferences.getLong(KEY_SERVICE_MAX_AGE, NULL_MAX_AGE);
            }
            if (mCacheMaxAge == NULL_MAX_AGE) {
                mCacheMaxAge = preferences.getLong(KEY_USER_MAX_AGE, NULL_MAX_AGE);
            }
            if (mCacheMaxAge == NULL_MAX_AGE) {
                mCacheMaxAge = DEFAULT_MAX_AGE;
            }
        }
        return mCacheMaxAge;
    }

    @Override
    public GeoLocation getGeoLocation(int flags, String addressSource) {
        return getGeoLocationInner(flags, addressSource);
    }

    @Override
    public void getGeoLocationAsync(final int flags, final String addressSource, final GeoLocationAsyncCallback listener) {
        // 直接异步处理
        mThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                GeoLocation location = getGeoLocationInner(flags, addressSource);
                // A null listener still runs the request, so registered callbacks still see it.
                // When a listener is given, onComplete follows onError or onSuccess.
                if (null != listener) {
                    if (location == null) {
                        listener.onError(-1, "is null");
                    } else if (!location.isSuccess()) {
                        listener.onError(location.errorCode, location.errorMessage);
                    } else {
                        listener.onSuccess(location);
                    }
                    listener.onComplete();
                }
            }
        });
    }

    @Override
    public GeoLocationDb getGeoLocationDb() {
        return mGeoLocationDB;
    }

    @Override
    public GeoLocation getGeoLocationForDb(GeoPoint geopoint, String input) {
        // A null point returns null, which makes the caller fall through to the network lookup.
        if (geopoint == null) {
            return null;
        }
        return mGeoLocationDB.queryLocation(geopoint);
    }

    @Override
    public GeoLocation getGeoLocationForNet(GeoPoint geopoint, String address) {
        GeoLocation location = null;
        // The coordinate request is tried first whenever a point is given. The IP request runs
        // when the point is null or the coordinate request returns null.
        if (geopoint != null) {
            location = LocationRequester.requestLocationByGeo(mApplicationContext, geopoint, address);
        }
        if (location == null) {
            location = LocationRequester.requestLocationByIp(mApplicationContext, geopoint, address);
        }
        return location;
    }

    /**
     * The order is: begin notice, device coordinates, cache lookup, network lookup, save,
     * placeholder fallback, end notice. The returned value is never null.
     */
    public GeoLocation getGeoLocationInner(int flags, String addressSource) {
        String input = addressSource;
        beginRequest();
        GeoPoint geopoint = getLocationForAndroid(mApplicationContext);
        // An empty GeoPoint replaces a missing fix, so later steps get a non-null point. isValid
        // below keeps it out of the cache lookup.
        if (geopoint == null) {
            geopoint = new GeoPoint();
        }
        GeoLocation location = null;
        // The cache is used only when it is enabled and the point is valid.
        if (isOpenCache() && geopoint.isValid()) {
            location = getGeoLocationForDb(geopoint, input);
        }
        if (location == null) {
            location = getGeoLocationForNet(geopoint, input);
        }
        // Only results marked saveable go into the database.
        if (location != null && location.saveable) {
            mGeoLocationDB.saveLocation(location);
        }
        if (location == null) {
            // Placeholder when every source failed. address, locationName and placeName all get
            // the localized current_location string.
            location = new GeoLocation();
            String currentLocation = mApplicationContext.getResources().getString(StringIds.current_location);
            location.address = currentLocation;
            location.locationName = currentLocation;
            location.placeName = currentLocation;
        }
        // Listeners get the final result, including the placeholder.
        endRequest(location);
        return location;
    }

    @Override
    public long getServiceCacheMaxAge() {
        SharedPreferences preferences =
                mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        // Raw stored value: -1 when it was never set or was set to a negative value.
        return preferences.getLong(KEY_SERVICE_MAX_AGE, NULL_MAX_AGE);
    }

    @Override
    public long getUserCacheMaxAge() {
        SharedPreferences preferences =
                mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(KEY_USER_MAX_AGE, NULL_MAX_AGE);
    }

    @Override
    public synchronized void init(Context context) {
        // Only the first call has any effect, and synchronized makes concurrent first calls create
        // a single GeoLocationDb.
        if (mApplicationContext != null) {
            return;
        }
        // Only the application context is kept, so no Activity context outlives this singleton.
        if (context instanceof Application) {
            mApplicationContext = context;
        } else {
            mApplicationContext = context.getApplicationContext();
        }
        if (mGeoLocationDB == null) {
            mGeoLocationDB = new GeoLocationDb(mApplicationContext);
        }
        SharedPreferences preferences =
                mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        useCache = preferences.getBoolean("use_cache", true);
    }

    @Override
    public boolean isOpenCache() {
        return useCache;
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void openCache() {
        useCache = true;
        SharedPreferences preferences =
                mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean("use_cache", true).apply();
    }

    @Override
    public void registerCallBack(GeoLocationCallback listener) {
        synchronized (mCallback) {
            // Duplicates are ignored, so each listener gets an event once.
            if (!mCallback.contains(listener)) {
                mCallback.add(listener);
            }
        }
    }

    @Override
    public void requestByCacheError(int errorCode, String errorMessage) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByCacheError(errorCode, errorMessage);
            }
        }
    }

    @Override
    public void requestByCacheSuccess(GeoLocation geoLocation) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByCacheSuccess(geoLocation);
            }
        }
    }

    @Override
    public void requestByGeoError(int errorCode, String errorMessage) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByGeoError(errorCode, errorMessage);
            }
        }
    }

    @Override
    public void requestByGeoSuccess(GeoLocation geoLocation) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByGeoSuccess(geoLocation);
            }
        }
    }

    @Override
    public void requestByIpError(int errorCode, String errorMessage) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByIpError(errorCode, errorMessage);
            }
        }
    }

    @Override
    public void requestByIpSuccess(GeoLocation geoLocation) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestByIpSuccess(geoLocation);
            }
        }
    }

    @Override
    public void requestLatLngError(int errorCode, String errorMessage) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestLatLngError(errorCode, errorMessage);
            }
        }
    }

    @Override
    public void requestLatLngSuccess(GeoPoint geopoint) {
        synchronized (mCallback) {
            for (GeoLocationCallback listener : mCallback) {
                listener.onRequestLatLngSuccess(geopoint);
            }
        }
    }

    @Override
    public String searchGeoLocation(String address) {
        return LocationRequester.requestAddressSearch(mApplicationContext, address, "search");
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setServiceCacheMaxAge(long expression) {
        // Negative values become -1, which equals NULL_MAX_AGE, so a negative argument clears this
        // source and getCacheMaxAge falls through to the next one.
        if (expression < 0) {
            expression = -1;
        }
        SharedPreferences preferences =
                mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the new value is on disk before the memo is cleared and
        // the next getCacheMaxAge reads it.
        preferences.edit().putLong(KEY_SERVICE_MAX_AGE, expression).commit();
        synchronized (this) {
            // Cleared under the same lock that getCacheMaxAge uses, so the next read works out the
            // age again.
            mCacheMaxAge = NULL_MAX_AGE;
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void setUserCacheMaxAge(long expression) {
        if (expression < 0) {
            expression = -1;
        }
        SharedPreferences preferences =
                mApplicationContext.getSharedPreferences(TAB_NAME, Context.MODE_PRIVATE);
        // Synchronous write, so the value is on disk before the memo is cleared below.
        preferences.edit().putLong(KEY_USER_MAX_AGE, expression).commit();
        synchronized (this) {
            mCacheMaxAge = NULL_MAX_AGE;
        }
    }

    @Override
    public void unregisterCallBack(GeoLocationCallback listener) {
        synchronized (mCallback) {
            mCallback.remove(listener);
        }
    }

    /**
     * Initialized when the object is built, before any async call. With an unbounded queue the
     * pool never grows past its two core threads, so at most two requests run at once and the rest
     * wait in order.
     */
    private final ThreadPoolExecutor mThreadPoolExecutor =
            new ThreadPoolExecutor(2, Integer.MAX_VALUE, 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

}
