/*
 * Converts a CityWeather to and from one database row, which holds plain scalar columns plus two
 * JSON text columns. recoveryCityWeather flattens the object. It copies cityId, needWeather and
 * the current flag, then recoveryCity writes the location into cityData and recoveryWeather writes
 * the forecast into weatherData. That order matters, because recoveryWeather refuses to run while
 * cityData is null. createCityWeather goes the other way: it builds a new CityWeather and parses
 * both JSON strings back into it, so each writer's key names must match its reader's. The weather
 * side writes through SafeJsonObject so that non-finite numbers do not abort serialization.
 */
package com.weather.sdk.weatherdata.core.db;

import android.content.Context;
import android.text.TextUtils;

import com.weather.sdk.weatherdata.core.DataSupportPatch;
import com.weather.sdk.weatherdata.core.SDKContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.annotation.Column;

import java.util.TimeZone;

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
     * Stored values for CityWeather.current. createCityWeather treats only 1 as true, so any other
     * stored number reads back as not current.
     */
    public static final int DB_VALUE_IS_CURRENT = 1;//true
    public static final int DB_VALUE_NOT_CURRENT = 0;//false

    public static final String DB_COLUMN_UPDATA_CURRENT = "updatecurrent";
    public static final String DB_COLUMN_UPDATA_CITY = "updatecity";
    public static final String DB_COLUMN_UPDATA_WEATHER = "updateweather";
    /**
     * The DB_COLUMN_NAME_* values equal the lowercase forms of the fields cityData, weatherData,
     * isCurrent and cityId declared below.
     */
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


    /**
     * Stored form of CityWeather.current: recoveryCityWeather writes 1 for true and 0 for false.
     */
    public int isCurrent;
    /**
     * JSON text of the location, written by recoveryCity and parsed by createCity. It stays null
     * until recoveryCity first succeeds, and while it is null recoveryWeather does nothing.
     */
    public String cityData;
    /**
     * JSON text of the forecast, written by recoveryWeather and parsed by createWeather. A null or
     * empty value makes createWeather return false without touching the WeatherData.
     */
    public String weatherData;
    /**
     * Unique column with default 0, so the table can hold at most one row per city id. resetId can
     * overwrite it with the row's own id.
     */
    @Column(defaultValue = "0", unique = true)
    public int cityId;

    /**
     * Copied across unchanged in both directions by recoveryCityWeather and createCityWeather.
     */
    public boolean needWeather;

    /**
     * used to automatically new object created by the database framework
     */
    public CityWeatherMiddleware() {
        // Fills the fields from an empty CityWeather using the SDK-wide context, so the row starts
        // from whatever defaults CityWeather carries.
        this(SDKContext.getContext(), new CityWeather());
    }

    /**
     *
     * @param context application environment one
     * @param object need convert object one
     */
    public CityWeatherMiddleware(Context context, CityWeather object) {
        // All copying happens in recoveryCityWeather. A null object leaves every field at its Java
        // default: cityData and weatherData null, cityId 0, isCurrent 0, needWeather false.
        recoveryCityWeather(context, object);
    }

    /**
     * Builds a fresh CityWeather from the stored row. Scalars are copied first; then a
     * LocationInfo and a WeatherData are created if missing and filled by createCity and
     * createWeather. Their boolean results are ignored, so a missing or unparseable JSON column
     * gives an object whose location or weather holds only constructor defaults, not a failure.
     */
    public CityWeather createCityWeather(Context context) {
        CityWeather cityWeather = new CityWeather();

        cityWeather.cityId = cityId;
        cityWeather.needWeather = needWeather;
        // Only the exact value 1 counts as current; 0 or any other number gives false.
        cityWeather.current = (isCurrent == DB_VALUE_IS_CURRENT);

        if (cityWeather.location == null) {
            cityWeather.location = new LocationInfo(context);
        }
        createCity(context, cityWeather.location);

        if (cityWeather.weatherData == null) {
            cityWeather.weatherData = new WeatherData(context);
        }
        createWeather(context, cityWeather.weatherData);

        return cityWeather;
    }

    /**
     * Copies a CityWeather into this row and returns false only for a null object. The results of
     * recoveryCity and recoveryWeather are not checked, so a failed JSON step leaves that column
     * with its previous text while the method still returns true.
     */
    public boolean recoveryCityWeather(Context context, CityWeather object){
        if(object == null) {
            return false;
        }

        cityId = object.cityId;
        needWeather = object.needWeather;
        isCurrent = object.current ? DB_VALUE_IS_CURRENT : DB_VALUE_NOT_CURRENT;
        // Must come before recoveryWeather, which returns early while cityData is null. On a new
        // row, recoveryCity is what first sets cityData.
        recoveryCity(context, object.location);
        recoveryWeather(context, object.weatherData);

        return true;
    }

    /**
     * Serializes the location into cityData as one JSON object, nesting the cached id and
     * coordinates under "lId". It uses a plain JSONObject, whose put rejects a NaN or infinite
     * double with a JSONException. Such a coordinate therefore makes the call return false, and
     * cityData keeps its earlier value because the assignment is the last step in the try block.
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

            // The key names here, including "l_id" and the nested "lat"/"lng", must stay in step
            // with what createCity reads.
            final JSONObject cache = new JSONObject();
            cache.put("l_id", info.cache.id);
            cache.put("lat", info.cache.cachedLatitude);
            cache.put("lng", info.cache.cachedLongitude);

            city.put("lId", cache);

            cityData = city.toString();

        } catch ( JSONException e ) {
            return false;
        }
        return true;
    }

    /**
     * Parses cityData back into an existing LocationInfo, overwriting its fields in place. Missing
     * keys fall back to the org.json opt defaults: NaN for lat and lng, an empty string for the
     * names, and 0 for lastUpdated. The cache fields change only when an "lId" object is present;
     * otherwise they keep the values info already had. Returns false for empty text, a null info,
     * or text that is not a JSON object.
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
                final JSONObject cache = city.optJSONObject("lId");
                if(cache != null) {
                    info.cache.id = cache.optLong("l_id");
                    info.cache.cachedLatitude = cache.optDouble("lat");
                    info.cache.cachedLongitude = cache.optDouble("lng");
                }

            }
        } catch ( JSONException e ) {
            return false;
        }
        return true;
    }

    /**
     * Serializes weather into weatherData. Key names, including short ones like "c" and "upt", are
     * the stored format and must match createWeather. Without a city or a weather, weatherData
     * stays as it is.
     */
    public boolean recoveryWeather(Context context, WeatherData weather){
        if(cityData == null || weather == null) {
            return false;
        }

        try {
            // SafeJsonObject stores -999 in place of a NaN or infinite number instead of letting
            // put throw, so one bad reading does not discard the whole string. createWeather then
            // reads such a value back as -999, not as the original.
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

                // JSONObject.put with a null value drops the key, so a null string field is absent
                // from the text and createWeather reads it back as an empty string.
                current.put("observationTime", weather.current.observationTime);
                current.put("station", weather.current.station);
                current.put("stationDist", weather.current.stationDist);

                current.put("temperature", weather.current.temperature);
                current.put("forecaCode", weather.current.conditionCode);
                current.put("weatherText", weather.current.conditionText);
                current.put("weatherIcon", weather.current.iconCode);

                current.put("uvIndex", weather.current.uvIndex);
                current.put("realFeel", weather.current.feelsLike);
                current.put("windSpeed", weather.current.windSpeed);
                current.put("windDirection", weather.current.windDirection);
                // Gust here and precipitation below come from current.extras.metric but are stored
                // flat on the current object. createWeather writes them back into the same nested
                // place.
                current.put("windGusts", weather.current.extras.metric.windGust);
                current.put("humidity", weather.current.humidity);
                current.put("pressure", weather.current.pressure);
                current.put("visibility", weather.current.visibility);

                current.put("precipitationOverSix", weather.current.extras.metric.precipitation);
                current.put("dewPoint", weather.current.dewPoint);
                current.put("prestend", weather.current.pressureTendency);

                current.put("c", weather.current.cloudCover);

                root.put("currentConditions", current);
            }


            //days
            final JSONArray days = new JSONArray();
            // The null check sits in the loop condition, so a null days list produces an empty
            // "dayForecast" array rather than an omitted key.
            for(int i = 0; weather.days != null && i < weather.days.size(); i++) {
                final JSONObject day = new SafeJsonObject();
                final WeatherData.DayForecast df = weather.days.get(i);

                day.put("dayCode", df.dayName);
                day.put("date", df.date);

                day.put("sunRise", df.sunrise);
                day.put("sunSet", df.sunset);


                // Only the raw GMT milliseconds and the offset are stored; createWeather rebuilds
                // the derived start, end, sunrise and sunset times from them.
                day.put("gmtMills", df.dayStart);
                day.put("gmtOffsetMills", df.timeOffset);
                day.put("gmtSunriseMills",df.sunriseMillis);
                day.put("gmtSunsetMills", df.sunsetMillis);


                // The day and night halves are optional. When absent, the reader leaves df.day or
                // df.night as the DayForecast constructor made it.
                if(df.day != null) {
                    final JSONObject dayTime = new SafeJsonObject();
                    dayTime.put("forecaCode", df.day.conditionCode);
                    dayTime.put("txtShort", df.day.name);
                    dayTime.put("weatherIcon", df.day.weatherCode);
                    dayTime.put("highTemperature", df.day.maxTemperature);
                    dayTime.put("lowTemperature", df.day.minTemperature);
                    dayTime.put("windSpeed", df.day.windSpeed);
                    dayTime.put("windDirection", df.day.windDirection);
                    day.put("dayTime", dayTime);
                }

                if(df.night != null) {
                    final JSONObject nightTime = new SafeJsonObject();
                    nightTime.put("forecaCode", df.night.conditionCode);
                    nightTime.put("txtShort", df.night.name);
                    nightTime.put("weatherIcon", df.night.weatherCode);
                    nightTime.put("highTemperature", df.night.maxTemperature);
                    nightTime.put("lowTemperature", df.night.minTemperature);
                    nightTime.put("windSpeed", df.night.windSpeed);
                    nightTime.put("windDirection", df.night.windDirection);
                    day.put("nightTime", nightTime);
                }

                day.put("observationTime", df.observationTime);
                day.put("precipitation", df.precipitation);
                day.put("probabilityOfPrecipitation", df.rainChance);
                day.put("probabilityOfThunder", df.thunderChance);

                day.put("dayLength", df.dayLength);
                day.put("monRise", df.moonrise);
                day.put("monSet", df.moonset);
                day.put("moonPhase", df.moonPhase);
                day.put("uvIndex", df.uvIndex);
                day.put("cloudAvg", df.cloudCover);
                day.put("pressure", df.pressure);
                day.put("humidityAvg", df.humidity);
                day.put("upt", df.updateTime);

                days.put(day);
            }
            root.put("dayForecast", days);


            //hours
            final JSONArray hours = new JSONArray();
            // As with days, a null list yields an empty array, and each hour stores only GMT
            // milliseconds and an offset, from which startTime and timeAdjusted are rebuilt.
            for(int i = 0; weather.hours != null && i < weather.hours.size(); i++) {
                final JSONObject hour = new SafeJsonObject();
                final WeatherData.HourForecast hf = weather.hours.get(i);

                hour.put("observationTime", hf.observationTime);
                hour.put("time", hf.timeText);

                hour.put("gmtMills", hf.timestamp);
                hour.put("gmtOffsetMills", hf.timeOffset);

                hour.put("temperature", hf.temperature);
                hour.put("txtShort", hf.summary);
                hour.put("forecaCode", hf.conditionCode);
                hour.put("weatherIcon", hf.weatherCode);
                hour.put("realFeel", hf.feelsLike);
                hour.put("precipitation", hf.precipitation);
                hour.put("windSpeed", hf.windSpeed);
                hour.put("windDirection", hf.windDirection);
                hour.put("humidity", hf.humidity);
                hour.put("pressure", hf.pressure);
                hour.put("probabilityOfPrecipitation", hf.rainChance);
                hour.put("probabilityOfThunder", hf.thunderChance);

                hour.put("dewPoint", hf.dewPoint);
                hour.put("uvIndex", hf.uvIndex);
                hour.put("visibility", hf.visibility);
                hour.put("c", hf.cloudCover);
                hour.put("upt", hf.updateTime);

                hours.put(hour);
            }
            root.put("hourForecast", hours);


            //alert
            if(weather.alert != null) {
                final JSONObject alert = new SafeJsonObject();
                alert.put("type", weather.alert.title);
                alert.put("grade", weather.alert.severity);
                alert.put("number", weather.alert.description);
                alert.put("startTime", weather.alert.startTime);
                alert.put("endTime", weather.alert.endTime);
                alert.put("startTimeUTC", weather.alert.startTimeUtc);
                alert.put("endTimeUTC", weather.alert.endTimeUtc);
                alert.put("attr", weather.alert.code);
                alert.put("numberNWS", weather.alert.source);
                alert.put("mBackgroundColor", weather.alert.backgroundColor);
                alert.put("isShowWarning", weather.alert.active);
                alert.put("releaseText", weather.alert.releaseText);
                alert.put("releaseTime", weather.alert.releaseTime);
                alert.put("displayTime", weather.alert.displayTime);
                alert.put("content", weather.alert.text);
                alert.put("showCount", weather.alert.count);
                alert.put("cityLid", weather.alert.id);
                root.put("weatherWarning", alert);
            }

            // Assigned only after every put has succeeded, so a JSONException leaves the previous
            // weatherData in place.
            weatherData = root.toString();

        } catch ( JSONException e ) {
            return false;
        }
        return true;
    }

    /**
     * Parses weatherData into an existing WeatherData. It fills current, alert and their nested
     * objects in place and appends to the days and hours lists, so those objects and lists must
     * already exist, and any old entries stay ahead of the new ones. Any runtime failure, such as
     * a null nested object, lands in the Throwable clause and returns false, leaving weather
     * partly filled. Empty text or a null weather returns false without touching anything.
     */
    private boolean createWeather(Context context, WeatherData weather){
        if (TextUtils.isEmpty(weatherData) || weather == null) {
            return false;
        }

        try {
            final JSONObject root = new JSONObject(weatherData);
            // One hour in milliseconds, 3,600,000. The hour loop uses 24 times this, 86,400,000,
            // as the length of a day.
            final long TIME_HOUR = 60 * 60 * 1000;

            weather.updateTime = root.optLong("updateTime");
            weather.timeOffset = root.optLong("gmtOffsetMills");

            // optBoolean gives false when "canUse" is absent.
            weather.fresh = root.optBoolean("canUse");


            //current
            final JSONObject current = root.optJSONObject("currentConditions");
            if(current != null) {
                final JSONObject aqi = current.optJSONObject("aqi");
                // When "aqi" is missing, airQuality keeps its existing values. A pollutant missing
                // inside "normal" or "density" becomes NaN through optDouble.
                if(aqi != null) {
                    weather.current.airQuality.name = aqi.optString("name");
                    weather.current.airQuality.aqi = aqi.optInt("aqi");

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
                weather.current.conditionCode = current.optString("forecaCode");
                weather.current.conditionText = current.optString("weatherText");
                weather.current.iconCode = current.optInt("weatherIcon");
                weather.current.uvIndex = current.optString("uvIndex");
                weather.current.feelsLike = current.optInt("realFeel");
                weather.current.windSpeed = (float) current.optDouble("windSpeed");
                weather.current.windDirection = current.optString("windDirection");
                weather.current.extras.metric.windGust = current.optInt("windGusts");
                weather.current.humidity = (float) current.optDouble("humidity");
                weather.current.pressure = (float)current.optDouble("pressure");
                weather.current.visibility = (float)current.optDouble("visibility");

                weather.current.extras.metric.precipitation = (float)current.optDouble("precipitationOverSix");
                weather.current.dewPoint = current.optInt("dewPoint");
                weather.current.dewPoint = current.optInt("dewPoint");
                weather.current.pressureTendency = current.optInt("prestend");
                weather.current.cloudCover = current.optInt("c");
            }

            //days
            final JSONArray days = root.optJSONArray("dayForecast");
            // Each of these keeps the first nonzero value seen across the days: the milliseconds
            // from dayStart to sunrise, from dayStart to sunset, and the zone offset. Because of
            // the == 0 tests, a day whose difference is 0 is passed over in favour of a later one.
            long sunriseOffset = 0, sunsetOffset = 0, offset = 0;
            for(int i = 0; days != null && i < days.length(); i++) {
                final JSONObject day = days.optJSONObject(i);
                final WeatherData.DayForecast df = new WeatherData.DayForecast(context);
                df.dayName = day.optString("dayCode");
                df.date = day.optString("date");
                df.sunrise = day.optString("sunRise");
                df.sunset = day.optString("sunSet");

                df.dayStart = day.optLong("gmtMills");

                df.timeOffset = day.optLong("gmtOffsetMills");
                // None of these derived times are stored in weatherData; each is rebuilt here from
                // the GMT milliseconds and the stored offset through WeatherParser.
                df.startTime = WeatherParser.addOffset(df.dayStart, df.timeOffset);
                df.dayEnd = WeatherParser.applyTimezoneOffset(df.dayStart,df.timeOffset);
                df.sunriseMillis = day.optLong("gmtSunriseMills");
                df.nightEnd = WeatherParser.addOffset(df.sunriseMillis,df.timeOffset);
                df.sunriseAdjusted = WeatherParser.applyTimezoneOffset(df.sunriseMillis,df.timeOffset);
                df.sunsetMillis =day.optLong("gmtSunsetMills");
                df.nightStart = WeatherParser.addOffset(df.sunsetMillis,df.timeOffset);
                df.sunsetAdjusted = WeatherParser.applyTimezoneOffset(df.sunsetMillis,df.timeOffset);

                final JSONObject dayTime = day.optJSONObject("dayTime");
                if(dayTime != null) {
                    df.day = new WeatherData.DayPart(context);
                    df.day.conditionCode = dayTime.optString("forecaCode");
                    df.day.name = dayTime.optString("txtShort");
                    df.day.weatherCode = dayTime.optInt("weatherIcon");
                    df.day.maxTemperature = dayTime.optInt("highTemperature");
                    df.day.minTemperature = dayTime.optInt("lowTemperature");
                    df.day.windSpeed = (float)dayTime.optDouble("windSpeed");
                    df.day.windDirection = dayTime.optString("windDirection");
                }

                final JSONObject nightTime = day.optJSONObject("nightTime");
                if(nightTime != null) {
                    df.night = new WeatherData.DayPart(context);
                    df.night.conditionCode = nightTime.optString("forecaCode");
                    df.night.name = nightTime.optString("txtShort");
                    df.night.weatherCode = nightTime.optInt("weatherIcon");
                    df.night.maxTemperature = nightTime.optInt("highTemperature");
                    df.night.minTemperature = nightTime.optInt("lowTemperature");
                    df.night.windSpeed = (float)nightTime.optDouble("windSpeed");
                    df.night.windDirection = nightTime.optString("windDirection");
                }

                df.observationTime = day.optString("observationTime");
                df.precipitation = (float)day.optDouble("precipitation");
                df.rainChance = day.optInt("probabilityOfPrecipitation");
                df.thunderChance = day.optInt("probabilityOfThunder");

                df.dayLength = day.optInt("dayLength");
                df.moonrise = day.optString("monRise");
                df.moonset = day.optString("monSet");
                df.moonPhase = day.optString("moonPhase");
                df.uvIndex = day.optInt("uvIndex");
                df.cloudCover = day.optInt("cloudAvg");
                df.pressure = day.optInt("pressure");
                df.humidity = day.optInt("humidityAvg");
                df.updateTime = day.optString("upt");

                weather.days.add(df);
                // Example: dayStart 0 and sunrise 21,600,000 give a sunriseOffset of 21,600,000,
                // six hours after day start. A sunset at 64,800,000 gives a sunsetOffset of
                // eighteen hours.
                if(sunriseOffset == 0)sunriseOffset = df.sunriseMillis - df.dayStart;
                if(sunsetOffset == 0)sunsetOffset = df.sunsetMillis - df.dayStart;
                if(offset == 0)offset = df.timeOffset;
            }
            // With no days, or with every difference zero, all three stay 0, which switches off
            // the daytime test in the hour loop below.
            weather.current.daytimeStart = sunriseOffset;
            weather.current.daytimeEnd = sunsetOffset;
            weather.current.offset = offset;


            //hours
            final JSONArray hours = root.optJSONArray("hourForecast");
            for(int i = 0; hours != null && i < hours.length(); i++) {
                final JSONObject hour = hours.optJSONObject(i);
                final WeatherData.HourForecast hf = new WeatherData.HourForecast(context);
                hf.observationTime = hour.optString("observationTime");
                hf.timeText = hour.optString("time");

                hf.timestamp = hour.optLong("gmtMills");
                hf.timeOffset = hour.optLong("gmtOffsetMills");
                hf.startTime = WeatherParser.addOffset(hf.timestamp,hf.timeOffset);
                hf.timeAdjusted = WeatherParser.applyTimezoneOffset(hf.timestamp,hf.timeOffset);

                hf.temperature = hour.optInt("temperature");
                hf.summary = hour.optString("txtShort");
                hf.conditionCode = hour.optString("forecaCode");
                hf.weatherCode = hour.optInt("weatherIcon");
                hf.feelsLike = hour.optInt("realFeel");
                hf.precipitation = (float)hour.optDouble("precipitation");
                hf.windSpeed = (float)hour.optDouble("windSpeed");
                hf.windDirection = hour.optString("windDirection");
                hf.humidity = hour.optInt("humidity");
                hf.pressure = hour.optInt("pressure");
                hf.rainChance = hour.optInt("probabilityOfPrecipitation");
                hf.thunderChance = hour.optInt("probabilityOfThunder");

                hf.dewPoint = hour.optInt("dewPoint");
                hf.uvIndex = hour.optString("uvIndex");
                hf.visibility = (float) hour.optDouble("visibility");
                hf.cloudCover = hour.optInt("c");
                hf.updateTime = hour.optString("upt");

                // time of day of this hour, used to tell whether it lies between sunrise and sunset
                long timeOfDay = hf.timestamp + hf.timeOffset + TimeZone.getDefault().getRawOffset();
                // Reduces the sum to milliseconds within a 24-hour day. Example: a sum of
                // 86,400,000 + 43,200,000 gives 43,200,000, which is noon; with sunrise at
                // 21,600,000 and sunset at 64,800,000 that hour counts as daytime. A negative sum
                // gives a negative remainder, which never exceeds a positive sunriseOffset.
                timeOfDay = timeOfDay%(24 * TIME_HOUR);
                // When either offset is 0, daytime is not assigned and keeps the HourForecast's
                // constructed value. Both bounds are exclusive, so an hour exactly at sunrise or
                // sunset is not daytime.
                if (sunriseOffset != 0 && sunsetOffset != 0) {
                    hf.daytime = timeOfDay>sunriseOffset && timeOfDay < sunsetOffset;
                }
                weather.hours.add(hf);
            }


            //alert
            final JSONObject alert = root.optJSONObject("weatherWarning");
            if(alert != null) {
                weather.alert.title = alert.optString("type");
                weather.alert.severity = alert.optString("grade");
                weather.alert.description = alert.optString("number");
                weather.alert.startTime = alert.optString("startTime");
                weather.alert.endTime = alert.optString("endTime");
                weather.alert.startTimeUtc = alert.optString("startTimeUTC");
                weather.alert.endTimeUtc = alert.optString("endTimeUTC");
                weather.alert.code = alert.optString("attr");
                weather.alert.source = alert.optString("numberNWS");
                // The colour is recomputed from the severity grade; the "mBackgroundColor" value
                // written by recoveryWeather is never read back.
                weather.alert.backgroundColor = WarningColorUtil.colorForGrade(weather.alert.severity);
                weather.alert.active = alert.optBoolean("isShowWarning");

                weather.alert.releaseText = alert.optString("releaseText");
                weather.alert.releaseTime = alert.optString("releaseTime");
                weather.alert.displayTime = alert.optString("displayTime");
                weather.alert.text = alert.optString("content");
                weather.alert.count = alert.optInt("showCount");
                // Read as a double and then cast. A missing key gives NaN, which the cast turns
                // into 0.
                weather.alert.id = (long)alert.optDouble("cityLid");

            }
        } catch ( JSONException e ) {
            // Only the initial parse of weatherData can throw JSONException; the opt calls after
            // it return defaults instead.
            return false;
        } catch ( Throwable e ){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void resetId() {
        // Copies the value of getBaseObjId into cityId, narrowing the long to int, so values
        // beyond int range wrap.
        cityId = (int)this.getBaseObjId();
    }
}
