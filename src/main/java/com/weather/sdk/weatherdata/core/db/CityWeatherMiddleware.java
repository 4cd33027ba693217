package com.weather.sdk.weatherdata.core.db;

import android.content.Context;
import android.text.TextUtils;

import com.weather.sdk.weatherdata.core.DataSupportPatch;
import com.weather.sdk.weatherdata.core.SDKContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.annotation.Column;

import unnamed.CityWeather;
import unnamed.LocationInfo;
import unnamed.WarningColorUtil;
import unnamed.WeatherData;
import unnamed.WeatherParser;

/**
 * city weather database middle layer,CityWeather used to store on local database
 */
public class CityWeatherMiddleware extends DataSupportPatch {

    /**
     * Only exactly 1 reads back as current; any other stored value is treated as not current.
     */
    public static final int DB_VALUE_IS_CURRENT = 1;//true
    public static final int DB_VALUE_NOT_CURRENT = 0;//false

    public static final String DB_COLUMN_UPDATA_CURRENT = "updatecurrent";
    public static final String DB_COLUMN_UPDATA_CITY = "updatecity";
    public static final String DB_COLUMN_UPDATA_WEATHER = "updateweather";
    public static final String DB_COLUMN_NAME_CITYDATA = "citydata";
    public static final String DB_COLUMN_NAME_WEATHERDATA = "weatherdata";
    public static final String DB_COLUMN_NAME_IS_CURRENT = "iscurrent";
    public static final String DB_COLUMN_NAME_CITYID = "cityid";

    /** older column names */
    public static final String DB_COLUMN_UPDATA_WEATHER_OLD = "update_weather";
    public static final String DB_COLUMN_NAME_CITYDATA_OLD = "citydatares";
    public static final String DB_COLUMN_NAME_WEATHERDATA_OLD = "weatherdatares";

    public static final String DB_CLEAR_AUTO_ADD = "-4";
    public static final String DB_CLEAR_DATA = "-5";


    public int isCurrent;
    public String cityData;
    public String weatherData;
    /**
     * Unique column, so two rows with the same cityId cannot be stored.
     */
    @Column(defaultValue = "0", unique = true)
    public int cityId;

    public boolean needWeather;

    /**
     * used to automatically new object created by the database framework
     */
    public CityWeatherMiddleware() {
        // Fields start from a blank CityWeather, so every column has a value before the framework
        // fills in the stored ones.
        this(SDKContext.getContext(), new CityWeather());
    }

    /**
     *
     * @param context application environment one
     * @param object need convert object one
     */
    public CityWeatherMiddleware(Context context, CityWeather object) {
        // The given object is serialized into the column fields at once; a null object leaves them
        // at their defaults.
        recoveryCityWeather(context, object);
    }

    /**
     * Builds a new CityWeather from the stored columns. Parse failures in createCity or
     * createWeather are ignored, so the result may be only partly filled.
     */
    public CityWeather createCityWeather(Context context) {
        CityWeather cityWeather = new CityWeather();

        cityWeather.cityId = cityId;
        cityWeather.needWeather = needWeather;
        cityWeather.current = (isCurrent == DB_VALUE_IS_CURRENT);

        // Location and weather are created only if the new object does not already carry them.
        if (cityWeather.location == null) {
            cityWeather.location = new LocationInfo(context);
        }
        createCity(context, cityWeather.location);

        if (cityWeather.weather == null) {
            cityWeather.weather = new WeatherData(context);
        }
        createWeather(context, cityWeather.weather);

        return cityWeather;
    }

    /**
     * Copies a CityWeather into the column fields. Returns false and changes nothing on null
     * input, but the result of the city and weather steps is not reported.
     */
    public boolean recoveryCityWeather(Context context, CityWeather object){
        if(object == null) {
            return false;
        }

        cityId = object.cityId;
        needWeather = object.needWeather;
        isCurrent = object.current ? DB_VALUE_IS_CURRENT : DB_VALUE_NOT_CURRENT;
        // The city must be serialized first: recoveryWeather does nothing while cityData is still
        // null.
        recoveryCity(context, object.location);
        recoveryWeather(context, object.weather);

        return true;
    }

