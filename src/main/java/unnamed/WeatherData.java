/*
 * Holds one location's weather snapshot (current conditions, daily and hourly forecasts, an alert
 * and air quality) in mutable public fields, with getters that turn raw values into display form.
 * Text getters send condition codes through getConditionText to localized strings. Icon getters go
 * through iconResource, either with a provider passed in or with the shared static one that
 * setIconProvider installs; while no provider is set they fall back to a default drawable. Many
 * numeric getters run raw values through Units conversions and format decimals with the shared
 * one-decimal decimalFormat. Constructors set many fields to -999 as an unset marker, and a
 * timeOffset of -999 makes getLocalTime return device time unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.weather.sdk.weatherdata.core.SDKContext;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class WeatherData {
    public long updateTime;
    public boolean fresh = false;
    /**
     * -999 means no location offset is known, and getLocalTime then returns device time as is. Any
     * other value is handed to toLocalTime as the offset.
     */
    public long timeOffset = -999;
    public CurrentWeather current;
    public List<DayForecast> days;
    public List<HourForecast> hours;
    /**
     * Shared by every wind, humidity and temperature text getter. The pattern always shows one
     * decimal and at least one integer digit: 0.5 gives "0.5", 3.0 gives "3.0", and 12.36 gives
     * "12.4" under DecimalFormat's default half-even rounding.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("##0.0");
    /**
     * Process-wide provider used by the icon getters that take no provider. It is null until
     * setIconProvider receives a non-null value, and that method never sets it back to null.
     */
    public static IconProvider iconProvider;
    public LocationInfo.LocationCache locationCache;
    public Alert alert;

    /**
     * Creates empty day and hour lists and new current, alert and location-cache objects, so these
     * fields are non-null right after construction; updateTime stays 0 and timeOffset -999.
     */
    public WeatherData(final Context context) {
        this.current = new CurrentWeather(context);
        this.days = new ArrayList<>();
        this.hours = new ArrayList<>();
        this.alert = new Alert(context);
        this.locationCache = new LocationInfo.LocationCache();
    }

    /**
     * With no provider this returns the default drawable whatever iconCode and day are. Otherwise
     * the provider's answer for the code and the day flag is returned unchanged.
     */
    public static int iconResource(final Context context, final int iconCode, final IconProvider iconProvider, final boolean day) {
        if (iconProvider == null) {
            return DrawableResourceIds.icon_default;
        }
        return iconProvider.getIconResource(iconCode, day);
    }

    // Maps textual UV categories to a representative numeric index; numeric values pass through.
    public static String parseUvIndex(final Context context, String text) {
        // Null or empty input yields null, not an empty string.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Whole positive integers without a leading zero pass through unchanged. "0", "05" or
        // "3.5" fail this test, match no category below, and are returned as is at the end.
        if (Pattern.compile("^[1-9]\\d*$").matcher(text).matches()) {
            return text;
        }
        // Matching lowercases the input first, so "High" and "HIGH" both give "7". Surrounding
        // spaces are not trimmed, so " high" matches nothing and comes back unchanged.
        if (TextUtils.equals(text.toLowerCase(), "low")) {
            return "1";
        }
        if (TextUtils.equals(text.toLowerCase(), "moderate")) {
            return "4";
        }
        if (TextUtils.equals(text.toLowerCase(), "high")) {
            return "7";
        }
        if (TextUtils.equals(text.toLowerCase(), "very high")) {
            return "9";
        }
        if (TextUtils.equals(text.toLowerCase(), "extreme")) {
            return "12";
        }
        // Unrecognized text is returned unchanged rather than as null.
        return text;
    }

    public static IconProvider getIconProvider() {
        return WeatherData.iconProvider;
    }

    // Condition codes are one letter followed by three digits; the digits select the localized text.
    public static String getConditionText(final Context context, final String code) {
        // Null or empty code yields an empty string.
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // Anything other than exactly one ASCII letter followed by three digits, such as "d1000",
        // "200" or a plain text condition, is returned verbatim.
        if (!Pattern.compile("^[a-zA-Z][0-9]{3}$").matcher(code).matches()) {
            return code;
        }
        // The letter is dropped, so "d210" and "n210" map to the same string.
        final String digits = code.substring(1);
        final Resources resources = context.getResources();
        // Three-digit groups with no case here, such as "999", fall to default and return the full
        // code unchanged.
        switch (digits) {
            default: {
                return code;
            }
            case "000": {
                return resources.getString(StringIds.foreca_weather_condition_000);
            }
            case "100": {
                return resources.getString(StringIds.foreca_weather_condition_100);
            }
            case "110": {
                return resources.getString(StringIds.foreca_weather_condition_110);
            }
            case "111": {
                return resources.getString(StringIds.foreca_weather_condition_111);
            }
            case "112": {
                return resources.getString(StringIds.foreca_weather_condition_112);
            }
            case "120": {
                return resources.getString(StringIds.foreca_weather_condition_120);
            }
            case "121": {
                return resources.getString(StringIds.foreca_weather_condition_121);
            }
            case "122": {
                return resources.getString(StringIds.foreca_weather_condition_122);
            }
            case "130": {
                return resources.getString(StringIds.foreca_weather_condition_130);
            }
            case "131": {
                return resources.getString(StringIds.foreca_weather_condition_131);
            }
            case "132": {
                return resources.getString(StringIds.foreca_weather_condition_132);
            }
            case "140": {
                return resources.getString(StringIds.foreca_weather_condition_140);
            }
            case "141": {
                return resources.getString(StringIds.foreca_weather_condition_141);
            }
            case "142": {
                return resources.getString(StringIds.foreca_weather_condition_142);
            }
            case "200": {
                return resources.getString(StringIds.foreca_weather_condition_200);
            }
            case "210": {
                return resources.getString(StringIds.foreca_weather_condition_210);
            }
            case "211": {
                return resources.getString(StringIds.foreca_weather_condition_211);
            }
            case "212": {
                return resources.getString(StringIds.foreca_weather_condition_212);
            }
            case "220": {
                return resources.getString(StringIds.foreca_weather_condition_220);
            }
            case "221": {
                return resources.getString(StringIds.foreca_weather_condition_221);
            }
            case "222": {
                return resources.getString(StringIds.foreca_weather_condition_222);
            }
            case "230": {
                return resources.getString(StringIds.foreca_weather_condition_230);
            }
            case "231": {
                return resources.getString(StringIds.foreca_weather_condition_231);
            }
            case "232": {
                return resources.getString(StringIds.foreca_weather_condition_232);
            }
            case "240": {
                return resources.getString(StringIds.foreca_weather_condition_240);
            }
            case "241": {
                return resources.getString(StringIds.foreca_weather_condition_241);
            }
            case "242": {
                return resources.getString(StringIds.foreca_weather_condition_242);
            }
            case "300": {
                return resources.getString(StringIds.foreca_weather_condition_300);
            }
            case "310": {
                return resources.getString(StringIds.foreca_weather_condition_310);
            }
            case "311": {
                return resources.getString(StringIds.foreca_weather_condition_311);
            }
            case "312": {
                return resources.getString(StringIds.foreca_weather_condition_312);
            }
            case "320": {
                return resources.getString(StringIds.foreca_weather_condition_320);
            }
            case "321": {
                return resources.getString(StringIds.foreca_weather_condition_321);
            }
            case "322": {
                return resources.getString(StringIds.foreca_weather_condition_322);
            }
            case "330": {
                return resources.getString(StringIds.foreca_weather_condition_330);
            }
            case "331": {
                return resources.getString(StringIds.foreca_weather_condition_331);
            }
            case "332": {
                return resources.getString(StringIds.foreca_weather_condition_332);
            }
            case "340": {
                return resources.getString(StringIds.foreca_weather_condition_340);
            }
            case "341": {
                return resources.getString(StringIds.foreca_weather_condition_341);
            }
            case "342": {
                return resources.getString(StringIds.foreca_weather_condition_342);
            }
            case "400": {
                return resources.getString(StringIds.foreca_weather_condition_400);
            }
            case "408": {
                return resources.getString(StringIds.foreca_weather_condition_408);
            }
            case "410": {
                return resources.getString(StringIds.foreca_weather_condition_410);
            }
            case "411": {
                return resources.getString(StringIds.foreca_weather_condition_411);
            }
            case "412": {
                return resources.getString(StringIds.foreca_weather_condition_412);
            }
            case "414": {
                return resources.getString(StringIds.foreca_weather_condition_414);
            }
            case "420": {
                return resources.getString(StringIds.foreca_weather_condition_420);
            }
            case "421": {
                return resources.getString(StringIds.foreca_weather_condition_421);
            }
            case "422": {
                return resources.getString(StringIds.foreca_weather_condition_422);
            }
            case "423": {
                return resources.getString(StringIds.foreca_weather_condition_423);
            }
            case "424": {
                return resources.getString(StringIds.foreca_weather_condition_424);
            }
            case "430": {
                return resources.getString(StringIds.foreca_weather_condition_430);
            }
            case "431": {
                return resources.getString(StringIds.foreca_weather_condition_431);
            }
            case "432": {
                return resources.getString(StringIds.foreca_weather_condition_432);
            }
            case "440": {
                return resources.getString(StringIds.foreca_weather_condition_440);
            }
            case "441": {
                return resources.getString(StringIds.foreca_weather_condition_441);
            }
            case "442": {
                return resources.getString(StringIds.foreca_weather_condition_442);
            }
            case "443": {
                return resources.getString(StringIds.foreca_weather_condition_443);
            }
            case "500": {
                return resources.getString(StringIds.foreca_weather_condition_500);
            }
            case "600": {
                return resources.getString(StringIds.foreca_weather_condition_600);
            }
            case "605": {
                return resources.getString(StringIds.foreca_weather_condition_605);
            }
            case "606": {
                return resources.getString(StringIds.foreca_weather_condition_606);
            }
            case "607": {
                return resources.getString(StringIds.foreca_weather_condition_607);
            }
            case "700": {
                return resources.getString(StringIds.foreca_weather_condition_700);
            }
            case "705": {
                return resources.getString(StringIds.foreca_weather_condition_705);
            }
            case "706": {
                return resources.getString(StringIds.foreca_weather_condition_706);
            }
            case "707": {
                return resources.getString(StringIds.foreca_weather_condition_707);
            }
            case "800": {
                return resources.getString(StringIds.foreca_weather_condition_800);
            }
            case "900": {
                return resources.getString(StringIds.foreca_weather_condition_900);
            }
            case "905": {
                return resources.getString(StringIds.foreca_weather_condition_905);
            }
            case "906": {
                return resources.getString(StringIds.foreca_weather_condition_906);
            }
            case "907": {
                return resources.getString(StringIds.foreca_weather_condition_907);
            }
        }
    }

    /**
     * A null argument is ignored, so through this method the provider can be replaced but never
     * cleared. Writes lock on the class object.
     */
    public static void setIconProvider(final IconProvider iconProvider) {
        synchronized (WeatherData.class) {
            synchronized (WeatherData.class) {
                if (iconProvider != null) {
                    WeatherData.iconProvider = iconProvider;
                }
            }
        }
    }

    // Removes the device's zone and DST offsets, then applies the given offset.
    public long toLocalTime(final long timeInMillis, final long offset) {
        // ZONE_OFFSET and DST_OFFSET are those of the device's default zone.
        // The result, formatted in the device zone, shows the wall-clock time at the offset.
        // Example: on a device at UTC+1 with DST active (+1 h) and an offset of +9 h, the result
        // is t - 1 h - 1 h + 9 h = t + 7 h.
        final Calendar calendar = Calendar.getInstance();
        // The DST part is subtracted only for zones that observe daylight time, and DST_OFFSET is
        // zero outside the DST period anyway. The offset is in milliseconds.
        return timeInMillis - calendar.get(Calendar.ZONE_OFFSET) - (TimeZone.getDefault().useDaylightTime() ? calendar.get(Calendar.DST_OFFSET) : 0L) + offset;
    }

    /**
     * Formats the location's current wall-clock time from getLocalTime; withMarker is handed to
     * TimeFormats.formatTime unchanged.
     */
    public String getLocalTimeText(final Context context, final boolean withMarker) {
        return TimeFormats.formatTime(context, withMarker, this.getLocalTime());
    }

    /**
     * The result is a shifted timestamp meant for formatting in the device zone, not a true UTC
     * instant. Without a known offset the plain device time is returned, so formatting shows
     * device local time.
     */
    public long getLocalTime() {
        // The test is against the -999 sentinel, so a stored offset of exactly -999 is also
        // treated as unknown.
        if (this.timeOffset != -999L) {
            return this.toLocalTime(System.currentTimeMillis(), this.timeOffset);
        }
        return System.currentTimeMillis();
    }

    /**
     * Warning record filled field by field by callers. The constructor sets nothing, so strings
     * start null, count and index at 0, and active at false.
     */
    public static class Alert
    {
        public String area;
        public String endTime;
        public String code;
        public String description;
        public long id;
        public String text;
        public String severity;
        public String title;
        public String url;
        public String type;
        public String region;
        public String source;
        public String issuer;
        public String startTime;
        public int count;
        public int index;
        public boolean active;
        public String startTimeUtc;
        public String endTimeUtc;
        /** Colour resource of the grade in severity (WarningColorUtil.colorForGrade). */
        public int backgroundColor;
        public String releaseText;
        public String releaseTime;
        public String displayTime;

        public Alert(final Context context) {
        }

        /**
         * count is pre-incremented before the call, so the widget receives the new value (count 2
         * sends 3), and the field stays incremented whatever the call then does.
         */
        public void bumpCount(final Context context) {
            WidgetUpdater.updateWidget(context, this.id, ++this.count);
        }

        /**
         * True only when severity is exactly "R", "O" or "Y", and the comparison is
         * case-sensitive. Null, empty or any other value, for example "r", is not a warning.
         */
        public boolean isWarning() {
            return !TextUtils.isEmpty(this.severity) && (TextUtils.equals(this.severity, "R") || TextUtils.equals(this.severity, "O") || TextUtils.equals(this.severity, "Y"));
        }
    }

    /**
     * Day or night half of a DayForecast. The constructor marks numbers with -999 and strings with
     * "-", and the getters hand these raw values to Units on every call, so the fields keep the
     * source values.
     */
    public static class DayPart
    {
        public String conditionCode;
        public String name;
        public int weatherCode;
        public float windSpeed;
        public int maxTemperature;
        public int minTemperature;
        public String windDirection;

        public DayPart(final Context context) {
            this.maxTemperature = -999;
            this.minTemperature = -999;
            this.conditionCode = "-";
            this.weatherCode = -999;
            this.windDirection = "-";
            this.windSpeed = -999.0f;
        }

        public int getMaxTemperature(final Context context) {
            return Units.convertTemperature(this.maxTemperature);
        }

        public int getMinTemperature(final Context context) {
            return Units.convertTemperature(this.minTemperature);
        }

        /**
         * conditionCode goes through the shared code table. The "-" default is not empty and fails
         * the code pattern, so it comes back as "-".
         */
        public String getConditionText(final Context context) {
            return WeatherData.getConditionText(context, this.conditionCode);
        }

        public int getWeatherCode(final Context context) {
            return this.weatherCode;
        }

        public int getIconResource(final Context context) {
            return this.getIconResource(context, WeatherData.iconProvider);
        }

        public int getIconResource(final Context context, final IconProvider iconProvider) {
            // The day flag is fixed at true here, whichever half of the forecast this part holds.
            return iconResource(context, this.weatherCode, iconProvider, true);
        }

        /**
         * The "-" default reaches Units.formatText when no direction was set.
         */
        public String getWindDirectionText(final Context context) {
            return Units.formatText(this.windDirection);
        }

        /**
         * Converts windSpeed and then formats it with one decimal, so a converted 3.25 shows as
         * "3.2" under half-even rounding.
         */
        public String getWindSpeedText(final Context context) {
            return WeatherData.decimalFormat.format(Units.convertSpeed(this.windSpeed));
        }
    }

    /**
     * One day's forecast with a day and a night DayPart plus sun, moon and summary fields. Fields
     * set in the constructor start at -999 as an unset marker, and the rest keep Java defaults.
     */
    public static class DayForecast
    {
        public DayPart day;
        public String date;
        public String moonPhase;
        public String moonrise;
        public String moonset;
        public String sunrise;
        public String sunset;
        public long dayEnd;
        public long dayStart;
        public long forecastTime;
        public long nightEnd;
        public int dayOfWeek;
        public long endTime;
        public long nightStart;
        public long sunriseMillis;
        public long sunsetMillis;
        public long startTime;
        public long timestamp;
        public DayPart night;
        public String description;
        public int humidity;
        public int weatherCode;
        public int windSpeed;
        public int weekday;
        public int index;
        public  float rainChance;
        public float precipitation;
        public int uvIndex;
        public long timeOffset;
        /** Short weekday name in the device locale, e.g. "Mon". */
        public String dayName;
        public long sunriseAdjusted;
        public long sunsetAdjusted;
        public int thunderChance;
        /** Minutes from sunrise to sunset. */
        public int dayLength;
        public int cloudCover;
        public float pressure;
        public String updateTime;
        public String observationTime;

        public DayForecast(final Context context) {
            this.index = -999;
            this.timestamp = -999L;
            this.humidity = -999;
            this.windSpeed = -999;
            this.weatherCode = -999;
            this.rainChance = -999.0f;
            this.precipitation = -999.0f;
            this.day = new DayPart(context);
            this.night = new DayPart(context);
        }

        /**
         * Null or empty sunrise gives null. In 12-hour mode an "HH:mm" value is reformatted, so
         * "06:45" becomes "06:45 AM" and "18:05" becomes "06:05 PM". Text that does not parse, and
         * any value in 24-hour mode, is returned as stored.
         */
        public String getSunriseText(final Context context) {
            if (TextUtils.isEmpty(this.sunrise)) {
                return null;
            }
            // The clock setting is read from the SDK config on each call, so a change applies to
            // data that is already loaded.
            if (!SDKContext.getInstance().getWeatherConfig().isClock24Unit()) {
                // Both formats use Locale.US, so the AM/PM marker stays English and the digits
                // stay ASCII whatever the device locale is.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);
                // Parsing with a ParsePosition returns null on failure instead of throwing. It
                // also stops after the "HH:mm" prefix, so "06:45:30" still becomes "06:45 AM".
                final Date date = simpleDateFormat.parse(this.sunrise, new ParsePosition(0));
                if (date != null) {
                    return simpleDateFormat2.format(date);
                }
            }
            return this.sunrise;
        }

        /**
         * Same rules as getSunriseText, applied to sunset: in 12-hour mode "19:30" becomes "07:30
         * PM".
         */
        public String getSunsetText(final Context context) {
            if (TextUtils.isEmpty(this.sunset)) {
                return null;
            }
            if (!SDKContext.getInstance().getWeatherConfig().isClock24Unit()) {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);
                final Date date = simpleDateFormat.parse(this.sunset, new ParsePosition(0));
                if (date != null) {
                    return simpleDateFormat2.format(date);
                }
            }
            return this.sunset;
        }

        public String getMoonPhase(final Context context) {
            return this.moonPhase;
        }

        /**
         * The rounding is done by Units.roundFloat, which receives the -999 marker when no chance
         * was set.
         */
        public float getRainChance(final Context context) {
            return Units.roundFloat(this.rainChance);
        }

        public int getUvIndex(final Context context) {
            return this.uvIndex;
        }

        public String getMoonriseText(final Context context) {
            // There is no emptiness check here. An empty string fails to parse and is returned as
            // is, and a missing time (the XML sources give none) is returned as null.
            if (this.moonrise != null && !SDKContext.getInstance().getWeatherConfig().isClock24Unit()) {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);
                final Date date = simpleDateFormat.parse(this.moonrise, new ParsePosition(0));
                if (date != null) {
                    return simpleDateFormat2.format(date);
                }
            }
            return this.moonrise;
        }

        /**
         * Same as getMoonriseText, applied to moonset: null stays null, an empty string fails to
         * parse and is returned as is, and "23:10" becomes "11:10 PM" in 12-hour mode.
         */
        public String getMoonsetText(final Context context) {
            if (this.moonset != null && !SDKContext.getInstance().getWeatherConfig().isClock24Unit()) {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);
                final Date date = simpleDateFormat.parse(this.moonset, new ParsePosition(0));
                if (date != null) {
                    return simpleDateFormat2.format(date);
                }
            }
            return this.moonset;
        }

        public String getDate(final Context context) {
            return this.date;
        }
    }

    /**
     * One hourly slot. The constructor marks index, timestamp, humidity, temperature, feelsLike,
     * temperatureUnit and precipitation with -999, while wind fields and weatherCode start at 0
     * and strings at null.
     */
    public static class HourForecast
    {
        public String conditionCode;
        public int humidity;
        public float precipitation;
        public float temperature;
        public int index;
        public String timeText;
        public String iconCode;
        public int rainChance;
        /**
         * Selects the day or night icon in getIconResource; it defaults to false.
         */
        public boolean daytime;
        public int windSpeedUnit;
        public int temperatureUnit;
        public float windSpeed;
        public int weatherCode;
        public String windDirection;
        public long validFrom;
        public String windDirectionCode;
        public long startTime;
        public long endTime;
        public long timestamp;
        public int hour;
        public float feelsLike;
        public float windGust;
        public String timezone;
        public String summary;
        /** "yyyy-MM-ddTHH:mm" at the location. */
        public String observationTime;
        public long timeOffset;
        public long timeAdjusted;
        public float pressure;
        public int cloudCover;
        public float visibility;
        public int thunderChance;
        public float dewPoint;
        public String uvIndex;
        public String updateTime;

        public HourForecast(final Context context) {
            this.index = -999;
            this.timestamp = -999L;
            this.humidity = -999;
            this.temperature = -999.0f;
            this.feelsLike = -999.0f;
            this.temperatureUnit = -999;
            this.precipitation = -999;
        }

        public int getTemperatureUnit(final Context context) {
            return this.temperatureUnit;
        }

        /**
         * Unlike getTemperatureUnit, this value is passed through Units.convertInt.
         */
        public int getWindSpeedUnit(final Context context) {
            return Units.convertInt(this.windSpeedUnit);
        }

        /**
         * 12-hour mode keeps only the hour and the marker, so "14:00" gives "02 PM" and "09:30"
         * gives "09 AM", dropping the minutes. In that mode timeText must be non-null, because
         * parsing a null text throws; in 24-hour mode a null is returned as is.
         */
        public String getTimeText(final Context context) {
            if (!SDKContext.getInstance().getWeatherConfig().isClock24Unit()) {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh a", Locale.US);
                final Date date = simpleDateFormat.parse(this.timeText, new ParsePosition(0));
                if (date != null) {
                    return simpleDateFormat2.format(date);
                }
            }
            return this.timeText;
        }

        public int getWeatherCode(final Context context) {
            return this.weatherCode;
        }

        public int getIconResource(final Context context) {
            return this.getIconResource(context, WeatherData.iconProvider, this.timeText);
        }

        public int getIconResource(final Context context, final IconProvider iconProvider, final String timeText) {
            // The day or night choice comes from the stored daytime field.
            return iconResource(context, this.weatherCode, iconProvider, this.daytime);
        }

        public String getWindDirectionText(final Context context) {
            return Units.formatText(this.windDirection);
        }

        public String getWindText(final Context context) {
            return WeatherData.decimalFormat.format(Units.convertSpeed(this.windSpeed));
        }

        /**
         * Rounds to the nearest whole degree before conversion. Math.round rounds half up, so 21.5
         * gives 22 and -3.5 gives -3.
         */
        public int getTemperature(final Context context) {
            return Units.convertTemperature(Math.round(this.temperature));
        }
    }

    /**
     * Extra current-weather values kept in both metric and imperial form. Each form is a Measures
     * whose fields stay at -999 until they are filled.
     */
    public static class Extras
    {
        public float dewPoint;
        public String provider;
        public String source;
        public Measures imperial;
        public Measures metric;

        public Extras(final Context context) {
            this.metric = new Measures(context);
            this.imperial = new Measures(context);
        }
    }

    public static class Measures
    {
        public float humidity;
        public float precipitation;
        public float pressure;
        public float visibility;
        public float windGust;
        public float windSpeed;

        public Measures(final Context context) {
            this.windSpeed = -999.0f;
            this.windGust = -999.0f;
            this.pressure = -999.0f;
            this.visibility = -999.0f;
            this.precipitation = -999.0f;
            this.humidity = -999.0f;
        }
    }

    /**
     * Current conditions at the location. isDaytime and the icon getter need offset, daytimeStart
     * and daytimeEnd in milliseconds measured on the same day clock.
     */
    public static class CurrentWeather
    {
        public int cloudCover;
        public float dewPoint;
        public float temperature;
        public long daytimeEnd;
        public long daytimeStart;
        public String conditionCode;
        public float humidity;
        public int iconCode;
        public float windSpeed;
        /**
         * Added to the device clock in isDaytime. It starts at 0, so until it is set the time of
         * day read is UTC.
         */
        public long offset;
        public String moonPhase;
        public int weatherCode;
        public String windDirection;
        public int windGustCode;
        public int windDirectionCode;
        public float pressure;
        public String uvIndex;
        public int uvIndexValue;
        public float visibility;
        public Extras extras;
        public int visibilityCode;
        public String conditionText;
        public String summary;
        /** "HH:mm" at the location. */
        public String observationTime;
        public String station;
        public int stationDist;
        public float feelsLike;
        public int pressureTendency;
        public String moonrise;
        /**
         * Created eagerly, so its normal and density details are non-null from the start as well.
         */
        public AirQuality airQuality = new AirQuality();

        /**
         * Only some fields get the -999 marker. temperature, humidity, windSpeed and both daytime
         * bounds stay 0, so isDaytime returns false until the bounds are set.
         */
        public CurrentWeather(final Context context) {
            this.visibility = -999;
            this.offset = 0L;
            this.windGustCode = -999;
            this.uvIndexValue = -999;
            this.iconCode = -999;
            this.windDirectionCode = -999;
            this.visibilityCode = -999;
            this.extras = new Extras(context);
        }

        // Compares the location's time of day (millis since midnight) with the daytime bounds.
        public boolean isDaytime() {
            // Wraps at 86,400,000 ms per day. At 13:00 UTC (46,800,000) with an offset of +9 h
            // (32,400,000) the value is 79,200,000, which is 22:00. At 20:00 UTC (72,000,000) the
            // sum 104,400,000 wraps to 18,000,000, which is 05:00.
            final long timeOfDay = (System.currentTimeMillis() + this.offset) % 86400000L;
            // Both bounds are exclusive and start must be below end. A span that crosses midnight,
            // with start greater than end, never counts as daytime.
            return timeOfDay > this.daytimeStart && timeOfDay < this.daytimeEnd;
        }

        public int getWeatherCode(final Context context) {
            return this.weatherCode;
        }

        public String getConditionText(final Context context) {
            // The JSON source gives a condition code here, the XML sources a text.
            return WeatherData.getConditionText(context, this.conditionText);
        }

        public String getWindSpeedText(final Context context) {
            return WeatherData.decimalFormat.format(Units.convertSpeed(this.windSpeed));
        }

        public int getPressureValue(final Context context) {
            // Rounds the converted pressure to the nearest int, so 1013.6 gives 1014.
            return Math.round(Units.convertPressure(this.pressure));
        }

        public int getUvIndexValue(final Context context) {
            return Units.convertInt(this.uvIndexValue);
        }

        public String getUvIndex(final Context context) {
            // The text field is mapped through parseUvIndex, so "moderate" gives "4". uvIndexValue
            // is a separate numeric field read by getUvIndexValue.
            return parseUvIndex(context, this.uvIndex);
        }

        public String getHumidityText(final Context context) {
            // Formatted with one decimal, so a whole value of 65 shows as "65.0".
            return WeatherData.decimalFormat.format(Units.convertFloat(this.humidity));
        }

        public String getTemperatureText(final Context context) {
            // The cast truncates toward zero before conversion (21.9 gives 21 and -3.7 gives -3),
            // unlike getTemperature, which rounds. The int result is then formatted with one
            // decimal, so it ends in ".0".
            return WeatherData.decimalFormat.format(Units.convertTemperature((int) this.temperature));
        }

        public int getIconCode(final Context context) {
            return this.iconCode;
        }

        public int getDefaultIconResource(final Context context) {
            return this.getIconResource(context, WeatherData.iconProvider);
        }

        public int getIconResource(final Context context, final IconProvider iconProvider) {
            // Day or night is worked out from the clock on every call through isDaytime, so the
            // same data can give a different icon later.
            return iconResource(context, this.iconCode, iconProvider, this.isDaytime());
        }

        /**
         * Localizes conditionCode, while getConditionText localizes conditionText; the two fields
         * are filled separately.
         */
        public String getConditionTextByCode(final Context context) {
            return WeatherData.getConditionText(context, this.conditionCode);
        }

        public String getWindDirectionText(final Context context) {
            return Units.formatText(this.windDirection);
        }

        public int getTemperature(final Context context) {
            return Units.convertTemperature(Math.round(this.temperature));
        }

        public int getFeelsLike(final Context context) {
            return Units.convertTemperature(Math.round(this.feelsLike));
        }

        public int getDewPoint(final Context context) {
            return Units.convertTemperature(Math.round(this.dewPoint));
        }

        public float getVisibility(final Context context) {
            return Units.convertDistance(this.visibility);
        }
    }

    /**
     * Air quality of the location: the index and the pollutants as index values (normal) and as
     * densities.
     */
    public static class AirQuality
    {
        public String name;
        public int aqi;
        public AirQualityDetail normal = new AirQualityDetail();
        public AirQualityDetail density = new AirQualityDetail();
        public String updateTime;
    }

    /**
     * All values start at 0.0, with no -999 marker.
     */
    public static class AirQualityDetail
    {
        public float pm10;
        public float pm25;
        public float co;
        public float so2;
        public float o3;
        public float no2;
    }
}
