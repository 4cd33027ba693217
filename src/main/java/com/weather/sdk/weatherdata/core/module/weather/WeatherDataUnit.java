/*
 * Holds one persisted set of display units: temperature, clock, distance, speed, pressure and
 * precipitation, stored as strings, plus the time of the last change. Each getter fills an empty
 * field from a process-wide default, PrefsDefaultUnit, which reads Prefs with fixed fallbacks.
 * Each unit setter stamps updateTime. setDefaultUnit copies a provider's units into Prefs only
 * when the provider's version is newer. updateData pulls the fields from another instance whenever
 * the update times differ and flags needUpdate.
 */
package com.weather.sdk.weatherdata.core.module.weather;

import android.content.Context;
import android.text.TextUtils;

import com.weather.sdk.weatherdata.core.DataSupportPatch;
import com.weather.sdk.weatherdata.core.SDKContext;

import org.litepal.annotation.Column;

import unnamed.WeatherUnitDefault;
import unnamed.Prefs;

public class WeatherDataUnit extends DataSupportPatch {
    /**
     * Fields marked with LitePal's Column ignore are not mapped to database columns.
     */
    @Column(ignore = true)
    public static String IS_SELF = "is_self";

    @Column(ignore = true)
    public static String DB_COLUMN_NAME_UPDATE_TIME = "updatetime";


    @Column(ignore = true)
    private static PrefsDefaultUnit sUnitDeafult;

    /**
     * Double-checked creation under the class lock. Callers always get the single PrefsDefaultUnit
     * and never an external provider.
     */
    public static WeatherUnitDefault getDefaultUnit() {
        if (sUnitDeafult == null) {
            synchronized (WeatherDataUnit.class) {
                if (sUnitDeafult == null) {
                    sUnitDeafult = new PrefsDefaultUnit();
                }
            }
        }
        return sUnitDeafult;
    }

    /**
     * A null provider is ignored. The provider's values are copied into Prefs, not installed, so
     * getDefaultUnit keeps returning PrefsDefaultUnit. For example, a stored version of 0 and a
     * provider version of 2 copies all six units and records 2; a later provider at version 2 or
     * lower changes nothing.
     */
    public static void setDefaultUnit(Context context, WeatherUnitDefault provider) {
        if (provider == null) {
            return;
        }
        if (sUnitDeafult == null) {
            synchronized (WeatherDataUnit.class) {
                if (sUnitDeafult == null) {
                    sUnitDeafult = new PrefsDefaultUnit();
                }
            }
        }
        if (sUnitDeafult.getVersion(context) < provider
                .getVersion(context)) {
            sUnitDeafult.setVersion(context, provider.getVersion(context));
            sUnitDeafult.setSpeedUnit(context, provider.getSpeedUnit(context));
            sUnitDeafult.setTempUnit(context, provider.getTempUnit(context));
            sUnitDeafult.setDistanceUnit(context, provider.getDistanceUnit(context));
            sUnitDeafult.setPresUnit(context, provider.getPresUnit(context));
            sUnitDeafult.setPrecUnit(context, provider.getPrecUnit(context));
            sUnitDeafult.setClockUnit(context, provider.getClockUnit(context));

        }
    }

    /**
     * Not persisted. updateData sets it to true when it copies, and nothing in this class clears
     * it.
     */
    @Column(ignore = true)
    public boolean needUpdate;

    /**
     * Each unit has an _OLD name and a _str name. The _str names match the private fields below.
     */
    public static String DB_COLUMN_NAME_TEMP_OLD = "temp_";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_TEMP = "temp_str";

    public static String DB_COLUMN_NAME_DISTANCE_OLD = "distance";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_DISTANCE = "distance_str";

    public static String DB_COLUMN_NAME_SPEED_OLD = "speed";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_SPEED = "speed_str";

    public static String DB_COLUMN_NAME_PRES_OLD = "pres";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_PRES = "pres_str";

    public static String DB_COLUMN_NAME_PREC_OLD = "prec";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_PREC = "prec_str";

    public static String DB_COLUMN_NAME_CLOCK_24_OLD = "clock_24";
    @Column(ignore = true)
    public static String DB_COLUMN_NAME_CLOCK_24 = "clock_24_str";


    /**
     * A null or empty field means no unit has been chosen. The getters replace it with the default
     * on first read.
     */
    private String temp_str;
    private String clock_24_str;

    private String distance_str;
    private String speed_str;
    private String pres_str;
    private String prec_str;
    /**
     * Milliseconds from System.currentTimeMillis, set by every unit setter. updateData tests it
     * for difference, not for order.
     */
    private long updateTime;

    public String getClock() {
        // The default is written back into the field, so once read it stays even if the default in
        // Prefs changes later.
        if (TextUtils.isEmpty(clock_24_str)) {
            clock_24_str = getDefaultUnit().getClockUnit(SDKContext.getContext());
        }
        return clock_24_str;
    }