    /**
     * The JSON key names here form the stored format and must match those read in createCity.
     * Renaming one makes existing rows read back as defaults. This uses a plain JSONObject, so a
     * NaN or infinite latitude or longitude throws, and the method returns false with cityData
     * unchanged.
     */
    public boolean recoveryCity(Context context, LocationInfo info){
        if(info == null) {
            return false;
        }

        try {
            final JSONObject city = new JSONObject();

            city.put("cityName", info.name);
            city.put("longName", info.displayName);
            city.put("shownAddressName", info.shortName);

            city.put("lat", info.latitude);
            city.put("lng", info.longitude);

            city.put("lastUpdateTimeMills", info.lastUpdated);

            final JSONObject cache = new JSONObject();
            cache.put("l_id", info.cache.id);
            cache.put("lat", info.cache.latitude);
            cache.put("lng", info.cache.longitude);

            // The cache fields are nested under "lId" rather than stored at the top level.
            city.put("lId", cache);

            cityData = city.toString();

        } catch ( JSONException e ) {
            return false;
        }
        return true;
    }

    /**
     * Fills info from cityData. Returns false when there is no stored city or no target. Missing
     * keys give NaN for doubles, 0 for longs and "" for strings.
     */
    private boolean createCity(Context context, LocationInfo info){
        if (TextUtils.isEmpty(cityData) || info == null) {
            return false;
        }

        try {
            final JSONObject city = new JSONObject(cityData);
            if(info != null) {
                info.latitude = city.optDouble("lat");
                info.longitude = city.optDouble("lng");
                info.name = city.optString("cityName");
                info.shortName = city.optString("shownAddressName");
                info.displayName = city.optString("longName");
                info.lastUpdated = city.optLong("lastUpdateTimeMills");
                // Rows without an "lId" object leave the existing cache values untouched.
                final JSONObject cache = city.optJSONObject("lId");
                if(cache != null) {
                    info.cache.id = cache.optLong("l_id");
                    info.cache.latitude = cache.optDouble("lat");
                    info.cache.longitude = cache.optDouble("lng");
                }

            }
        } catch ( JSONException e ) {
            return false;
        }
        return true;
    }

