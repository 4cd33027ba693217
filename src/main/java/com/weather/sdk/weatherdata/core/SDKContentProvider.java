/*
 * Shares city weather records, weather display units and SDK timing settings between apps through
 * a content provider, and supplies client helpers that read and write that data through the
 * content resolver. CityWeatherHelper picks a target provider through AuthorityManager, builds
 * ContentValues or reads cursors, and calls insert, update, delete or query on the matching URI.
 * The provider routes each URI through its UriMatcher either to the city storage object or to the
 * LitePal tables, then notifies observers on fixed URIs. City writes made while the current
 * authority is the default, and unit or config writes not marked as self-originated, also wake
 * every known provider and broadcast a sync intent that carries the group id. AuthorityManager is
 * a process-wide singleton, and both the provider and the helper read its default and current
 * authorities.
 */
package com.weather.sdk.weatherdata.core;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.weather.sdk.weatherdata.core.config.SDKConfigManager;
import com.weather.sdk.weatherdata.core.config.SDKConfigUnit;
import com.weather.sdk.weatherdata.core.db.CityWeatherMiddleware;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnit;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.CityWeatherStorageFactory;
import unnamed.CityWeather;
import unnamed.SyncConfig;

/**
 * Each operation branches on the match code of the incoming URI; unmatched URIs fall through to a
 * -1 or null return instead of throwing.
 */
public class SDKContentProvider extends ContentProvider {

    /**
     * Taken from LitePal in onCreate; the unit and config queries read it directly and return null
     * once it is no longer open.
     */
    public SQLiteDatabase db;
    /**
     * Sdk配置表对应的数据库表的表名
     */
    public final String configTableName = SDKConfigUnit.class.getSimpleName();
    /**
     * 天气单位表对应的数据库表的表名
     */
    public final String weatherTableName = WeatherDataUnit.class.getSimpleName();
    /**
     * Match codes returned by uriMatcher. onCreate maps path strings to them, and several paths
     * can share one code, as with the two delete paths and the two config path aliases.
     */
    private static final int cityInsertItem = 0;
    private static final int cityDeleteItem = 1;
    private static final int cityUpdateItem = 2;
    private static final int cityQueryItem = 3;
    private static final int unitQueryItem = 4;
    private static final int unitInsertItem = 5;
    private static final int configQueryItem = 6;
    private static final int configinsertItem = 7;
    /**
     * Built in onCreate from the default authority only, so a URI under any other authority
     * returns NO_MATCH.
     */
    public UriMatcher uriMatcher;
    /**
     * URI set of the default authority, read in onCreate; notifications go to these URIs, and
     * getType embeds its providerAuthority.
     */
    public AuthorityManager.AuthorityUris authorities = null;

    /**
     * Delegates to CityWeatherHelper, which queries the wake URI once for each authority that
     * AuthorityManager lists.
     */
    public final void wakeProviders(Context context) {
        new CityWeatherHelper().wakeProviders(context);
    }


