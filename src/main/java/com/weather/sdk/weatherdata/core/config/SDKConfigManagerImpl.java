/*
 * Keeps one SDKConfigUnit in memory as the source for both refresh periods, loading it and writing
 * it back through SDKContentProvider.CityWeatherHelper. Setters change the unit, raise a
 * per-period flag and save. refreshSDKConfigUnit reloads the stored unit, merges it, and notifies
 * observers for each period that differs or was flagged, then clears both flags. sync runs a
 * refresh and forces a store when the merge marked the unit as changed.
 */
package com.weather.sdk.weatherdata.core.config;

import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.SDKContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringIds;

@Keep
public class SDKConfigManagerImpl extends SDKConfigManager {
    private static final String CONFIG_UPDATE_LOCATION = "sdk_config_update_location";
    private static final String CONFIG_UPDATE_WEATHER = "sdk_config_update_weather";
    /**
     * 自动定位频率
     */
    public static final int UPDATE_AUTO_LOCATION = 15 * 60 * 1000;
    /**
     * 更新天气频率
     */
    public static final long UPDATE_WEATHER = 3 * 60 * 60 * 1000;

    private static final long UPDATE_WEATHER_INTERVAL_MILLS_1h = 1 * 60 * 60 * 1000;
    private static final long UPDATE_WEATHER_INTERVAL_MILLS_30m = 30 * 60 * 1000;
    private static final long UPDATE_WEATHER_INTERVAL_MILLS_3h = 3 * 60 * 60 * 1000;
    private static final long UPDATE_WEATHER_INTERVAL_MILLS_6h = 6 * 60 * 60 * 1000;
    private static final int UPDATE_WEATHER_INTERVAL_RES_30m = StringIds._lib_weatherdata_refresh_time_30m;
    private static final int UPDATE_WEATHER_INTERVAL_RES_1h = StringIds._lib_weatherdata_refresh_time_1h;
    private static final int UPDATE_WEATHER_INTERVAL_RES_3h = StringIds._lib_weatherdata_refresh_time_3h;
    private static final int UPDATE_WEATHER_INTERVAL_RES_6h = StringIds._lib_weatherdata_refresh_time_6h;
    /**
     * Index i of this array matches index i of UPDATE_WEATHER_INTERVALS_RES; for example, index 2
     * holds 10,800,000 ms and the 3h label. The getters return these shared arrays themselves, so
     * a caller writing into one changes it for everyone.
     */
    private static final long[] UPDATE_WEATHER_INTERVALS_MILLS = {UPDATE_WEATHER_INTERVAL_MILLS_30m,
            UPDATE_WEATHER_INTERVAL_MILLS_1h, UPDATE_WEATHER_INTERVAL_MILLS_3h, UPDATE_WEATHER_INTERVAL_MILLS_6h};
    private static final int[] UPDATE_WEATHER_INTERVALS_RES = {UPDATE_WEATHER_INTERVAL_RES_30m,
            UPDATE_WEATHER_INTERVAL_RES_1h, UPDATE_WEATHER_INTERVAL_RES_3h, UPDATE_WEATHER_INTERVAL_RES_6h};

    private static volatile SDKConfigManager mInstance = null;

    /**
     * Set by setAutoLocationConfig so the next refresh notifies observers even when the reloaded
     * time equals the in-memory one, and cleared after a notifying refresh; mWeatherUpdated plays
     * the same role for the weather period.
     */
    private boolean mLocationUpdated;
    private Object OBSERVER_LOCK = new Object();
    private List<ConfigObserver> mObservers = new ArrayList<ConfigObserver>();
    private SDKConfigUnit mSDKConfigUnit;
    private boolean mWeatherUpdated;

    /**
     * The first refresh finds mSDKConfigUnit null, so it adopts the loaded unit without notifying
     * anyone.
     */
    private SDKConfigManagerImpl() {
        refreshSDKConfigUnit();
    }

    private synchronized void updateSettting(final Context context, boolean forceStore) {
        new SDKContentProvider.CityWeatherHelper().saveSDKConfigUnit(context, mSDKConfigUnit, forceStore);
    }

