/*
 * Persistent record of the two refresh periods plus the time of their last local edit, stored
 * through the DataSupportPatch base. Both period setters stamp updateTime with the current clock,
 * and updateData uses that stamp to decide whether a loaded copy should replace the periods.
 */
package com.weather.sdk.weatherdata.core.config;

import com.weather.sdk.weatherdata.core.DataSupportPatch;

import org.litepal.annotation.Column;

public class SDKConfigUnit extends DataSupportPatch {
    /**
     * Column(ignore = true) keeps these static names and needUpdate out of the stored columns.
     */
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_AOTU_LOCATION_TIME = "autolocationtime";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_UPDATE_IIME = "updatetime";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_UPDATE_WEATHER_IIME = "updateweathertime";

    @Column(ignore = true)
    public boolean needUpdate;
    /**
     * Defaults are 900,000 ms and 10,800,000 ms, taken from the manager's constants.
     */
    private long autoLocationTime = SDKConfigManagerImpl.UPDATE_AUTO_LOCATION;
    private long updateTime;
    private long updateWeatherTime = SDKConfigManagerImpl.UPDATE_WEATHER;

    public long getAutoLocationTime() {
        return autoLocationTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUpdateWeatherTime() {
        return updateWeatherTime;
    }

    public void setAutoLocationTime(long autoLocationTime) {
        this.autoLocationTime = autoLocationTime;
        updateTime = System.currentTimeMillis();
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateWeatherTime(long updateWeatherTime) {
        this.updateWeatherTime = updateWeatherTime;
        updateTime = System.currentTimeMillis();
    }

    /**
     * 修改时间与当前实例的修改时间不同的时候执行更新
     */
    public void updateData(SDKConfigUnit newValue) {
        // Only the two periods are copied, and updateTime keeps its own value; for example, a
        // local stamp of 100 and a loaded stamp of 200 copy both periods and set needUpdate, while
        // equal stamps change nothing.
        if (newValue != null && newValue.updateTime != this.updateTime) {
            needUpdate = true;

            this.autoLocationTime = newValue.autoLocationTime;
            this.updateWeatherTime = newValue.updateWeatherTime;
        }
    }
}
