/*
 * Keeps the SDK's saved cities and their weather in the SDK content provider and lets callers add,
 * update, read, delete and choose the current city. Most operations come in two forms: a blocking
 * one, and one that runs on ThreadExecutor and posts a result code with the data to a
 * ResultCallback on the UI thread. Most entry points first call tryMigrateData, which copies the
 * cities kept in Prefs into the provider once. Updating a city for which isLocationCity() holds
 * refreshes its coordinates from GeoLocationManager before any weather fetch, while other cities
 * go straight to WeatherDataSource; the async path hands these steps to LocationCallback and
 * WeatherSyncCallback. A ContentObserver on the provider's city URI turns insert, delete and
 * update notices into notifyChange calls that reach the registered observers.
 */
package com.weather.sdk.weatherdata.core.module.cityWeather;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.SDKContextImpl;
import com.weather.sdk.weatherdata.core.db.CityWeatherMiddleware;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;
import com.weather.sdk.weatherdata.geo.GeoLocationManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CityDeletionManager;
import unnamed.CityWeather;
import unnamed.GeoLocation;
import unnamed.LocationInfo;
import unnamed.Prefs;
import unnamed.ResultCallback;
import unnamed.ThreadExecutor;
import unnamed.WeatherData;

@Keep
public class CityWeatherManagerImpl extends CityWeatherManager {
    /**
     * Lock for the one-time migration. After construction, isMigrated and mOldDataDB are touched
     * only inside it, so two worker threads calling at once cannot both copy the legacy cities.
     * The inserts also run under it, so other callers wait until they finish.
     */
    private final Object MIGRATED_LOCK = new Object();
    /**
     * Set on the first call to tryMigrateData, in either branch, so later calls return without
     * reading Prefs. Because it is tested first, the check there never touches mOldDataDB once
     * that field is null.
     */
    private boolean isMigrated = false;

    /**
     * Prefs-backed reader of the legacy city list. The first call that finds migration already
     * done, by either the in-memory flag or the Prefs flag, sets it to null.
     */
    private LegacyCityStore mOldDataDB;

    /**
     * new Handler() binds to the Looper of the thread that builds this instance, so that thread
     * must have one, and onChange runs there.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // A null URI carries no path or id and is dropped.
            if (uri != null) {
                String path = uri.getPath();
                // The city id is taken from the last path segment and narrowed to int before the
                // path itself is checked.
                int cityId = (int) ContentUris.parseId(uri);
                if (TextUtils.isEmpty(path)) return;
                // Paths are matched by substring, so the insert, delete and update sub-paths must
                // stay distinct for exactly one branch to fire.
                if (path.contains("CityWeather/insert")) {
                    // Insert notices with an id of 0 or less are dropped, so only positive ids are
                    // announced as additions.
                    if (cityId > 0) {
                        notifyChange(SDKContext.getContext(), DATA_TYPE_CITY, OP_TYPE_ADD, cityId);
                    }
                } else if (path.contains("CityWeather/delete")) {
                    // Deletions pass the id on unchanged, whatever its sign, including 0.
                    notifyChange(SDKContext.getContext(), DATA_TYPE_CITY, OP_TYPE_DELETE, cityId);
                } else if (path.contains("CityWeather/update")) {
                    //负数 id 表示列表范围的通知，-1 对应 id 为 0 的城市
                    if (cityId == -1) {
                        notifyChange(SDKContext.getContext(), DATA_TYPE_CITY, OP_TYPE_UPDATE, 0);
                    } else if (cityId < 0) {
                        // For example, update/-5 becomes a DATA_TYPE_CITY update for city 5.
                        notifyChange(SDKContext.getContext(), DATA_TYPE_CITY, OP_TYPE_UPDATE, -cityId);
                    } else {
                        // Ids of 0 or more, e.g. update/7, mean that city's weather changed. They
                        // are sent with DATA_TYPE_WEATHER, which is the only scope that runs the
                        // deletion check in notifyChange.
                        notifyChange(SDKContext.getContext(), DATA_TYPE_WEATHER, OP_TYPE_UPDATE, cityId);
                    }
                }
            }
        }
    };

    /**
     * Registered observers, kept free of duplicates and nulls. Register, unregister and
     * notifyChange are all synchronized on this instance, so another thread cannot change the list
     * while notifyChange walks it.
     */
    private List<CityWeatherObserver> mObservers = new ArrayList<>();