    @Override
    public final long getAutoLocationConfig(final Context context) {
        return mSDKConfigUnit.getAutoLocationTime();
    }

    @Override
    public final long getAutoUpdateWeatherConfig(final Context context) {
        return mSDKConfigUnit.getUpdateWeatherTime();
    }

    @Override
    public final long[] getUpdateWeatherIntervalsMills() {
        return UPDATE_WEATHER_INTERVALS_MILLS;
    }

    @Override
    public final int[] getUpdateWeatherIntervalsRes() {
        return UPDATE_WEATHER_INTERVALS_RES;
    }

    @Override
    public final synchronized SDKConfigManager refreshSDKConfigUnit() {
        synchronized (this) {
            final Context context = SDKContext.getContext();
            SDKConfigUnit newSDKConfigUnit = new SDKContentProvider.CityWeatherHelper().getSDKConfigUnit(context);

            if (mSDKConfigUnit == null) {
                mSDKConfigUnit = newSDKConfigUnit;
            } else if (newSDKConfigUnit != null) {
                // A period counts as changed if the loaded value differs from the current one or,
                // when they match, if its setter flag is still set; for example, current 900,000,
                // loaded 900,000 and mLocationUpdated true give true.
                final boolean updateAutolocation = (mSDKConfigUnit.getAutoLocationTime()
                            == newSDKConfigUnit.getAutoLocationTime()) ? mLocationUpdated : true;
                final boolean updateWeatherLocation = (mSDKConfigUnit.getUpdateWeatherTime()
                        == newSDKConfigUnit.getUpdateWeatherTime()) ? mWeatherUpdated : true;
                // The comparisons above must run before this merge, because updateData overwrites
                // the current values.
                mSDKConfigUnit.updateData(newSDKConfigUnit);

                if (updateAutolocation || updateWeatherLocation) {
                    // Observers receive the merged values read after updateData, and each observer
                    // is called once per qualifying period.
                    for (ConfigObserver observer : mObservers) {
                        if (updateAutolocation) {
                            observer.onAutoLocationChanged(context, mSDKConfigUnit.getAutoLocationTime());
                        }

                        if (updateWeatherLocation) {
                            observer.onUpdateWeatherChanged(context, mSDKConfigUnit.getUpdateWeatherTime());
                        }
                    }

                    // 恢复
                    mLocationUpdated = false;
                    mWeatherUpdated = false;
                }
            }
        }

        return this;
    }

    @Override
    public final synchronized void registerConfigObserver(final Context context, final ConfigObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (OBSERVER_LOCK) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    @Override
    public final void setAutoLocationConfig(long newAutoLocationTime) {
        // This method takes no Context, so it uses SDKContext's for the save.
        final Context context = SDKContext.getContext();

        mSDKConfigUnit.setAutoLocationTime(newAutoLocationTime);
        mLocationUpdated = true;
        // Saves without forcing; the flag set just before makes the next refresh announce the
        // change.
        updateSettting(context, false);
    }

    @Override
    public final void setAutoUpdateWeatherConfig(final Context context, long newUpdateWeatherTime) {
        mSDKConfigUnit.setUpdateWeatherTime(newUpdateWeatherTime);
        mWeatherUpdated = true;
        updateSettting(context, false);
    }

    /**
     * 重新读取配置，若与存储的不同则强制写回
     */
    @Override
    public final void sync() {
        final Context context = SDKContext.getContext();

        refreshSDKConfigUnit();
        // needUpdate is set only by updateData when the loaded unit's updateTime differs; it is
        // reset before saving so a later sync does not store again without a new difference.
        if (mSDKConfigUnit.needUpdate) {
            mSDKConfigUnit.needUpdate = false;
            updateSettting(context, true);
        }
    }

    @Override
    public final synchronized void unregisterConfigObserver(final Context context, final ConfigObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (OBSERVER_LOCK) {
            // Removing an observer that is not registered does nothing.
            mObservers.remove(observer);
        }
    }
}