    public String getDistance() {
        if (TextUtils.isEmpty(distance_str)) {
            distance_str = getDefaultUnit().getDistanceUnit(SDKContext.getContext());
        }
        return distance_str;
    }

    public String getPrec() {
        if (TextUtils.isEmpty(prec_str)) {
            prec_str = getDefaultUnit().getPrecUnit(SDKContext.getContext());
        }
        return prec_str;
    }

    public String getPres() {
        if (TextUtils.isEmpty(pres_str)) {
            pres_str = getDefaultUnit().getPresUnit(SDKContext.getContext());
        }
        return pres_str;
    }

    public String getSpeed() {
        if (TextUtils.isEmpty(speed_str)) {
            speed_str = getDefaultUnit().getSpeedUnit(SDKContext.getContext());
        }
        return speed_str;
    }

    public String getTemp() {
        if (TextUtils.isEmpty(temp_str)) {
            temp_str = getDefaultUnit().getTempUnit(SDKContext.getContext());
        }
        return temp_str;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Every unit setter also refreshes updateTime, so updateData on another instance detects the
     * change.
     */
    public void setClock(String clock_24_str) {
        this.clock_24_str = clock_24_str;
        this.updateTime = System.currentTimeMillis();
    }

    public void setDistance(String distance_str) {
        this.distance_str = distance_str;
        this.updateTime = System.currentTimeMillis();
    }

    public void setPrec(String prec_str) {
        this.prec_str = prec_str;
        this.updateTime = System.currentTimeMillis();
    }

    public void setPres(String pres_str) {
        this.pres_str = pres_str;
        this.updateTime = System.currentTimeMillis();
    }

    public void setSpeed(String speed_str) {
        this.speed_str = speed_str;
        this.updateTime = System.currentTimeMillis();
    }

    public void setTemp(String temp_str) {
        this.temp_str = temp_str;
        this.updateTime = System.currentTimeMillis();
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Copies the raw fields instead of using the getters, so empty units stay empty and still fall
     * back when read. Any difference in time triggers the copy: this at 100 and wd at 90 still
     * copies. Taking over wd's time stops the same copy from happening again.
     */
    public void updateData(WeatherDataUnit wd) {
        if (wd == null) {
            return;
        }
        long time = wd.getUpdateTime();
        if (time != this.getUpdateTime()) {
            needUpdate = true;
            this.temp_str = wd.temp_str;
            this.distance_str = wd.distance_str;
            this.speed_str = wd.speed_str;
            this.pres_str = wd.pres_str;
            this.prec_str = wd.prec_str;
            this.clock_24_str = wd.clock_24_str;
            this.updateTime = time;
        }
    }

    /**
     * Keeps units in Prefs under fixed keys. Each getter supplies the fallback for an absent key;
     * for example, temp falls back to ℃.
     */
    public final static class PrefsDefaultUnit implements WeatherUnitDefault {
        public PrefsDefaultUnit() {

        }

        @Override
        public String getClockUnit(Context context) {
            return Prefs.getInstance().getString("clock24", "24小时制");
        }

        @Override
        public String getPrecUnit(Context context) {
            return Prefs.getInstance().getString("prec", "mm");
        }

        @Override
        public String getDistanceUnit(Context context) {
            return Prefs.getInstance().getString("distance", "Km");
        }

        @Override
        public String getSpeedUnit(Context context) {
            return Prefs.getInstance().getString("speed", "mph");
        }

        @Override
        public String getTempUnit(Context context) {
            return Prefs.getInstance().getString("temp", "℃");
        }

        @Override
        public String getPresUnit(Context context) {
            return Prefs.getInstance().getString("pres", "kPa");
        }

        @Override
        public int getVersion(Context context) {
            // Returns 0 when no version has been stored, so the first provider with a positive
            // version passes the check in setDefaultUnit.
            return Prefs.getInstance().getInt("version", 0);
        }

        public void setVersion(Context context, int version) {
            Prefs.getInstance().putInt("version", version);
        }


        /**
         * The keys written here match the ones the getters read. A change shows up in any
         * WeatherDataUnit whose field for that unit is still empty.
         */
        public void setTempUnit(Context context, String unit) {
            Prefs.getInstance().putString("temp", unit);
        }

        public void setSpeedUnit(Context context, String unit) {
            Prefs.getInstance().putString("speed", unit);
        }

        public void setPresUnit(Context context, String unit) {
            Prefs.getInstance().putString("pres", unit);
        }

        public void setPrecUnit(Context context, String unit) {
            Prefs.getInstance().putString("prec", unit);
        }

        public void setDistanceUnit(Context context, String unit) {
            Prefs.getInstance().putString("distance", unit);
        }

        public void setClockUnit(Context context, String unit) {
            Prefs.getInstance().putString("clock24", unit);
        }
    }
}