    /**
     * Registering the content observer here makes every instance start listening at once, so
     * SDKContext must already hold a context when the instance is built.
     */
    private CityWeatherManagerImpl() {
        resetMianApp(false);
        mOldDataDB = new LegacyCityStore();
    }

    /**
     * Copies the legacy cities into the provider at most once. The in-memory flag answers repeat
     * calls within the process, and the Prefs flag answers later runs.
     */
    private void tryMigrateData(Context context) {
        synchronized (MIGRATED_LOCK) {
            if (isMigrated || mOldDataDB.isLegacyMigrated(context)) {
                isMigrated = true;
                mOldDataDB = null;
                return;
            }
            // The Prefs flag is written before the list is read. An empty or unreadable legacy
            // list, or a failure part way through the inserts, therefore still counts as migrated
            // and is not retried.
            mOldDataDB.markLegacyMigrated(context);
            isMigrated = true;
            List<CityWeather> list = mOldDataDB.loadLegacyCities(context);
            // With no legacy list there is nothing to insert, but both flags already say the
            // migration is done.
            if (list == null || list.size() == 0) return;
            // Inserts go to the default authority's insert URI, while the content observer listens
            // on the current authority's city URI (see resetMianApp).
            Uri uri = SDKContentProvider.AuthorityManager.getInstance(context).getDefaultAuthority().cityInsertUri;
            for (CityWeather data : list) {
                ContentValues value = new ContentValues();
                CityWeatherMiddleware middleware = new CityWeatherMiddleware(context, data);
                // Only cities where isLocationCity() holds keep their old id. Every other city is
                // sent -1, the same id addCityWeatherSync gives new cities before insertCity.
                value.put("cityid", data.isLocationCity() ? data.cityId : -1);
                value.put("citydata", middleware.cityData);
                value.put("weatherdata", middleware.weatherData);
                value.put("iscurrent", middleware.isCurrent);
                value.put("updateweather", false);
                value.put("updatecurrent", true);
                context.getContentResolver().insert(uri, value);
            }
        }
    }

    /**
     * Reads the legacy city list and its migration flag from Prefs. The Context arguments are
     * accepted, but these methods read only Prefs.getInstance().
     */
    public static class LegacyCityStore {
        public boolean isLegacyMigrated(Context context) {
            return Prefs.getInstance().getBoolean("__lib_old_is_migrated", false);
        }

        public void markLegacyMigrated(Context context) {
            Prefs.getInstance().putBoolean("__lib_old_is_migrated", true);
        }