    /**
     * Collapses a unit-table cursor into a one-row MatrixCursor and writes each value twice, into
     * its own column and into the matching _OLD column. A null input gives null, while an empty
     * cursor still gives one row of empty strings with update time 0. The input cursor is closed
     * here, so the caller must not use it afterwards.
     */
    public final Cursor convertWeatherCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        MatrixCursor matrixCursor = null;
        matrixCursor = new MatrixCursor(new String[]{
                WeatherDataUnit.DB_COLUMN_NAME_SPEED, WeatherDataUnit.DB_COLUMN_NAME_SPEED_OLD,
                WeatherDataUnit.DB_COLUMN_NAME_TEMP, WeatherDataUnit.DB_COLUMN_NAME_TEMP_OLD,
                WeatherDataUnit.DB_COLUMN_NAME_DISTANCE, WeatherDataUnit.DB_COLUMN_NAME_DISTANCE_OLD,
                WeatherDataUnit.DB_COLUMN_NAME_PRES, WeatherDataUnit.DB_COLUMN_NAME_PRES_OLD,
                WeatherDataUnit.DB_COLUMN_NAME_PREC, WeatherDataUnit.DB_COLUMN_NAME_PREC_OLD,
                WeatherDataUnit.DB_COLUMN_NAME_CLOCK_24, WeatherDataUnit.DB_COLUMN_NAME_CLOCK_24_OLD,
                WeatherDataUnit.DB_COLUMN_NAME_UPDATE_TIME});
        // The loop overwrites the locals on every row, so the last row wins. Example: two rows
        // with speed a then b leave b in both speed columns of the result.
        boolean isNext = cursor.moveToFirst();
        String speed = "";
        String temp = "";
        String distance = "";
        String pres = "";
        String prec = "";
        String clock24 = "";
        long updateTime = 0;
        if (isNext) {

            do {
                speed = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_SPEED));
                temp = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_TEMP));
                distance = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_DISTANCE));
                pres = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_PRES));
                prec = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_PREC));
                clock24 = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_CLOCK_24));
                updateTime = cursor.getLong(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_UPDATE_TIME));
            } while (cursor.moveToNext());


        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // Update time has no _OLD partner, so the row has thirteen values for the thirteen columns
        // declared above.
        matrixCursor.addRow(new Object[]{speed, speed, temp, temp, distance, distance, pres, pres, prec,
                prec, clock24, clock24, updateTime});
        return matrixCursor;
    }


    /**
     * Copies every city row into a MatrixCursor and duplicates citydata into citydatares and
     * weatherdata into weatherdatares. Unlike the weather conversion, an empty cursor is closed
     * and null is returned.
     */
    public final Cursor convertCityCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        boolean hasFirst = cursor.moveToFirst();
        if (!hasFirst) {
            cursor.close();
            return null;
        }
        MatrixCursor matrixCursor = null;
        matrixCursor = new MatrixCursor(new String[]{
                "cityid", "citydata", "citydatares", "weatherdata",
                "weatherdatares", "iscurrent"});
        do {
            // The source must have the cityid, citydata, weatherdata and iscurrent columns; any
            // other source columns are dropped.
            int city_id = cursor.getInt(cursor.getColumnIndex("cityid"));
            String cityData = cursor.getString(cursor.getColumnIndex("citydata"));
            String weatherData = cursor.getString(cursor.getColumnIndex("weatherdata"));
            int iscurrent = cursor.getInt(cursor.getColumnIndex("iscurrent"));
            matrixCursor.addRow(new Object[]{city_id, cityData, cityData, weatherData,
                    weatherData, iscurrent});
        } while (cursor.moveToNext());
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * Builds a sync broadcast whose groupId extra comes from the SDK sync manager.
     */
    public Intent createSyncIntent(String action) {
        Intent intent = new Intent(action);
        String groupId = SDKContext.getInstance().getSDKSyncManager().getGroupId(getContext());
        intent.putExtra("groupId", groupId);
        // Android skips receivers in stopped apps by default; this flag lets the broadcast reach
        // them too.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return intent;
    }

    /**
     * Returns the city id parsed from selectionArgs[0], not a row count. It returns -1 when no row
     * was deleted, when the first argument is missing or is not an integer, or when the URI does
     * not match. Example: selection cityid = ? with args {"7"} that removes one row notifies
     * cityDeleteUri/7 and returns 7.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int CityId = -1;
        switch (uriMatcher.match(uri)) {
            case cityDeleteItem:
            case 9:
                int result = SDKContext.getInstance().getSDKCityWeatherStorage().delete(getContext(), selection, selectionArgs);
                // Observers hear about the change only when storage reports a removed row; the
                // notified URI carries -1 if the id could not be parsed.
                if (result > 0) {
                    if (selectionArgs != null && selectionArgs.length > 0) {
                        // A parse failure is swallowed and leaves CityId at -1.
                        try {
                            CityId = Integer.parseInt(selectionArgs[0]);
                        } catch (Exception e) {

                        }
                    }
                    getContext().getContentResolver().
                            notifyChange(ContentUris.withAppendedId(authorities.cityDeleteUri, CityId), null);
                }
                // The wake and sync broadcast run whenever the current authority is the default,
                // even when no row was deleted.
                if (AuthorityManager.getInstance(getContext()).isCurrentDefault(getContext())) {
                    wakeProviders(getContext());
                    Intent intent = createSyncIntent("com.weather.sdk.weatherdata.sync.Data");
                    getContext().sendBroadcast(intent);
                }
                return CityId;
        }
        return -1;
    }

    /**
     * Only the city query path reports a directory type. Every other URI, unmatched ones included,
     * gets the item type, and both types embed the default provider authority.
     */
    @Override
    public String getType(Uri uri) {
        if (uriMatcher.match(uri) != cityQueryItem) {
            return "vnd.android.cursor.item/vnd." + authorities.providerAuthority;
        } else {
            return "vnd.android.cursor.dir/vnd." + authorities.providerAuthority;
        }
    }

    /**
     * Returns the input URI with the new city id appended for a city insert, with 0 appended for a
     * unit or config save, and null for any other URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (uriMatcher.match(uri)) {
            case cityInsertItem:
                // Storage assigns the real id; insertCity sends cityid -1 as a placeholder and
                // reads the id back from the returned URI.
                CityWeather cityWeather = SDKContext.getInstance().getSDKCityWeatherStorage().insert(getContext(), values);
                getContext().getContentResolver()
                        .notifyChange(ContentUris.withAppendedId(authorities.cityInsertUri, cityWeather.cityId), null);
                // When the caller asked for a weather update, a second notification on the update
                // URI tells observers that the weather data changed as well as the city list.
                if (values.containsKey("updateweather")
                        && values.getAsBoolean("updateweather")) {
                    getContext().getContentResolver().notifyChange(ContentUris.withAppendedId(authorities.cityUpdateUri, cityWeather.cityId), null);
                }

                // Same default-authority gate as in delete: only then are the other providers
                // woken and the data sync broadcast sent.
                if (AuthorityManager.getInstance(getContext()).isCurrentDefault(getContext())) {
                    wakeProviders(getContext());
                    Intent intent = createSyncIntent("com.weather.sdk.weatherdata.sync.Data");
                    getContext().sendBroadcast(intent);
                }
                return ContentUris.withAppendedId(uri, cityWeather.cityId);
            case unitInsertItem:
                // Values are copied column by column; update time is optional, and when it is
                // absent the unit keeps its constructor value.
                WeatherDataUnit weatherDataUnit = new WeatherDataUnit();
                weatherDataUnit.setSpeed(values.getAsString(WeatherDataUnit.DB_COLUMN_NAME_SPEED));
                weatherDataUnit.setClock(values.getAsString(WeatherDataUnit.DB_COLUMN_NAME_CLOCK_24));
                weatherDataUnit.setDistance(values.getAsString(WeatherDataUnit.DB_COLUMN_NAME_DISTANCE));
                weatherDataUnit.setPrec(values.getAsString(WeatherDataUnit.DB_COLUMN_NAME_PREC));
                weatherDataUnit.setPres(values.getAsString(WeatherDataUnit.DB_COLUMN_NAME_PRES));
                weatherDataUnit.setTemp(values.getAsString(WeatherDataUnit.DB_COLUMN_NAME_TEMP));
                if (values.containsKey(WeatherDataUnit.DB_COLUMN_NAME_UPDATE_TIME)) {
                    weatherDataUnit.setUpdateTime(values.getAsLong(WeatherDataUnit.DB_COLUMN_NAME_UPDATE_TIME));
                }
                String unitResult = "result:" + weatherDataUnit.saveOrUpdate();
                // Observers of the bare UnitConfig URI are notified, not of the insert URI the
                // call arrived on.
                getContext().getContentResolver().notifyChange(authorities.unitConfigUri, null);

                // IS_SELF is unboxed with no null check, so every caller must put it;
                // saveWeatherDataUnit always does. A write not marked as self wakes the other
                // providers, broadcasts the unit sync action and reloads the in-memory unit
                // through WeatherDataUnitManager.
                if (!values.getAsBoolean(WeatherDataUnit.IS_SELF)) {
                    wakeProviders(getContext());
                    Intent intent = createSyncIntent("com.weather.sdk.weatherdata.sync.WeatherUnit");
                    getContext().sendBroadcast(intent);
                    WeatherDataUnitManager.getInstance().refreshWeatherUnit();
                }
                return ContentUris.withAppendedId(uri, 0);
            case configinsertItem:
                SDKConfigUnit sdkConfigUnit = new SDKConfigUnit();
                // All three time columns are unboxed from Long, so each must be present;
                // saveSDKConfigUnit always puts them.
                long aotuLocationTime = values.getAsLong(SDKConfigUnit.DB_COLUMN_NAME_AOTU_LOCATION_TIME);
                sdkConfigUnit.setAutoLocationTime(aotuLocationTime);
                long updateWeatherTime = values.getAsLong(SDKConfigUnit.DB_COLUMN_NAME_UPDATE_WEATHER_IIME);
                sdkConfigUnit.setUpdateWeatherTime(updateWeatherTime);
                long updateTime = values.getAsLong(SDKConfigUnit.DB_COLUMN_NAME_UPDATE_IIME);
                sdkConfigUnit.setUpdateTime(updateTime);
                String log = "save time:" + sdkConfigUnit.getUpdateTime();

                String configResult = "result:" + sdkConfigUnit.saveOrUpdate();
                // Notifies the bare SDKConfig URI rather than the insert URI.
                getContext().getContentResolver().notifyChange(authorities.sdkConfigUri, null);
                // Same self rule as the unit branch: only a write not marked as self propagates,
                // here with the config sync action and a refresh of SDKConfigManager.
                if (!values.getAsBoolean(WeatherDataUnit.IS_SELF)) {
                    wakeProviders(getContext());
                    Intent intent = createSyncIntent("com.weather.sdk.weatherdata.sync.SDKConfigManager");
                    getContext().sendBroadcast(intent);
                    SDKConfigManager.getInstance().refreshSDKConfigUnit();
                }
                return ContentUris.withAppendedId(uri, 0);

        }
        return null;
    }

    /**
     * Routes are registered only under the default authority's providerAuthority. The aliases map
     * deleteCityWeather to the delete code and both SDKConfigManager paths to the SDKConfig codes.
     */
    @Override
    public boolean onCreate() {
        SDKContext.getInstance();
        this.db = LitePal.getDatabase();
        // If no AuthorityManager exists yet, this call creates the singleton with the SDK context,
        // and that instance then serves the whole process.
        authorities = AuthorityManager.getInstance(SDKContext.getContext()).getDefaultAuthority();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authorities.providerAuthority, "CityWeather/insert", cityInsertItem);
        uriMatcher.addURI(authorities.providerAuthority, "CityWeather/delete", cityDeleteItem);
        uriMatcher.addURI(authorities.providerAuthority, "CityWeather/deleteCityWeather", cityDeleteItem);
        uriMatcher.addURI(authorities.providerAuthority, "CityWeather/update", cityUpdateItem);
        uriMatcher.addURI(authorities.providerAuthority, "CityWeather/query", cityQueryItem);
        uriMatcher.addURI(authorities.providerAuthority, "UnitConfig/query", unitQueryItem);
        uriMatcher.addURI(authorities.providerAuthority, "UnitConfig/insert", unitInsertItem);
        uriMatcher.addURI(authorities.providerAuthority, "SDKConfig/query", configQueryItem);
        uriMatcher.addURI(authorities.providerAuthority, "SDKConfigManager/query", configQueryItem);
        uriMatcher.addURI(authorities.providerAuthority, "SDKConfig/insert", configinsertItem);
        uriMatcher.addURI(authorities.providerAuthority, "SDKConfigManager/insert", configinsertItem);
        SDKContext.getInstance().getSDKCityWeatherStorage().init(SDKContext.getContext());
        return false;
    }

    /**
     * City queries go through the storage object and are reshaped by convertCityCursor. Unit
     * queries read the LitePal table and are collapsed to one row, and config queries return the
     * raw table cursor. Unmatched URIs and a closed database give null, and getAuthorityUris uses
     * a null result as its signal to fall back to another authority.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case cityQueryItem:
                // The caller's projection goes straight to storage, with group-by and having
                // passed as null.
                cursor = SDKContext.getInstance().getSDKCityWeatherStorage().query(projection, selection, selectionArgs, null, null, sortOrder);
                cursor = convertCityCursor(cursor);
                return cursor;
            case unitQueryItem:
                Cursor weatherCursor = null;
                // When the database is closed this branch breaks out and the method returns the
                // still-null cursor.
                if (db.isOpen()) {
                    weatherCursor = db.query(weatherTableName, projection, selection, selectionArgs, null, null, sortOrder);
                    return convertWeatherCursor(weatherCursor);
                }
                break;
            case configQueryItem:
                if (db.isOpen()) {
                    cursor = db.query(configTableName, projection, selection, selectionArgs, null, null, sortOrder);
                }
                break;
        }
        return cursor;
    }

    /**
     * Returns the city id from selectionArgs[0] when storage changed a row, -1 when it changed
     * none or the URI does not match, and -2 when rows changed but the first argument is missing
     * or not an integer. updateCity passes this value to getCity as an id.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case cityUpdateItem:
                boolean updateWeather = false;
                boolean updateCity = false;
                boolean updateCurrent = false;
                // Each flag stays false when its key is missing.
                if (values.containsKey("updateweather")) {
                    updateWeather = values.getAsBoolean("updateweather");
                }

                if (values.containsKey("updatecity")) {
                    updateCity = values.getAsBoolean("updatecity");
                }
                if (values.containsKey("updatecurrent")) {
                    updateCurrent = values.getAsBoolean("updatecurrent");
                }
                // The flag keys travel inside values to storage along with the city columns; only
                // the notification logic below reads them here.
                int result = SDKContext.getInstance().getSDKCityWeatherStorage().update(getContext(), values, selection, selectionArgs);
                int cityId = -2;
                if (result <= 0) {
                    return -1;
                } else {
                    if (selectionArgs != null && selectionArgs.length > 0) {

                        try {
                            // selectionArgs are city Id
                            cityId = Integer.parseInt(selectionArgs[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int notifyCityId;
                    // Example: cityId 5 with updateCity true notifies update/-5, and a
                    // weather-only change notifies update/5. For cityId 0 the negation would still
                    // be 0, so -1 is sent instead.
                    if (updateCity || updateCurrent) {
                        // a negated id marks a city or current-city change
                        notifyCityId = cityId == 0 ? -1 : -cityId;
                    } else {
                        notifyCityId = cityId;
                    }
                    getContext().getContentResolver().notifyChange(ContentUris.withAppendedId(authorities.cityUpdateUri, notifyCityId), null);
                    // A city update wakes the other providers and broadcasts only when the current
                    // authority is the default one.
                    if (AuthorityManager.getInstance(getContext()).isCurrentDefault(getContext())) {
                        wakeProviders(getContext());
                        Intent intent = createSyncIntent("com.weather.sdk.weatherdata.sync.Data");
                        getContext().sendBroadcast(intent);
                    }
                    return cityId;
                }

        }
        return -1;
    }

    /**
     * Holds the default authority, the current authority and the list of all known authorities,
     * all built from the SDK sync manager's configs. The first getInstance call builds it with
     * that call's context, and later calls reuse the same instance whatever context they pass.
     */
    public static class AuthorityManager {
        /**
         * Volatile, so the double-checked locking in getInstance gives other threads a fully built
         * instance.
         */
        public static volatile AuthorityManager instance;
        public AuthorityUris currentAuthority;
        public List<AuthorityUris> authorityList = new ArrayList<>();
        public AuthorityUris defaultAuthority;

        /**
         * The default authority is fixed once here; refreshAuthorities then fills in the current
         * authority and the list.
         */
        public AuthorityManager(Context context) {
            defaultAuthority = new AuthorityUris(SDKContext.getInstance().getSDKSyncManager().getDefaultSyncConfig(context).authority);
            refreshAuthorities(context);
        }

        public static final AuthorityManager getInstance(Context context) {
            if (instance == null) {
                synchronized (AuthorityManager.class) {
                    if (instance == null) {
                        instance = new AuthorityManager(context);
                    }
                }
            }
            return instance;
        }

        public static class AuthorityUris {
            public String mAuthority;
            public String providerAuthority;//ContentProvider Authority
            public Uri wakeUri;
            public Uri cityDeleteUri;
            public Uri cityInsertUri;
            public Uri cityUri;
            public Uri cityQueryUri;
            public Uri cityUpdateUri;
            public Uri sdkConfigUri;
            public Uri sdkConfigQueryUri;
            public Uri sdkConfigInsertUri;
            public Uri unitConfigUri;
            public Uri unitConfigQueryUri;
            public Uri unitConfigInsertUri;

            public AuthorityUris(String authority) {
                mAuthority = authority;
                providerAuthority = authority + ".SDKContentProvider";
                String log = "----mAuthority---- " + providerAuthority;

                // The wake URI has the same fixed authority in every instance, so wakeProviders
                // queries that one URI once per listed authority.
                wakeUri = Uri.parse("content://com.weather.sdk.weatherdata.core" + ".AwakeContentProvider");
                Uri baseUri = Uri.parse("content://" + providerAuthority + "/");

                cityDeleteUri = Uri.parse("content://" + providerAuthority + "/" + "CityWeather/delete");
                cityInsertUri = Uri.parse("content://" + providerAuthority + "/" + "CityWeather/insert");
                cityUri = Uri.parse("content://" + providerAuthority + "/" + "CityWeather");
                cityQueryUri = Uri.parse("content://" + providerAuthority + "/" + "CityWeather/query");

                cityUpdateUri = Uri.parse("content://" + providerAuthority + "/" + "CityWeather/update");

                sdkConfigUri = Uri.parse("content://" + providerAuthority + "/" + "SDKConfig");
                sdkConfigQueryUri = Uri.parse("content://" + providerAuthority + "/" + "SDKConfig/query");
                sdkConfigInsertUri = Uri.parse("content://" + providerAuthority + "/" + "SDKConfig/insert");

                unitConfigUri = Uri.parse("content://" + providerAuthority + "/" + "UnitConfig");
                unitConfigQueryUri = Uri.parse("content://" + providerAuthority + "/" + "UnitConfig/query");
                unitConfigInsertUri = Uri.parse("content://" + providerAuthority + "/" + "UnitConfig/insert");
            }

            /**
             * Equality compares only the raw authority string, so two instances built from the
             * same string are equal even though each holds its own Uri objects.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj instanceof AuthorityUris) {
                    return TextUtils.equals(((AuthorityUris) obj).mAuthority, this.mAuthority);
                }
                return false;
            }

            @Override
            public String toString() {
                return mAuthority;
            }
        }

        /**
         * Returns a copy, so changes a caller makes to it never reach the manager's own list.
         */
        public List<AuthorityUris> getAuthorityList() {
            return new ArrayList<>(authorityList);
        }

        public AuthorityUris getCurrentAuthority() {
            return currentAuthority;
        }

        /**
         * 获取默认的Authority
         */
        public AuthorityUris getDefaultAuthority() {
            return defaultAuthority;
        }

        /**
         * 判断当前的直接Uri是否是默认
         */
        public boolean isCurrentDefault(Context context) {
            // False when either authority is missing; otherwise it compares the raw authority
            // strings, not the URIs.
            if (defaultAuthority != null && currentAuthority != null) {
                return TextUtils.equals(currentAuthority.mAuthority, defaultAuthority.mAuthority);
            }
            return false;
        }

        /**
         * Synchronized, so two refreshes cannot interleave their clear and add steps.
         */
        public synchronized void refreshAuthorities(Context context) {
            SyncConfig currentConfig = SDKContext.getInstance().getSDKSyncManager().getCurrentSyncConfig(context);
            String authority;
            //如果找不到最新的Authority，就使用App的包名
            if (currentConfig != null) {
                authority = currentConfig.authority;
            } else {
                authority = context.getPackageName();

            }
            // A new object replaces the old one, so any reference taken from getCurrentAuthority
            // earlier keeps the old value.
            currentAuthority = new AuthorityUris(authority);
            List<SyncConfig> list = SDKContext.getInstance().getSDKSyncManager().getSyncConfigs(context);
            // A null or empty config list leaves the list empty, and wakeProviders then queries
            // nothing.
            authorityList.clear();

            if (list != null && list.size() != 0) {
                for (SyncConfig syncConfig : list) {
                    authorityList.add(new AuthorityUris(syncConfig.authority));
                }
            }


        }
    }


    /**
     * Client side of the provider: it turns CityWeather and unit or config objects into
     * ContentValues, and cursors back into objects, resolving the target provider through
     * getAuthorityUris before most calls.
     */
    public static class CityWeatherHelper {


        /**
         * Returns the stored copy re-read by id rather than the argument. It returns null when
         * city is null, when the provider returns no URI, when the id is negative, or when the
         * resolver rejects the URI with IllegalArgumentException.
         */
        public CityWeather insertCity(Context context, CityWeather city, boolean updateWeather) {

            if (city == null) {
                return null;
            }
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            CityWeatherMiddleware cityWeatherMiddleware = new CityWeatherMiddleware(context, city);
            contentValues.put("cityid", -1);
            contentValues.put("citydata", cityWeatherMiddleware.cityData);
            contentValues.put("weatherdata", cityWeatherMiddleware.weatherData);
            contentValues.put("iscurrent", cityWeatherMiddleware.isCurrent);
            contentValues.put("updateweather", updateWeather);
            try {
                Uri authorityUri = this.getAuthorityUris(context, true).cityInsertUri;
                Uri uri = contentResolver.insert(authorityUri, contentValues);
                if (uri == null) {
                    return null;
                }

                // The provider appends the new id to the insert URI; for example, a URI ending in
                // CityWeather/insert/12 gives 12.
                int cityId = (int) ContentUris.parseId(uri);
                if (cityId >= 0) {
                    return getCity(context, cityId);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }
            return null;
        }


        /**
         * Querying a provider URI makes Android start the hosting provider if it is not running;
         * the returned cursors are not read.
         */
        public void wakeProviders(Context context) {
            List<AuthorityManager.AuthorityUris> list = AuthorityManager.getInstance(context).getAuthorityList();
            for (AuthorityManager.AuthorityUris authorityUris : list) {
                if (authorityUris != null) {
                    context.getContentResolver().query(authorityUris.wakeUri, null, null, null, null);
                }
            }
        }


        /**
         * Returns the argument on success. The provider returns the deleted id or -1, so only -1
         * signals failure, and that includes the case where no row matched.
         */
        public CityWeather deleteCity(Context context, CityWeather city) {
            try {
                int id = city.cityId;
                ContentResolver contentResolver = context.getContentResolver();
                Uri authorityUri = this.getAuthorityUris(context, true).cityDeleteUri;
                int result = contentResolver.delete(authorityUri, "cityid = ? ", new String[]{id + ""});
                if (result < 0) {
                    return null;
                }
                return city;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }
            return null;
        }


        public List<CityWeather> getAllCities(Context context) {
            return getCitiesById(context, -1);

        }


        /**
         * A negative id drops the filter and returns every city; getAllCities relies on this by
         * passing -1.
         */
        public final List<CityWeather> getCitiesById(Context context, int cityId) {
            String whereText = null;
            String[] args = null;
            if (cityId >= 0) {
                whereText = "cityid= ? ";
                args = new String[]{cityId + ""};
            }

            return queryCities(context, whereText, args);
        }


        /**
         * iscurrent is matched as the string 1 or 0.
         */
        public final List<CityWeather> getCitiesByCurrent(Context context, boolean isCurrent) {
            String whereText = "iscurrent= ? ";
            String[] args = new String[]{isCurrent ? "1" : "0"};
            return queryCities(context, whereText, args);
        }


        /**
         * If the current authority's provider returns null, the query is retried once against the
         * default authority; whatever comes back, null included, is handed to the storage factory
         * to convert.
         */
        public final List<CityWeather> queryCities(Context context, String where, String[] args) {
            Uri uri = this.getAuthorityUris(context, true).cityQueryUri;
            Cursor cursor = context.getContentResolver().query(uri, null, where, args, null);
            if (cursor == null) {
                uri = AuthorityManager.getInstance(context).getDefaultAuthority().cityQueryUri;
                cursor = context.getContentResolver().query(uri, null, where, args, null);
            }

            return CityWeatherStorageFactory.create(context).fromCursor(context, cursor);
        }


        /**
         * Returns the first match, or null when there is none.
         */
        public CityWeather getCity(Context context, int cityId) {
            List<CityWeather> cityList = getCitiesById(context, cityId);
            if (cityList != null && cityList.size() > 0) {
                return cityList.get(0);
            }
            return null;
        }


        public CityWeather getCurrentCity(Context context) {
            List<CityWeather> cityList = getCitiesByCurrent(context, true);
            if (cityList == null || cityList.size() <= 0) {
                return null;
            }
            return cityList.get(0);
        }

        /**
         * Looks up id 0 and otherwise falls back to a new CityWeather built from null, so the
         * result is never null.
         */
        public CityWeather getCityOrDefault(Context context) {
            CityWeather city = getCity(context, 0);
            if (city == null) {
                city = new CityWeather(null);
            }
            return city;
        }

        /**
         * @param isCurrent 是否使用当前应用对应的MainApp，false的情况下使用默认应用对应的MainApp
         */
        public final AuthorityManager.AuthorityUris getAuthorityUris(Context context, boolean isCurrent) {
            // With isCurrent false, the default authority is returned without any probe.
            if (!isCurrent) {
                return AuthorityManager.getInstance(context).getDefaultAuthority();
            }
            //默认返回currentAuthority
            AuthorityManager.AuthorityUris authorityUris = AuthorityManager.getInstance(context).getCurrentAuthority();
            Cursor cursor = context.getContentResolver().query(authorityUris.unitConfigQueryUri, null, null, null, null);
            if (cursor == null) {
                // A null probe cursor means the resolver found no provider or the provider
                // answered null. resetMainApp then runs, the current authority is read again and
                // probed once more, and only a second null falls back to the default.
                SDKContext.getInstance().resetMainApp();
                authorityUris = AuthorityManager.getInstance(context).getCurrentAuthority();
                cursor = context.getContentResolver().query(authorityUris.unitConfigQueryUri, null, null, null, null);
                if (cursor == null) {
                    authorityUris = AuthorityManager.getInstance(context).getDefaultAuthority();
                }
            }

            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }

            return authorityUris;
        }


        /**
         * Returns false for a null city or for one already marked current. Otherwise it clears the
         * flag on each currently flagged city, sets it on the target, and writes every change
         * through updateCity with updateCity and updateCurrent true, so each write notifies a
         * negated id.
         */
        public boolean setCurrentCity(Context context, CityWeather city) {

            if (city == null) {
                return false;
            }
            List<CityWeather> currentCities = getCitiesByCurrent(context, true);
            // Prefers the stored copy of the target, so stored data is written back; the argument
            // is used only when no stored row has its id.
            CityWeather currentCity = getCity(context, city.cityId);

            if (currentCity == null) {
                currentCity = city;
            }
            if (currentCities != null && currentCities.size() >= 0) {
                for (CityWeather currentCityWeather : currentCities) {
                    // The already-current check relies on CityWeather.equals.
                    if (currentCity.equals(currentCityWeather)) {
                        return false;
                    }
                    currentCityWeather.current = false;
                    updateCity(context, currentCityWeather, true, false, true);
                }

            }
            currentCity.current = true;
            updateCity(context, currentCity, true, false, true);
            return true;
        }


        /**
         * The three flags travel in the ContentValues and set the provider's notification id. The
         * result is the city re-read with the id the provider returns, or null for a null city, a
         * -1 result or IllegalArgumentException.
         */
        public CityWeather updateCity(Context context, CityWeather city,
                                      boolean updateCity, boolean updateWeather, boolean updateCurrent) {
            if (city == null) {
                return null;
            }
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            CityWeatherMiddleware cityWeatherMiddleware = new CityWeatherMiddleware(context, city);
            contentValues.put("cityid", cityWeatherMiddleware.cityId);
            contentValues.put("citydata", cityWeatherMiddleware.cityData);
            contentValues.put("weatherdata", cityWeatherMiddleware.weatherData);
            contentValues.put("iscurrent", cityWeatherMiddleware.isCurrent);

            contentValues.put("updatecity", updateCity);
            contentValues.put("updateweather", updateWeather);
            contentValues.put("updatecurrent", updateCurrent);
            try {
                Uri authorityUri = this.getAuthorityUris(context, true).cityUpdateUri;
                // The selection filters on cityid so the provider can parse the id from the first
                // selection argument.
                int result = contentResolver.update(authorityUri, contentValues, "cityid= ? ", new String[]{"" + cityWeatherMiddleware.cityId});
                if (result < 0) {
                    return null;
                }
                // result is the id returned by the provider's update, not a row count, so it can
                // be passed straight to getCity.
                return getCity(context, result);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }
            return null;
        }


        /**
         * Reads only the first row; with no rows or a null cursor, the returned unit keeps its
         * constructor values.
         */
        public SDKConfigUnit getSDKConfigUnit(Context context) {
            Uri authorityUri = this.getAuthorityUris(context, true).sdkConfigQueryUri;
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(authorityUri, null, null, null, null);

            SDKConfigUnit unit = new SDKConfigUnit();

            if (cursor != null && cursor.moveToFirst()) {
                long time = cursor.getLong(cursor.getColumnIndex(SDKConfigUnit.DB_COLUMN_NAME_AOTU_LOCATION_TIME));
                unit.setAutoLocationTime(time);

                time = cursor.getLong(cursor.getColumnIndex(SDKConfigUnit.DB_COLUMN_NAME_UPDATE_WEATHER_IIME));
                unit.setUpdateWeatherTime(time);

                time = cursor.getLong(cursor.getColumnIndex(SDKConfigUnit.DB_COLUMN_NAME_UPDATE_IIME));
                unit.setUpdateTime(time);


            }


            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return unit;
        }


        /**
         * The provider has already collapsed the table into one row holding the values of its last
         * row, so the first row is the whole answer.
         */
        public WeatherDataUnit getWeatherDataUnit(Context context) {
            Uri authorityUri = this.getAuthorityUris(context, true).unitConfigQueryUri;
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(authorityUri, null, null, null, null);

            WeatherDataUnit weatherDataUnit = new WeatherDataUnit();
            if (cursor != null && cursor.moveToFirst()) {
                String speed = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_SPEED));
                weatherDataUnit.setSpeed(speed);
                String temp = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_TEMP));
                weatherDataUnit.setTemp(temp);
                String distance = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_DISTANCE));
                weatherDataUnit.setDistance(distance);
                String pres = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_PRES));
                weatherDataUnit.setPres(pres);
                String prec = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_PREC));
                weatherDataUnit.setPrec(prec);
                String clock24 = cursor.getString(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_CLOCK_24));
                weatherDataUnit.setClock(clock24);
                long updateTime = cursor.getLong(cursor.getColumnIndex(WeatherDataUnit.DB_COLUMN_NAME_UPDATE_TIME));
                weatherDataUnit.setUpdateTime(updateTime);

            }


            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return weatherDataUnit;
        }


        /**
         * isSelf chooses both the target and the propagation. True writes to the default authority
         * and skips the provider's wake and broadcast; false writes to the current authority and
         * lets that provider broadcast the change.
         */
        public void saveSDKConfigUnit(Context context, SDKConfigUnit unit, boolean isSelf) {

            Uri sdkConfigInsertUri = this.getAuthorityUris(context, !isSelf).sdkConfigInsertUri;
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(SDKConfigUnit.DB_COLUMN_NAME_AOTU_LOCATION_TIME, unit.getAutoLocationTime());
            contentValues.put(SDKConfigUnit.DB_COLUMN_NAME_UPDATE_WEATHER_IIME, unit.getUpdateWeatherTime());
            contentValues.put(SDKConfigUnit.DB_COLUMN_NAME_UPDATE_IIME, unit.getUpdateTime());
            contentValues.put(WeatherDataUnit.IS_SELF, isSelf);


            contentResolver.insert(sdkConfigInsertUri, contentValues);
        }


        /**
         * Works like saveSDKConfigUnit but for display units; every column is put even when its
         * value is null, and IS_SELF is always included because the provider unboxes it.
         */
        public void saveWeatherDataUnit(Context context, WeatherDataUnit unit, boolean isSelf) {
            Uri unitConfigInsertUri = this.getAuthorityUris(context, !isSelf).unitConfigInsertUri;
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(WeatherDataUnit.DB_COLUMN_NAME_CLOCK_24, unit.getClock());
            contentValues.put(WeatherDataUnit.DB_COLUMN_NAME_DISTANCE, unit.getDistance());
            contentValues.put(WeatherDataUnit.DB_COLUMN_NAME_PREC, unit.getPrec());
            contentValues.put(WeatherDataUnit.DB_COLUMN_NAME_PRES, unit.getPres());
            contentValues.put(WeatherDataUnit.DB_COLUMN_NAME_SPEED, unit.getSpeed());
            contentValues.put(WeatherDataUnit.DB_COLUMN_NAME_TEMP, unit.getTemp());
            contentValues.put(WeatherDataUnit.DB_COLUMN_NAME_UPDATE_TIME, unit.getUpdateTime());
            contentValues.put(WeatherDataUnit.IS_SELF, isSelf);


            contentResolver.insert(unitConfigInsertUri, contentValues);
        }


    }
}
