/*
 * Declares the SDK refresh settings: an auto-location period and a weather-update period, plus the
 * selectable weather intervals with matching string resource ids. Callers reach an implementation
 * only through getInstance, and registered observers are told when either period changes.
 */
package com.weather.sdk.weatherdata.core.config;

import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

@Keep
public abstract class SDKConfigManager {
    /**
     * Each callback receives the period's new value, not the old one.
     */
    public static interface ConfigObserver {
        public void onAutoLocationChanged(final Context context, long newAutoLocationTime);
        public void onUpdateWeatherChanged(final Context context, long newUpdateWeatherTime);
    }

    /**
     * Delegates to ImplUtil, so which subclass is returned depends on how that lookup is set up.
     */
    public static SDKConfigManager getInstance() {
        return ImplUtil.getInstance(SDKConfigManager.class);
    }

    public abstract long getAutoLocationConfig(final Context context);
    public abstract long getAutoUpdateWeatherConfig(final Context context);
    public abstract long[] getUpdateWeatherIntervalsMills();
    public abstract int[] getUpdateWeatherIntervalsRes();
    public abstract SDKConfigManager refreshSDKConfigUnit();
    public abstract void registerConfigObserver(final Context context, final ConfigObserver observer);
    public abstract void setAutoLocationConfig(long newAutoLocationTime);
    public abstract void setAutoUpdateWeatherConfig(final Context context, long newUpdateWeatherTime);
    public abstract void sync();
    public abstract void unregisterConfigObserver(final Context context, final ConfigObserver observer);

}