        /**
         * Builds CityWeather objects from the JSON array stored under city_data, or returns null
         * when the value is absent, empty or fails to parse. Each non-empty element gets cityId 0
         * if isAutoLocated is true and its array index otherwise, so skipped empty elements leave
         * gaps. For example, elements at 0, 2 and 3 with index 1 empty yield ids 0, 2 and 3.
         */
        public List<CityWeather> loadLegacyCities(Context context) {
            String list = Prefs.getInstance().getString("city_data", "");
            if (TextUtils.isEmpty(list)) return null;
            // current_city_id is compared with the array index, not with the cityId chosen below.
            // It defaults to index 0.
            int temp = Prefs.getInstance().getInt("current_city_id", 0);
            try {
                List<CityWeather> result = new LinkedList<>();
                JSONArray jsonArray = new JSONArray(list);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Each element is turned back into text and parsed again, so it may be a JSON
                    // object or a string holding one.
                    String doc = jsonArray.get(i).toString();
                    if (!TextUtils.isEmpty(doc)) {
                        JSONObject object = new JSONObject(doc);
                        CityWeather data = new CityWeather();
                        result.add(data);
                        // Missing keys fall back to org.json defaults: NaN for the coordinates,
                        // empty strings for the names and 0 for the time.
                        double lat = object.optDouble("lat");
                        double lon = object.optDouble("lon");
                        String longName = object.optString("longName");
                        String cityName = object.optString("cityName");
                        String detailName = object.optString("detailName");
                        long lastUpdateTimeMills = object.optLong("lastUpdateTimeMills");
                        data.cityId = object.optBoolean("isAutoLocated") ? 0 : i;
                        data.current = temp == i;
                        data.location.latitude = lat;
                        data.location.longitude = lon;
                        data.location.name = longName;
                        data.location.shortName = cityName;
                        data.location.displayName = detailName;
                        data.location.lastUpdated = lastUpdateTimeMills;
                    }
                }
                boolean currentExists = false;
                for (CityWeather city : result) {
                    if (city.current) {
                        currentExists = true;
                        break;
                    }
                }
                // The index match marks at most one city, so this step makes exactly one city
                // current whenever any city was read. For example, three cities with
                // current_city_id 5 leave the first one current.
                if (!currentExists && result.size() > 0) {
                    result.get(0).current = true;
                }
                return result;
            } catch (Exception | NoSuchFieldError e) {
                return null;
            }
        }
    }

    /**
     * Blocking update that every *Sync update overload ends in. When a stored record has the same
     * cityId it replaces the argument, so for a stored city only the argument's id matters.
     * Returns the record written by the last updateCity call, or null when the geolocation has no
     * coordinates or the weather fetch fails.
     */
    private CityWeather updateCityWeatherInnerSync(CityWeather data, boolean isUpdateWeather, String taskFlag) {
        final Context context = SDKContext.getContext();
        tryMigrateData(context);
        if (data == null) return null;
        SDKContentProvider.CityWeatherHelper helper = new SDKContentProvider.CityWeatherHelper();
        //以已保存的城市记录为准
        CityWeather cache = helper.getCity(context, data.cityId);
        if (cache != null) data = cache;
        // Objects that arrive without a location or weather, such as the id-only placeholders from
        // the ById overloads when no record is stored, get empty ones so the writes below have
        // targets.
        if (data.location == null) data.location = new LocationInfo(context);
        if (data.weatherData == null) data.weatherData = new WeatherData(context);
        if (data.isLocationCity()) {
            // taskFlag is passed through to the geolocation lookup; the shorter overloads send
            // "unknown".
            GeoLocation cityInfo = GeoLocationManager.getInstance().getGeoLocation(taskFlag);
            // Without coordinates nothing is written and null is returned, so the stored record
            // stays untouched.
            if (cityInfo == null || !cityInfo.hasCoordinates()) {
                return null;
            }
            data.location.name = cityInfo.getName();
            data.location.displayName = cityInfo.getDisplayName();
            data.location.shortName = cityInfo.getShortName();
            data.location.lastUpdated = System.currentTimeMillis();
            data.location.latitude = cityInfo.getLatitude();
            data.location.longitude = cityInfo.getLongitude();
            // The location is saved before weather is fetched. If the fetch below fails, the new
            // coordinates stay stored even though the method returns null. The flags (true, false,
            // false) appear on every location-only save in these files, and (false, true, false)
            // on every save that carries new weather.
            CityWeather result = helper.updateCity(context, data, true, false, false);
            // With isUpdateWeather false, the location-only record is the result.
            if (!isUpdateWeather) return result;
            WeatherData sync = WeatherDataSource.getSync(context, data.location, null);
            if (sync == null) return null;
            data.weatherData = sync;
            // The location id the reply carries is kept while the location has no cached id yet.
            if (data.location.getCacheId(null) <= 0
                    && data.weatherData != null
                    && data.weatherData.locationCache != null) {
                data.location.setCache(data.weatherData.locationCache);
            }
            result = helper.updateCity(context, data, false, true, false);
            return result;
        } else {
            // Cities where isLocationCity() is false skip geolocation and fetch weather for their
            // stored location. isUpdateWeather is not consulted, so weather is always fetched
            // here.
            data.weatherData = WeatherDataSource.getSync(context, data.location, null);
            // A failed fetch returns null and writes nothing.
            if (data.weatherData == null) return null;
            if (data.location.getCacheId(null) <= 0
                    && data.weatherData != null
                    && data.weatherData.locationCache != null) {
                data.location.setCache(data.weatherData.locationCache);
            }
            return helper.updateCity(context, data, false, true, false);
        }
    }

    /**
     * Async counterpart of updateCityWeatherInnerSync, run on a ThreadExecutor thread by the
     * update overloads. It only starts the lookup; the result reaches cb on the UI thread through
     * LocationCallback or WeatherSyncCallback. A null city is answered with code 1024.
     */
    public void updateCityWeatherInner(CityWeather data, boolean isUpdateWeather, ResultCallback cb, String taskFlag) {
        Context context = SDKContext.getContext();
        tryMigrateData(context);
        if (data == null) {
            if (cb != null) {
                SDKContextImpl.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(SDKContext.getContext(), 1024, null, null);
                    }
                });
            }
            return;
        }

        SDKContentProvider.CityWeatherHelper helper = new SDKContentProvider.CityWeatherHelper();
        //以已保存的城市记录为准
        CityWeather cache = helper.getCity(context, data.cityId);
        if (cache == null) cache = data;
        final CityWeather cityWeather = cache;
        if (cityWeather.location == null) cityWeather.location = new LocationInfo(context);
        if (cityWeather.weatherData == null) cityWeather.weatherData = new WeatherData(context);

        // For a city where isLocationCity() holds, LocationCallback saves the new location and
        // fetches weather only if isUpdateWeather is true. Other cities always fetch weather,
        // because WeatherSyncCallback is not given the flag.
        if (cityWeather.isLocationCity()) {
            GeoLocationManager.getInstance().getGeoLocationAsync(taskFlag, new LocationCallback(this, cityWeather, helper, isUpdateWeather, cb));
        } else {
            WeatherDataSource.get(context, cityWeather.location, new WeatherSyncCallback(this, cityWeather, helper, cb), null);
        }
    }

    /**
     * Adding defaults to not fetching weather, while the update overloads without the flag default
     * to fetching it.
     */
    @Override
    public final void addCityWeather(LocationInfo info, ResultCallback callback) {
        addCityWeather(info, false, callback);
    }

    @Override
    public final CityWeather addCityWeatherSync(LocationInfo info) {
        return addCityWeatherSync(info, false);
    }

    /**
     * A null location is answered with code 1 at once on the caller's thread, not posted to the UI
     * thread like the normal result.
     */
    @Override
    public final void addCityWeather(LocationInfo info, boolean isUpdateWeather, ResultCallback callback) {
        final LocationInfo location = info;
        final ResultCallback cb = callback;
        if (info != null) {
            addCityWeather(new CityWeather(location), isUpdateWeather, cb);
        } else {
            if (cb != null) cb.onResult(SDKContext.getContext(), 1, null, null);
        }
    }

    @Override
    public final CityWeather addCityWeatherSync(LocationInfo info, boolean isUpdateWeather) {
        final LocationInfo location = info;
        return addCityWeatherSync(new CityWeather(location), isUpdateWeather);
    }

    /**
     * Runs the blocking add on ThreadExecutor, then posts to the UI thread either -1 with the
     * inserted city or 1 with null when insertCity returned nothing.
     */
    @Override
    public final void addCityWeather(CityWeather cityWeather, ResultCallback cb) {
        final CityWeather data = cityWeather;
        final ResultCallback callback = cb;
        if (data != null) {
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final CityWeather result = addCityWeatherSync(data);
                    if (callback != null) {
                        SDKContextImpl.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(SDKContext.getContext(), result == null ? 1 : -1, result, null);
                            }
                        });
                    }
                }
            });
        } else {
            if (cb != null) cb.onResult(SDKContext.getContext(), 1, null, null);
        }
    }

    @Override
    public final CityWeather addCityWeatherSync(CityWeather cityWeather) {
        return addCityWeatherSync(cityWeather, false);
    }

    /**
     * Same as the overload above but passes isUpdateWeather on; a null city is answered with code
     * 1 on the caller's thread.
     */
    @Override
    public final void addCityWeather(CityWeather cityWeather, boolean isUpdateWeather, ResultCallback cb) {
        final CityWeather data = cityWeather;
        final ResultCallback callback = cb;
        if (data != null) {
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final CityWeather result = addCityWeatherSync(data, isUpdateWeather);
                    if (callback != null) {
                        SDKContextImpl.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(SDKContext.getContext(), result == null ? 1 : -1, result, null);
                            }
                        });
                    }
                }
            });
        } else {
            if (cb != null) cb.onResult(SDKContext.getContext(), 1, null, null);
        }
    }

    /**
     * Blocking add. cityId is forced to -1 on the caller's own object, so any id it carried is
     * ignored. When weather is requested but the fetch returns null, the city is still inserted
     * without new weather: isUpdateWeather true with a failed fetch reaches insertCity as false.
     */
    @Override
    public final CityWeather addCityWeatherSync(CityWeather cityWeather, boolean isUpdateWeather) {
        final Context context = SDKContext.getContext();
        tryMigrateData(context);
        final CityWeather data = cityWeather;
        if (data == null) return null;
        data.cityId = -1;
        WeatherData temp = null;
        if (isUpdateWeather) {
            temp = WeatherDataSource.getSync(context, data.location, null);
            if (temp != null) data.weatherData = temp;
            else isUpdateWeather = false;
        }
        return new SDKContentProvider.CityWeatherHelper().insertCity(context, data, isUpdateWeather);
    }

    /**
     * Builds an id-only placeholder, which updateCityWeatherInner swaps for the stored record with
     * that id when one exists.
     */
    @Override
    public final void updateCityWeatherById(int cityId, boolean isUpdateWeather) {
        CityWeather cache = new CityWeather();
        cache.cityId = cityId;
        updateCityWeather(cache, isUpdateWeather);
    }

    /**
     * Hops to ThreadExecutor here and again inside updateCityWeather, so the work runs in a second
     * queued task.
     */
    @Override
    public final void updateCityWeatherById(int cityId, boolean isUpdateWeather, ResultCallback cb) {
        final ResultCallback callback = cb;
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                CityWeather cache = new CityWeather();
                cache.cityId = cityId;
                updateCityWeather(cache, isUpdateWeather, callback);
            }
        });
    }

    @Override
    public final void updateCityWeatherById(int cityId) {
        CityWeather cache = new CityWeather();
        cache.cityId = cityId;
        updateCityWeather(cache, true);
    }

    @Override
    public final CityWeather updateCityWeatherByIdSync(int cityId) {
        CityWeather cache = new CityWeather();
        cache.cityId = cityId;
        return updateCityWeatherSync(cache, true);
    }

    @Override
    public final CityWeather updateCityWeatherByIdSync(int cityId, boolean isUpdateWeather) {
        CityWeather cache = new CityWeather();
        cache.cityId = cityId;
        return updateCityWeatherSync(cache, isUpdateWeather);
    }

    @Override
    public final void updateCityWeather(CityWeather cityWeather) {
        updateCityWeather(cityWeather, true);
    }

    @Override
    public final void updateCityWeather(CityWeather cityWeather, boolean isUpdateWeather) {
        updateCityWeather(cityWeather, isUpdateWeather, null);
    }

    @Override
    public final void updateCityWeather(CityWeather cityWeather, boolean isUpdateWeather, ResultCallback cb) {
        updateCityWeather(cityWeather, isUpdateWeather, cb, "unknown");
    }

    /**
     * Every async update overload ends here, and the shorter ones supply "unknown" as the flag.
     * The actual work runs later on a ThreadExecutor thread.
     */
    @Override
    public final void updateCityWeather(CityWeather cityWeather, boolean isUpdateWeather, ResultCallback cb, String taskFlag) {
        final CityWeather data = cityWeather;
        final ResultCallback callback = cb;
        final String flag = taskFlag;
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                updateCityWeatherInner(data, isUpdateWeather, callback, flag);
            }
        });
    }

    @Override
    public final CityWeather updateCityWeatherSync(CityWeather cityWeather) {
        return updateCityWeatherSync(cityWeather, true);
    }

    @Override
    public final CityWeather updateCityWeatherSync(CityWeather cityWeather, boolean isUpdateWeather) {
        return updateCityWeatherSync(cityWeather, isUpdateWeather, "unknown");
    }

    /**
     * Runs entirely on the caller's thread.
     */
    @Override
    public final CityWeather updateCityWeatherSync(CityWeather cityWeather, boolean isUpdateWeather, String taskFlag) {
        final CityWeather data = cityWeather;
        final String flag = taskFlag;
        return updateCityWeatherInnerSync(data, isUpdateWeather, flag);
    }

    @Override
    public final void updateCurrentCityWeather() {
        updateCurrentCityWeather(true);
    }

    @Override
    public final void updateCurrentCityWeather(boolean isUpdateWeather) {
        updateCurrentCityWeather(isUpdateWeather, null);
    }

    @Override
    public final void updateCurrentCityWeather(boolean isUpdateWeather, ResultCallback callback) {
        updateCurrentCityWeather(isUpdateWeather, callback, "unknown");
    }

    /**
     * Resolves the current city on the worker thread. When none is stored, a new CityWeather
     * around an empty LocationInfo is updated instead, and updateCityWeatherInner looks it up
     * again by its id.
     */
    @Override
    public final void updateCurrentCityWeather(boolean isUpdateWeather, ResultCallback callback, String taskFlag) {
        final ResultCallback cb = callback;
        final String flag = taskFlag;
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                CityWeather data = new SDKContentProvider.CityWeatherHelper().getCurrentCity(SDKContext.getContext());
                if (data == null) data = new CityWeather(new LocationInfo(SDKContext.getContext()));
                updateCityWeatherInner(data, isUpdateWeather, cb, flag);
            }
        });
    }

    @Override
    public final CityWeather updateCurrentCityWeatherSync() {
        return updateCurrentCityWeatherSync(true);
    }

    @Override
    public final CityWeather updateCurrentCityWeatherSync(boolean isUpdateWeather) {
        CityWeather data = new SDKContentProvider.CityWeatherHelper().getCurrentCity(SDKContext.getContext());
        if (data == null) data = new CityWeather(new LocationInfo(SDKContext.getContext()));
        return updateCityWeatherSync(data, isUpdateWeather);
    }

    @Override
    public final void updateLocationCityWeather() {
        updateLocationCityWeather(true);
    }

    @Override
    public final void updateLocationCityWeather(boolean isUpdateWeather) {
        updateLocationCityWeather(isUpdateWeather, null);
    }

    @Override
    public final void updateLocationCityWeather(boolean isUpdateWeather, ResultCallback callback) {
        updateLocationCityWeather(isUpdateWeather, callback, "unknown");
    }

    /**
     * Same as updateCurrentCityWeather, but starts from getCityOrDefault.
     */
    @Override
    public final void updateLocationCityWeather(boolean isUpdateWeather, ResultCallback callback, String taskFlag) {
        final ResultCallback cb = callback;
        final String flag = taskFlag;
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                CityWeather data = new SDKContentProvider.CityWeatherHelper().getCityOrDefault(SDKContext.getContext());
                if (data == null) data = new CityWeather(new LocationInfo(SDKContext.getContext()));
                updateCityWeatherInner(data, isUpdateWeather, cb, flag);
            }
        });
    }

    @Override
    public final CityWeather updateLocationCityWeatherSync() {
        return updateLocationCityWeatherSync(true);
    }

    @Override
    public final CityWeather updateLocationCityWeatherSync(boolean isUpdateWeather) {
        CityWeather data = new SDKContentProvider.CityWeatherHelper().getCityOrDefault(SDKContext.getContext());
        if (data == null) data = new CityWeather(new LocationInfo(SDKContext.getContext()));
        return updateCityWeatherSync(data, isUpdateWeather);
    }

    /**
     * With a null callback nothing is queued at all, since the result would have nowhere to go.
     */
    @Override
    public final void getCurrentCityWeather(ResultCallback callback) {
        final ResultCallback cb = callback;
        if (cb != null) {
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final CityWeather data = getCurrentCityWeatherSync();
                    SDKContextImpl.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResult(SDKContext.getContext(), data == null ? 1 : -1, data, null);
                        }
                    });
                }
            });
        }
    }

    /**
     * The callback gets the city that is current after the call, read back from the provider on
     * the worker thread, not the argument. The code is -1 when setCurrentCityWeatherSync returned
     * true and 1 otherwise.
     */
    @Override
    public final void setCurrentCityWeather(CityWeather cityWeather, ResultCallback callback) {
        final CityWeather data = cityWeather;
        final ResultCallback cb = callback;
        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean result = setCurrentCityWeatherSync(data);
                if (cb != null) {
                    final CityWeather current = getCurrentCityWeatherSync();
                    SDKContextImpl.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResult(SDKContext.getContext(), result ? -1 : 1, current, null);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final CityWeather getCurrentCityWeatherSync() {
        tryMigrateData(SDKContext.getContext());
        return new SDKContentProvider.CityWeatherHelper().getCurrentCity(SDKContext.getContext());
    }

    /**
     * A null city returns false without touching the provider.
     */
    @Override
    public final boolean setCurrentCityWeatherSync(CityWeather cityWeather) {
        final Context context = SDKContext.getContext();
        tryMigrateData(context);
        final CityWeather data = cityWeather;
        if (data == null) return false;
        return new SDKContentProvider.CityWeatherHelper().setCurrentCity(context, data);
    }

    @Override
    public final void getLocationCityWeather(ResultCallback callback) {
        final ResultCallback cb = callback;
        if (cb != null) {
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final CityWeather data = getLocationCityWeatherSync();
                    SDKContextImpl.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResult(SDKContext.getContext(), data == null ? 1 : -1, data, null);
                        }
                    });
                }
            });
        }
    }

    @Override
    public final CityWeather getLocationCityWeatherSync() {
        tryMigrateData(SDKContext.getContext());
        return new SDKContentProvider.CityWeatherHelper().getCityOrDefault(SDKContext.getContext());
    }

    /**
     * An empty list is reported with code 1, the same as null, but the empty list itself is still
     * passed.
     */
    @Override
    public final void getAllCityWeathers(ResultCallback callback) {
        final ResultCallback cb = callback;
        if (cb != null) {
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final List<CityWeather> list = getAllCityWeathersSync();
                    SDKContextImpl.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResult(SDKContext.getContext(), list == null || list.isEmpty() ? 1 : -1, list, null);
                        }
                    });
                }
            });
        }
    }

    @Override
    public final List<CityWeather> getAllCityWeathersSync() {
        tryMigrateData(SDKContext.getContext());
        return new SDKContentProvider.CityWeatherHelper().getAllCities(SDKContext.getContext());
    }

    @Override
    public final CityWeather getCityWeathersByIdSync(int id) {
        final int cityId = id;
        tryMigrateData(SDKContext.getContext());
        return new SDKContentProvider.CityWeatherHelper().getCity(SDKContext.getContext(), cityId);
    }

    @Override
    public final void getCityWeathersById(int id, ResultCallback callback) {
        final int cityId = id;
        final ResultCallback cb = callback;
        if (cb != null) {
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final CityWeather data = getCityWeathersByIdSync(cityId);
                    SDKContextImpl.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResult(SDKContext.getContext(), data == null ? 1 : -1, data, null);
                        }
                    });
                }
            });
        }
    }

    /**
     * Negative ids return null without touching the provider; id 0 goes on to
     * deleteCityWeatherSync.
     */
    @Override
    public final CityWeather deleteCityWeatherByIdSync(int id) {
        final int cityId = id;
        if (cityId < 0) return null;
        CityWeather data = new CityWeather();
        data.cityId = cityId;
        return deleteCityWeatherSync(data);
    }

    /**
     * A negative id is answered with code 1 on the caller's thread.
     */
    @Override
    public final void deleteCityWeatherById(int id, ResultCallback cb) {
        final int cityId = id;
        final ResultCallback callback = cb;
        if (cityId >= 0) {
            CityWeather data = new CityWeather();
            data.cityId = cityId;
            deleteCityWeather(data, callback);
        } else {
            if (callback != null) {
                callback.onResult(SDKContext.getContext(), 1, null, null);
            }
        }
    }

    /**
     * Cities where isLocationCity() holds are refused with null. The check uses the object passed
     * in, not the stored record.
     */
    @Override
    public final CityWeather deleteCityWeatherSync(CityWeather cityWeather) {
        tryMigrateData(SDKContext.getContext());
        final CityWeather data = cityWeather;
        if (data == null || data.isLocationCity()) return null;
        return new SDKContentProvider.CityWeatherHelper().deleteCity(SDKContext.getContext(), data);
    }

    /**
     * The callback receives the object passed in, not the deleted record. The code is -1 when
     * deleteCityWeatherSync returned a record and 1 otherwise.
     */
    @Override
    public final void deleteCityWeather(CityWeather cityWeather, ResultCallback cb) {
        final CityWeather data = cityWeather;
        final ResultCallback callback = cb;
        if (data != null) {
            ThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final CityWeather result = deleteCityWeatherSync(data);
                    if (callback != null) {
                        SDKContextImpl.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(SDKContext.getContext(), result == null ? 1 : -1, data, null);
                            }
                        });
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(SDKContext.getContext(), 1, null, null);
            }
        }
    }

    /**
     * Duplicates are found with contains, so an observer equal to one already registered is not
     * added twice.
     */
    @Override
    public synchronized void registerCityWeatherObserver(Context context, CityWeatherObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public synchronized void unregisterCityWeatherObserver(Context context, CityWeatherObserver observer) {
        if (observer != null) mObservers.remove(observer);
    }

    /**
     * Called from the content observer for every provider change, and rereads the whole city list
     * each time. If the list holds an element equal to the id-only key, observers get that
     * element; otherwise they get the bare key, and add or delete callbacks get index -1.
     */
    public synchronized void notifyChange(Context context, int scope, int type, int cityId) {
        List<CityWeather> list = getAllCityWeathersSync();
        CityWeather key = new CityWeather();
        key.cityId = cityId;
        if (list.contains(key)) {
            key = list.get(list.indexOf(key));
        }
        if (mObservers == null || mObservers.size() <= 0) return;
        // Computed once before the loop. For weather changes where CityDeletionManager.canDelete
        // returns false, each observer is asked canDeleteCityWeather, and
        // CityDeletionManager.delete runs once for every observer that agrees.
        final boolean pendingDelete = scope == DATA_TYPE_WEATHER && !CityDeletionManager.getInstance().canDelete(context, key);
        for (CityWeatherObserver observer : mObservers) {
            // Update callbacks receive the scope and type, while add and delete callbacks receive
            // the key's position in the list instead.
            if (type == OP_TYPE_UPDATE) observer.onCityWeatherUpdated(context, list, scope, type, key);
            if (type == OP_TYPE_DELETE) observer.onCityWeatherDeleted(context, list, list.indexOf(key), key);
            if (type == OP_TYPE_ADD) observer.onCityWeatherAdded(context, list, list.indexOf(key), key);
            if (scope == DATA_TYPE_WEATHER) {
                if (pendingDelete && observer.canDeleteCityWeather(context, key)) {
                    CityDeletionManager.getInstance().delete(context, key);
                }
            }
        }
    }

    /**
     * Registers mContentObserver on the current authority's city URI with descendants included, so
     * the insert, delete and update sub-paths reach onChange. With force, the observer is
     * unregistered first, so registering again picks up whichever authority is current at that
     * moment.
     */
    @Override
    public synchronized void resetMianApp(boolean force) {
        if (force) SDKContext.getContext().getContentResolver().unregisterContentObserver(mContentObserver);
        SDKContext.getContext().getContentResolver().registerContentObserver(SDKContentProvider.AuthorityManager.getInstance(SDKContext.getContext()).getCurrentAuthority().cityUri, true, mContentObserver);
    }
}
