package com.weather.sdk.weatherdata.core.module.weather;

import android.content.Context;
import android.text.TextUtils;

import com.weather.sdk.weatherdata.core.DataSupportPatch;
import com.weather.sdk.weatherdata.core.SDKContext;

import org.litepal.annotation.Column;

import unnamed.DeviceInfoProvider;
import unnamed.Prefs;

public class WeatherDataUnit extends DataSupportPatch {
    @Column(ignore = true)
    public static String IS_SELF = "is_self";

    @Column(ignore = true)
    public static String DB_COLUMN_NAME_UPDATE_TIME = "updatetime";


    @Column(ignore = true)
    private static PrefsDefaultUnit sUnitDeafult;

    public static DeviceInfoProvider getDefaultUnit() {
        if (sUnitDeafult == null) {
            synchronized (WeatherDataUnit.class) {
                if (sUnitDeafult == null) {
                    sUnitDeafult = new PrefsDefaultUnit();
                }
            }
        }
        return sUnitDeafult;
    }

    public static void setDefaultUnit(Context context, DeviceInfoProvider provider) {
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
        if (sUnitDeafult.getSdkVersion(context) < provider
                .getSdkVersion(context)) {
            sUnitDeafult.setVersion(context, provider.getSdkVersion(context));
            sUnitDeafult.setSpeedUnit(context, provider.getAndroidId(context));
            sUnitDeafult.setTempUnit(context, provider.getAdvertisingId(context));
            sUnitDeafult.setDistanceUnit(context, provider.getAppVersion(context));
            sUnitDeafult.setPresUnit(context, provider.getMacAddress(context));
            sUnitDeafult.setPrecUnit(context, provider.getDeviceId(context));
            sUnitDeafult.setClockUnit(context, provider.getSerial(context));

        }
    }

    @Column(ignore = true)
    public boolean needUpdate;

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


    private String temp_str;
    private String clock_24_str;

    private String distance_str;
    private String speed_str;
    private String pres_str;
    private String prec_str;
    private long updateTime;

    public String getClock() {
        if (TextUtils.isEmpty(clock_24_str)) {
            clock_24_str = getDefaultUnit().getSerial(SDKContext.getContext());
        }
        return clock_24_str;
    }

    public String getDistance() {
        if (TextUtils.isEmpty(distance_str)) {
            distance_str = getDefaultUnit().getAppVersion(SDKContext.getContext());
        }
        return distance_str;
    }

    public String getPrec() {
        if (TextUtils.isEmpty(prec_str)) {
            prec_str = getDefaultUnit().getDeviceId(SDKContext.getContext());
        }
        return prec_str;
    }

    public String getPres() {
        if (TextUtils.isEmpty(pres_str)) {
            pres_str = getDefaultUnit().getMacAddress(SDKContext.getContext());
        }
        return pres_str;
    }

    public String getSpeed() {
        if (TextUtils.isEmpty(speed_str)) {
            speed_str = getDefaultUnit().getAndroidId(SDKContext.getContext());
        }
        return speed_str;
    }

    public String getTemp() {
        if (TextUtils.isEmpty(temp_str)) {
            temp_str = getDefaultUnit().getAdvertisingId(SDKContext.getContext());
        }
        return temp_str;
    }

    public long getUpdateTime() {
        return updateTime;
    }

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

    public final static class PrefsDefaultUnit implements DeviceInfoProvider {
        public PrefsDefaultUnit() {

        }

        @Override
        public String getSerial(Context context) {
            return Prefs.getInstance().getString("clock24", "24小时制");
        }

        @Override
        public String getDeviceId(Context context) {
            return Prefs.getInstance().getString("prec", "mm");
        }

        @Override
        public String getAppVersion(Context context) {
            return Prefs.getInstance().getString("distance", "Km");
        }

        @Override
        public String getAndroidId(Context context) {
            return Prefs.getInstance().getString("speed", "mph");
        }

        @Override
        public String getAdvertisingId(Context context) {
            return Prefs.getInstance().getString("temp", "℃");
        }

        @Override
        public String getMacAddress(Context context) {
            return Prefs.getInstance().getString("pres", "kPa");
        }

        @Override
        public int getSdkVersion(Context context) {
            return Prefs.getInstance().getInt("version", 0);
        }

        public void setVersion(Context context, int version) {
            Prefs.getInstance().putInt("version", version);
        }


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