    /**
     * Serializes weather into weatherData. Key names, including short ones like "c" and "upt", are
     * the stored format and must match createWeather.
     */
    public boolean recoveryWeather(Context context, WeatherData weather){
        if(cityData == null) {
            return false;
        }

        try {
            // SafeJsonObject turns NaN or infinite numbers into -999 instead of throwing, so one
            // bad reading does not lose the whole record.
            final SafeJsonObject root = new SafeJsonObject();

            root.put("updateTime", weather.updateTime);
            root.put("gmtOffsetMills", weather.timeOffset);

            root.put("canUse", weather.fresh);


            //current
            if(weather.current != null) {
                final JSONObject current = new SafeJsonObject();

                if(weather.current.airQuality != null) {
                    final JSONObject aqi = new SafeJsonObject();
                    aqi.put("name", weather.current.airQuality.name);
                    aqi.put("aqi", weather.current.airQuality.aqi);

                    if(weather.current.airQuality.normal != null) {
                        final JSONObject normal = new SafeJsonObject();
                        normal.put("pm10", weather.current.airQuality.normal.pm10);
                        normal.put("pm25", weather.current.airQuality.normal.pm25);
                        normal.put("co", weather.current.airQuality.normal.co);
                        normal.put("so2", weather.current.airQuality.normal.so2);
                        normal.put("o3", weather.current.airQuality.normal.o3);
                        normal.put("no2", weather.current.airQuality.normal.no2);
                        aqi.put("normal", normal);
                    }

                    if(weather.current.airQuality.density != null) {
                        final JSONObject density = new SafeJsonObject();
                        density.put("pm10", weather.current.airQuality.density.pm10);
                        density.put("pm25", weather.current.airQuality.density.pm25);
                        density.put("co", weather.current.airQuality.density.co);
                        density.put("so2", weather.current.airQuality.density.so2);
                        density.put("o3", weather.current.airQuality.density.o3);
                        density.put("no2", weather.current.airQuality.density.no2);
                        aqi.put("density", density);
                    }

                    aqi.put("updateTime", weather.current.airQuality.updateTime);

                    current.put("aqi", aqi);
                }

                current.put("observationTime", weather.current.observationTime);
                current.put("station", weather.current.station);
                current.put("stationDist", weather.current.stationDist);

                current.put("temperature", weather.current.temperature);
                current.put("forecaCode", weather.current.forecaCode);
                current.put("weatherText", weather.current.weatherText);
                current.put("weatherIcon", weather.current.weatherIcon);

                current.put("uvIndex", weather.current.uvIndex);
                current.put("realFeel", weather.current.realFeel);
                current.put("windSpeed", weather.current.windSpeed);
                current.put("windDirection", weather.current.windDirection);
                current.put("windGusts", weather.current.windGusts);
                current.put("humidity", weather.current.humidity);
                current.put("pressure", weather.current.pressure);
                current.put("visibility", weather.current.visibility);

                current.put("precipitationOverSix", weather.current.precipitationOverSix);
                current.put("dewPoint", weather.current.dewPoint);
                current.put("prestend", weather.current.prestend);

                current.put("c", weather.current.code);

                root.put("currentConditions", current);
            }


            //days
            final JSONArray days = new JSONArray();
            // A null list still writes an empty "dayForecast" array, so the key is always present.
            for(int i = 0; weather.days != null && i < weather.days.size(); i++) {
                final JSONObject day = new SafeJsonObject();
                final WeatherData.DayForecast df = weather.days.get(i);

                day.put("dayCode", df.dayCode);

                day.put("sunRise", df.sunRise);
                day.put("sunSet", df.sunSet);


                day.put("gmtMills", df.gmtMills);
                day.put("gmtOffsetMills", df.gmtOffsetMills);
                day.put("gmtSunriseMills",df.gmtSunriseMills);
                day.put("gmtSunsetMills", df.gmtSunsetMills);


                if(df.dayTime != null) {
                    final JSONObject dayTime = new SafeJsonObject();
                    dayTime.put("forecaCode", df.dayTime.forecaCode);
                    dayTime.put("txtShort", df.dayTime.txtShort);
                    dayTime.put("weatherIcon", df.dayTime.weatherIcon);
                    dayTime.put("highTemperature", df.dayTime.highTemperature);
                    dayTime.put("lowTemperature", df.dayTime.lowTemperature);
                    dayTime.put("windSpeed", df.dayTime.windSpeed);
                    dayTime.put("windDirection", df.dayTime.windDirection);
                    day.put("dayTime", dayTime);
                }

                if(df.nightTime != null) {
                    final JSONObject nightTime = new SafeJsonObject();
                    nightTime.put("forecaCode", df.nightTime.forecaCode);
                    nightTime.put("txtShort", df.nightTime.txtShort);
                    nightTime.put("weatherIcon", df.nightTime.weatherIcon);
                    nightTime.put("highTemperature", df.nightTime.highTemperature);
                    nightTime.put("lowTemperature", df.nightTime.lowTemperature);
                    nightTime.put("windSpeed", df.nightTime.windSpeed);
                    nightTime.put("windDirection", df.nightTime.windDirection);
                    day.put("nightTime", nightTime);
                }

                day.put("observationTime", df.observationTime);
                day.put("precipitation", df.precipitation);
                day.put("probabilityOfPrecipitation", df.probabilityOfPrecipitation);
                day.put("probabilityOfThunder", df.probabilityOfThunder);

                day.put("dayLength", df.dayLength);
                day.put("monRise", df.monRise);
                day.put("monSet", df.monSet);
                day.put("moonPhase", df.moonPhase);
                day.put("uvIndex", df.uvIndex);
                day.put("cloudAvg", df.cloudAvg);
                day.put("pressure", df.pressure);
                day.put("humidityAvg", df.humidityAvg);
                day.put("upt", df.upt);

                days.put(day);
            }
            root.put("dayForecast", days);


            //hours
            final JSONArray hours = new JSONArray();
            // As with days, a null list writes an empty "hourForecast" array.
            for(int i = 0; weather.hours != null && i < weather.hours.size(); i++) {
                final JSONObject hour = new SafeJsonObject();
                final WeatherData.HourForecast hf = weather.hours.get(i);

                hour.put("observationTime", hf.observationTime);
                hour.put("time", hf.time);

                hour.put("gmtMills", hf.gmtMills);
                hour.put("gmtOffsetMills", hf.gmtOffsetMills);

                hour.put("temperature", hf.temperature);
                hour.put("txtShort", hf.txtShort);
                hour.put("forecaCode", hf.forecaCode);
                hour.put("weatherIcon", hf.weatherIcon);
                hour.put("realFeel", hf.realFeel);
                hour.put("precipitation", hf.precipitation);
                hour.put("windSpeed", hf.windSpeed);
                hour.put("windDirection", hf.windDirection);
                hour.put("humidity", hf.humidity);
                hour.put("pressure", hf.pressure);
                hour.put("probabilityOfPrecipitation", hf.probabilityOfPrecipitation);
                hour.put("probabilityOfThunder", hf.probabilityOfThunder);

                hour.put("dewPoint", hf.dewPoint);
                hour.put("uvIndex", hf.uvIndex);
                hour.put("visibility", hf.visibility);
                hour.put("c", hf.code);
                hour.put("upt", hf.upt);

                hours.put(hour);
            }
            root.put("hourForecast", hours);


            //alert
            if(weather.alert != null) {
                final JSONObject alert = new SafeJsonObject();
                alert.put("type", weather.alert.type);
                alert.put("grade", weather.alert.grade);
                alert.put("number", weather.alert.number);
                alert.put("startTime", weather.alert.startTime);
                alert.put("endTime", weather.alert.endTime);
                alert.put("startTimeUTC", weather.alert.startTimeUtc);
                alert.put("endTimeUTC", weather.alert.endTimeUtc);
                alert.put("attr", weather.alert.attr);
                alert.put("numberNWS", weather.alert.numberNws);
                // Written for completeness; on reading, the color is derived from the grade
                // instead.
                alert.put("mBackgroundColor", weather.alert.backgroundColor);
                alert.put("isShowWarning", weather.alert.showWarning);
                alert.put("releaseText", weather.alert.releaseText);
                alert.put("releaseTime", weather.alert.releaseTime);
                alert.put("displayTime", weather.alert.displayTime);
                alert.put("content", weather.alert.content);
                alert.put("showCount", weather.alert.showCount);
                alert.put("cityLid", weather.alert.cityLid);
                root.put("weatherWarning", alert);
            }

            // On a JSONException, weatherData keeps its previous value.
            weatherData = root.toString();

        } catch ( JSONException e ) {
            return false;
        }
        return true;
    }

    /**
     * Fills weather from weatherData. Days and hours are appended to the existing lists, so
     * running this twice on the same WeatherData duplicates them. Any error, including from null
     * nested objects, ends with false and a partly filled weather.
     */
    private boolean createWeather(Context context, WeatherData weather){
        if (TextUtils.isEmpty(weatherData) || weather == null) {
            return false;
        }

        try {
            final JSONObject root = new JSONObject(weatherData);
            // One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
            final long TIME_HOUR = 60 * 60 * 1000;

            weather.updateTime = root.optLong("updateTime");
            weather.timeOffset = root.optLong("gmtOffsetMills");

            weather.fresh = root.optBoolean("canUse");


            //current
            final JSONObject current = root.optJSONObject("currentConditions");
            if(current != null) {
                // This writes into the current and airQuality objects already held by weather. If
                // one of them is null, the exception is caught below.
                final JSONObject aqi = current.optJSONObject("aqi");
                if(aqi != null) {
                    weather.current.airQuality.name = aqi.optString("name");
                    weather.current.airQuality.aqi = (float)aqi.optDouble("aqi");

                    final JSONObject normal = aqi.optJSONObject("normal");
                    if(normal != null) {
                        weather.current.airQuality.normal.pm10 = (float)normal.optDouble("pm10");
                        weather.current.airQuality.normal.pm25 = (float)normal.optDouble("pm25");
                        weather.current.airQuality.normal.co = (float)normal.optDouble("co");
                        weather.current.airQuality.normal.so2 = (float)normal.optDouble("so2");
                        weather.current.airQuality.normal.o3 = (float)normal.optDouble("o3");
                        weather.current.airQuality.normal.no2 = (float)normal.optDouble("no2");
                    }

                    final JSONObject density = aqi.optJSONObject("density");
                    if(density != null) {
                        weather.current.airQuality.density.pm10 = (float)density.optDouble("pm10");
                        weather.current.airQuality.density.pm25 = (float)density.optDouble("pm25");
                        weather.current.airQuality.density.co = (float)density.optDouble("co");
                        weather.current.airQuality.density.so2 = (float)density.optDouble("so2");
                        weather.current.airQuality.density.o3 = (float)density.optDouble("o3");
                        weather.current.airQuality.density.no2 = (float)density.optDouble("no2");
                    }
                    weather.current.airQuality.updateTime = aqi.optString("updateTime");
                }
                weather.current.observationTime = current.optString("observationTime");
                weather.current.station = current.optString("station");
                weather.current.stationDist = current.optInt("stationDist");
                weather.current.temperature = current.optInt("temperature");
                weather.current.forecaCode = current.optString("forecaCode");
                weather.current.weatherText = current.optString("weatherText");
                weather.current.weatherIcon = current.optInt("weatherIcon");
                weather.current.uvIndex = current.optString("uvIndex");
                weather.current.realFeel = current.optInt("realFeel");
                weather.current.windSpeed = current.optInt("windSpeed");
                weather.current.windDirection = current.optString("windDirection");
                weather.current.windGusts = current.optInt("windGusts");
                weather.current.humidity = current.optString("humidity");
                weather.current.pressure = (float)current.optDouble("pressure");
                weather.current.visibility = (float)current.optDouble("visibility");

                weather.current.precipitationOverSix = (float)current.optDouble("precipitationOverSix");
                weather.current.dewPoint = current.optInt("dewPoint");
                weather.current.dewPoint = current.optInt("dewPoint");
                weather.current.prestend = current.optInt("prestend");
                weather.current.code = current.optInt("c");
            }

            //days
            final JSONArray days = root.optJSONArray("dayForecast");
            // These are filled from the first day that gives a nonzero value. With no days, they
            // stay 0.
            long sunriseOffset = 0, sunsetOffset = 0, offset = 0;
            for(int i = 0; days != null && i < days.length(); i++) {
                final JSONObject day = days.optJSONObject(i);
                final WeatherData.DayForecast df = new WeatherData.DayForecast(context);
                df.dayCode = day.optString("dayCode");
                df.sunRise = day.optString("sunRise");
                df.sunSet = day.optString("sunSet");

                df.gmtMills = day.optLong("gmtMills");

                df.gmtOffsetMills = day.optLong("gmtOffsetMills");
                df.localMills = WeatherParser.addOffset(df.gmtMills, df.gmtOffsetMills);
                df.timezoneMills = WeatherParser.applyTimezoneOffset(df.gmtMills,df.gmtOffsetMills);
                df.gmtSunriseMills = day.optLong("gmtSunriseMills");
                WeatherParser.addOffset(df.gmtSunriseMills,df.gmtOffsetMills);
                df.localSunriseMills = WeatherParser.applyTimezoneOffset(df.gmtSunriseMills,df.gmtOffsetMills);
                df.gmtSunsetMills =day.optLong("gmtSunsetMills");
                WeatherParser.addOffset(df.gmtSunsetMills,df.gmtOffsetMills);
                df.localSunsetMills = WeatherParser.applyTimezoneOffset(df.gmtSunsetMills,df.gmtOffsetMills);

                final JSONObject dayTime = day.optJSONObject("dayTime");
                if(dayTime != null) {
                    df.dayTime = new WeatherData.DayPart(context);
                    df.dayTime.forecaCode = dayTime.optString("forecaCode");
                    df.dayTime.txtShort = dayTime.optString("txtShort");
                    df.dayTime.weatherIcon = dayTime.optInt("weatherIcon");
                    df.dayTime.highTemperature = dayTime.optInt("highTemperature");
                    df.dayTime.lowTemperature = dayTime.optInt("lowTemperature");
                    df.dayTime.windSpeed = (float)dayTime.optDouble("windSpeed");
                    df.dayTime.windDirection = dayTime.optString("windDirection");
                }

                final JSONObject nightTime = day.optJSONObject("nightTime");
                if(nightTime != null) {
                    df.nightTime = new WeatherData.DayPart(context);
                    df.nightTime.forecaCode = nightTime.optString("forecaCode");
                    df.nightTime.txtShort = nightTime.optString("txtShort");
                    df.nightTime.weatherIcon = nightTime.optInt("weatherIcon");
                    df.nightTime.highTemperature = nightTime.optInt("highTemperature");
                    df.nightTime.lowTemperature = nightTime.optInt("lowTemperature");
                    df.nightTime.windSpeed = (float)nightTime.optDouble("windSpeed");
                    df.nightTime.windDirection = nightTime.optString("windDirection");
                }

                df.observationTime = day.optString("observationTime");
                df.precipitation = (float)day.optDouble("precipitation");
                df.probabilityOfPrecipitation = day.optInt("probabilityOfPrecipitation");
                df.probabilityOfThunder = day.optInt("probabilityOfThunder");

                df.dayLength = day.optInt("dayLength");
                df.monRise = day.optString("monRise");
                df.monSet = day.optString("monSet");
                df.moonPhase = day.optInt("moonPhase");
                df.uvIndex = day.optInt("uvIndex");
                df.cloudAvg = day.optInt("cloudAvg");
                df.pressure = day.optInt("pressure");
                df.humidityAvg = day.optInt("humidityAvg");
                df.upt = day.optString("upt");

                weather.days.add(df);
                // A zero difference counts as unset, so a later day may supply the value. For
                // example, sunrise 6 h after gmtMills gives 21,600,000.
                if(sunriseOffset == 0)sunriseOffset = df.gmtSunriseMills - df.gmtMills;
                if(sunsetOffset == 0)sunsetOffset = df.gmtSunsetMills - df.gmtMills;
                if(offset == 0)offset = df.gmtOffsetMills;
            }
            // These are copied to current so that it carries sunrise, sunset and offset without
            // walking the day list.
            weather.current.sunriseOffset = sunriseOffset;
            weather.current.sunsetOffset = sunsetOffset;
            weather.current.gmtOffset = offset;


            //hours
            final JSONArray hours = root.optJSONArray("hourForecast");
            for(int i = 0; hours != null && i < hours.length(); i++) {
                final JSONObject hour = hours.optJSONObject(i);
                final WeatherData.HourForecast hf = new WeatherData.HourForecast(context);
                hf.observationTime = hour.optString("observationTime");
                hf.time = hour.optString("time");

                hf.gmtMills = hour.optLong("gmtMills");
                hf.gmtOffsetMills = hour.optLong("gmtOffsetMills");
                WeatherParser.addOffset(hf.gmtMills,hf.gmtOffsetMills);
                hf.timezoneMills = WeatherParser.applyTimezoneOffset(hf.gmtMills,hf.gmtOffsetMills);

                hf.temperature = hour.optInt("temperature");
                hf.txtShort = hour.optString("txtShort");
                hf.forecaCode = hour.optString("forecaCode");
                hf.weatherIcon = hour.optInt("weatherIcon");
                hf.realFeel = hour.optInt("realFeel");
                hf.precipitation = (float)hour.optDouble("precipitation");
                hf.windSpeed = (float)hour.optDouble("windSpeed");
                hf.windDirection = hour.optString("windDirection");
                hf.humidity = hour.optInt("humidity");
                hf.pressure = hour.optInt("pressure");
                hf.probabilityOfPrecipitation = hour.optInt("probabilityOfPrecipitation");
                hf.probabilityOfThunder = hour.optInt("probabilityOfThunder");

                hf.dewPoint = hour.optInt("dewPoint");
                hf.uvIndex = hour.optString("uvIndex");
                hf.visibility = (float) hour.optDouble("visibility");
                hf.code = hour.optInt("c");
                hf.upt = hour.optString("upt");

                // time of day of this hour, used to tell whether it lies between sunrise and sunset
                long offset2 = hf.gmtMills - hf.gmtOffsetMills;
                // Reduces to milliseconds within one day (86,400,000). For example, 90,000,000
                // becomes 3,600,000, or 01:00. In Java, a negative dividend yields a negative
                // remainder.
                offset2 = offset2%(24 * TIME_HOUR);
                // If either bound is unknown (zero), hf.daytime is left as the constructor set it.
                if (sunriseOffset != 0 && sunsetOffset != 0) {
                    // Both bounds are exclusive: an hour exactly at sunrise or sunset is not
                    // counted as daytime.
                    hf.daytime = offset2>sunriseOffset && offset2 < sunsetOffset;
                }
                weather.hours.add(hf);
            }


            //alert
            final JSONObject alert = root.optJSONObject("weatherWarning");
            if(alert != null) {
                weather.alert.type = alert.optString("type");
                weather.alert.grade = alert.optString("grade");
                weather.alert.number = alert.optString("number");
                weather.alert.startTime = alert.optString("startTime");
                weather.alert.endTime = alert.optString("endTime");
                weather.alert.startTimeUtc = alert.optString("startTimeUTC");
                weather.alert.endTimeUtc = alert.optString("endTimeUTC");
                weather.alert.attr = alert.optString("attr");
                weather.alert.numberNws = alert.optString("numberNWS");
                // The color is always recomputed from the grade; the stored "mBackgroundColor" is
                // not read.
                weather.alert.backgroundColor = WarningColorUtil.colorForGrade(weather.alert.grade);
                weather.alert.showWarning = alert.optBoolean("isShowWarning");

                weather.alert.releaseText = alert.optString("releaseText");
                weather.alert.releaseTime = alert.optString("releaseTime");
                weather.alert.displayTime = alert.optString("displayTime");
                weather.alert.content = alert.optString("content");
                weather.alert.showCount = alert.optInt("showCount");
                weather.alert.cityLid = (long)alert.optDouble("cityLid");

            }
        } catch ( JSONException e ) {
            return false;
        } catch ( Throwable e ){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Copies the row id assigned by the database framework into cityId, narrowed to int.
     */
    public void resetId() {
        cityId = (int)this.getBaseObjId();
    }
}
