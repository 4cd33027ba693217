/*
 * Turns weather service responses into WeatherData objects and fills in air-quality data.
 * parseForecast sends sources 1 and 2 to an XmlPullParser loop that uses open-element flags to
 * route each text value to current conditions, a day or an hour, and sends every other source to a
 * JSON reader that also builds a weather warning. Both paths rebuild times the same way: clock
 * text becomes "HH:mm" and is joined to a "yyyy-MM-dd" date. parseDateTime reads that text as GMT,
 * and addOffset and applyTimezoneOffset then shift the result. A forecast parser returns null
 * rather than a partly filled result when parsing throws.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import com.mobiledev.weather.R;

public class WeatherParser {
    /**
     * Every formatter that produces millis here is set to this zone, so date text is read as GMT
     * wall time before any offset is subtracted; the field is public and not final, so assigning
     * another zone changes all later parsing in this class.
     */
    public static TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");

    /**
     * Writes into the existing weather.current.airQuality, which must be non-null. Returns false
     * for null weather, empty text, a status other than "ok", a JSON syntax error, or missing data
     * or a non-numeric detail value.
     */
    public static boolean parseAirQuality(Context context, WeatherData weather, String json) {
        // The check happens before the air-quality object is touched, so a rejected call leaves it
        // unchanged.
        if (weather == null || TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject root = new JSONObject(json);
            // optString gives "" for a missing status, which also fails this comparison, so only a
            // literal "ok" continues.
            if (!TextUtils.equals(root.optString("status"), "ok")) {
                return false;
            }
            // A missing "data" object leaves data null, and the dereference below throws
            // NullPointerException, which the RuntimeException branch of the catch turns into
            // false.
            JSONObject data = root.optJSONObject("data");
            WeatherData.AirQuality quality = weather.current.airQuality;
            // Fields are written in order, so if a later detail parse throws, the name and aqi
            // already written here stay in place even though the call returns false.
            quality.name = data.optString("name");
            quality.aqi = data.optInt("aqi");
            // The boolean returned by parseAirQualityDetail is not checked: a missing detail
            // object leaves that detail's previous values in place, and the call can still return
            // true.
            parseAirQualityDetail(context, quality.normal, data.optJSONObject("detail_aqi"));
            parseAirQualityDetail(context, quality.density, data.optJSONObject("detail_density"));
            quality.updateTime = data.optString("update_time");
            return true;
        } catch (JSONException | RuntimeException ignored) {
            return false;
        }
    }

    /**
     * Every one of the six keys must hold a number. optString gives "" for a missing key, and
     * Float.valueOf("") throws NumberFormatException to the caller.
     */
    public static boolean parseAirQualityDetail(Context context, WeatherData.AirQualityDetail detail, JSONObject json) {
        // A null detail target or a missing JSON object returns false before any field is written.
        if (detail == null || json == null) {
            return false;
        }
        // Each value is read as text and then parsed, so a JSON number and a numeric string are
        // treated the same: 12.5 and "12.5" both give 12.5f. If a later key fails, the fields
        // assigned before it keep their new values.
        detail.pm10 = Float.valueOf(json.optString("pm10"));
        detail.pm25 = Float.valueOf(json.optString("pm25"));
        detail.co = Float.valueOf(json.optString("co"));
        detail.so2 = Float.valueOf(json.optString("so2"));
        detail.o3 = Float.valueOf(json.optString("o3"));
        detail.no2 = Float.valueOf(json.optString("no2"));
        return true;
    }

    /**
     * The two tzOffset terms cancel, so the result is millis plus the device's raw offset. For
     * example, with a raw offset of 3600000 (one hour), an input of 0 gives 3600000 whatever
     * tzOffset is. A raw offset leaves out daylight saving.
     */
    public static long applyTimezoneOffset(long millis, long tzOffset) {
        int localTz = TimeZone.getDefault().getRawOffset();
        return millis + tzOffset + localTz - tzOffset;
    }

    /**
     * Only the JSON path receives cacheId, as its onlyCurrent limit. The same location is passed
     * to both paths.
     */
    public static WeatherData parseForecast(Context context, LocationInfo location, int source, long cacheId, String raw) {
        return (source == 1 || source == 2)
                ? parseXmlForecast(context, location, raw)
                : parseJsonForecast(context, location, cacheId, raw);
    }

    /**
     * Null or empty text gives 0 without a parse attempt, and each call builds its own formatter.
     * DateFormat.parse stops after the pattern, so "yyyy-MM-ddTHH:mm" text also works here and
     * gives that day's midnight before the offsets are applied.
     */
    public static long parseDate(String input, long offset) {
        if (TextUtils.isEmpty(input)) {
            return 0L;
        }
        return parseWithFormat(input, new SimpleDateFormat("yyyy-MM-dd", Locale.US), offset);
    }

    /**
     * Expects the "yyyy-MM-ddTHH:mm" text built by formatDateTime or read from JSON "dt" values.
     * Anything after the minutes, such as seconds, is ignored by the parse.
     */
    public static long parseDateTime(String input, long offset) {
        if (TextUtils.isEmpty(input)) {
            return 0L;
        }
        return parseWithFormat(input, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US), offset);
    }

    /**
     * Reads the text as GMT wall time, then subtracts both the source offset and the device raw
     * offset. For example, a time of 12:00 with offset 3600000 and a local raw offset of 7200000
     * gives that noon in GMT minus 10800000, which is 09:00 GMT.
     */
    public static long parseWithFormat(String input, SimpleDateFormat format, long offset) {
        if (TextUtils.isEmpty(input)) {
            return 0L;
        }
        try {
            // This changes the zone of the formatter passed in by the caller, not of a copy.
            format.setTimeZone(GMT_ZONE);
            long parsed = format.parse(input).getTime();
            int localTz = TimeZone.getDefault().getRawOffset();
            return parsed - offset - localTz;
        } catch (ParseException ignored) {
            return 0L;
        }
    }

    // Maps a condition code (day/night flag followed by a number) to an icon number
    public static int toIconCode(String code) {
        // Null or empty text returns -999. A one-character code such as "d" leaves an empty
        // number, and Integer.parseInt then throws NumberFormatException to the caller; a
        // non-numeric tail throws the same way.
        if (code == null || code.length() < 1) {
            return -999;
        }
        // The first character is the flag and the rest is the number: "d100" gives flag "d" and
        // value 100 and returns 2, while "n100" returns 34.
        String dayFlag = code.substring(0, 1);
        int value = Integer.parseInt(code.substring(1));
        boolean isDay = isDayCode(dayFlag);

        // Numbers not listed, such as 101, fall to -999. The cases that return a single number
        // ignore the day flag.
        switch (value) {
            case 0:
                return isDay ? 1 : 33;
            case 100:
            case 110:
            case 111:
            case 112:
            case 120:
            case 121:
            case 122:
            case 130:
            case 131:
            case 132:
            case 140:
            case 141:
            case 142:
            case 200:
            case 500:
                return isDay ? 2 : 34;
            case 210:
            case 220:
            case 230:
            case 310:
            case 320:
            case 330:
            case 410:
            case 420:
            case 430:
                return 12;
            case 211:
            case 221:
            case 231:
            case 311:
            case 321:
            case 411:
            case 421:
            case 431:
                return 29;
            case 212:
            case 222:
            case 232:
            case 241:
            case 312:
                return isDay ? 20 : 43;
            case 240:
            case 340:
            case 440:
                return isDay ? 17 : 41;
            case 242:
            case 441:
            case 442:
                return isDay ? 23 : 44;
            case 300:
                return 8;
            case 322:
            case 332:
            case 342:
            case 432:
                return 19;
            case 331:
            case 341:
                return 26;
            case 400:
                return isDay ? 3 : 35;
            case 408:
            case 605:
            case 606:
                return 32;
            case 412:
            case 414:
            case 422:
                return isDay ? 21 : 43;
            case 423:
            case 424:
            case 443:
                return 25;
            case 600:
            case 800:
            case 900:
                return isDay ? 5 : 37;
            case 607:
            case 700:
            case 705:
            case 706:
            case 707:
            case 905:
            case 906:
            case 907:
                return 11;
            default:
                return -999;
        }
    }

    /**
     * Only the exact lower-case string "d" counts as day. Any other flag, including "D" or "n",
     * selects the second number in toIconCode.
     */
    public static boolean isDayCode(String code) {
        return "d".equals(code);
    }

    /**
     * Converts "h", "h:mm" with am/pm, or an already 24-hour value to "HH:mm", the form
     * parseDateTime expects. Examples: "1:30 pm" gives "13:30", "12:15 pm" gives "12:15", "12:15 am"
     * gives "00:15", "9 am" gives "09:00". Minutes are kept as written.
     */
    public static String toTwentyFourHour(Context context, String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            // Trimming and lower-casing first means "PM", " pm" and "Pm" all match the endsWith
            // checks below.
            String normalized = input.trim().toLowerCase();
            boolean pm = normalized.endsWith("pm");
            boolean am = normalized.endsWith("am");
            int bias = 0;
            // 12 is added for pm hours except those starting with "12", so "12:15 pm" keeps hour
            // 12.
            if (pm) {
                bias = 12;
                if (normalized.startsWith("12")) {
                    bias = 0;
                }
                // replaceAll removes every "pm", and the trim below removes the space that was in
                // front of it.
                normalized = normalized.replaceAll("pm", "");
            } else if (am) {
                bias = 0;
                // Hours starting with "12" in the morning get -12, so "12:15 am" gives hour 0.
                if (normalized.startsWith("12")) {
                    bias = -12;
                }
                normalized = normalized.replaceAll("am", "");
            }
            normalized = normalized.trim();
            // With a colon, only the hour is shifted and the minutes are copied as written: "1:5
            // pm" gives "13:5", and "9:30:15" gives "09:30" because only the first two parts are
            // used.
            if (normalized.contains(":")) {
                String[] parts = normalized.split(":");
                int hour = Integer.parseInt(parts[0]) + bias;
                // Only hours below 10 get a leading zero: 9 gives "09" and 0 gives "00".
                return "" + (hour < 10 ? "0" + hour : hour) + ":" + (parts.length >= 2 ? parts[1] : "00");
            }
            int hour = Integer.parseInt(normalized) + bias;
            return "" + (hour < 10 ? "0" + hour : hour) + ":00";
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Returns end minus start in minutes. For "06:30" to "18:45" it computes 1125 - 390 = 735. A
     * later start gives a negative count. Empty input returns -999, and so does text without a ":"
     * part or with non-numeric parts, through the catch.
     */
    public static int minutesBetween(Context context, String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return -999;
        }
        try {
            String[] left = start.split(":");
            String[] right = end.split(":");
            int endMinutes = Integer.parseInt(right[0]) * 60 + Integer.parseInt(right[1]);
            int startMinutes = Integer.parseInt(left[1]) + Integer.parseInt(left[0]) * 60;
            return endMinutes - startMinutes;
        } catch (Exception ignored) {
            return -999;
        }
    }

    /**
     * Converts "MM/dd/yyyy" text to "yyyy-MM-dd" and appends "T" plus the time when a time is
     * given, which is the text parseDateTime and parseDate expect. Both formatters use GMT, so the
     * calendar day cannot shift between reading and writing.
     */
    public static String formatDateTime(Context context, String date, String time) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        inputFormat.setTimeZone(GMT_ZONE);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        outputFormat.setTimeZone(GMT_ZONE);
        try {
            long parsed = inputFormat.parse(date).getTime();
            // A time of "13:30" makes the result end in "T13:30". An empty or null time yields the
            // date alone.
            String suffix = TextUtils.isEmpty(time) ? "" : "T" + time;
            return "" + outputFormat.format(Long.valueOf(parsed)) + suffix;
        } catch (ParseException ignored) {
            return null;
        }
    }

    public static WeatherData parseXmlForecast(Context context, LocationInfo location, String xml) {
        ByteArrayInputStream stream = new ByteArrayInputStream(xml.getBytes());
        WeatherData weather = new WeatherData(context);
        // updateTime records when parsing started, not any time taken from the document.
        weather.updateTime = System.currentTimeMillis();
        XmlPullParser parser = Xml.newPullParser();

        WeatherData.DayForecast day;
        WeatherData.HourForecast hour;

        try {
            parser.setInput(stream, "UTF-8");

            // The flags record which open element the parser is inside. START_TAG sets them,
            // END_TAG clears them, and each field handler checks them to choose whether the text
            // goes to current conditions, day.day, day.night or the current hour.
            int eventType = parser.getEventType();
            String tag;
            boolean inForecast = false;
            boolean inHourly = false;
            boolean inHour = false;
            boolean inCurrent = false;
            boolean inLocal = false;
            boolean inDay = false;
            boolean inDaytime = false;
            boolean inNighttime = false;
            // tzOffset holds the latest currentGmtOffset. It is copied into a day at its obsdate
            // and into an hour at its start tag, so the local section must come before the
            // forecast section for those objects to get a non-zero offset.
            long tzOffset = 0L;
            day = null;
            hour = null;

            // These two formatters use the default locale and time zone, unlike the GMT ones that
            // produce millis; they are only used to build the short day name.
            SimpleDateFormat shortDayFormat = new SimpleDateFormat("EEE");
            SimpleDateFormat fullDateFormat = new SimpleDateFormat("MM/dd/yyyy");

            // The loop ends only by returning: at END_DOCUMENT with the filled object, or through
            // the catch with null.
            do {
                switch (eventType) {
                    case XmlPullParser.END_DOCUMENT:
                        // fresh is set only here, so a document that fails partway never produces
                        // a result marked fresh.
                        weather.fresh = true;
                        return weather;
                    case XmlPullParser.START_TAG:
                        // Each handler below calls nextText, which reads the element's text and
                        // leaves the parser on its END_TAG. The next() at the bottom of the loop
                        // then steps past that end tag, so the END_TAG cases never see elements
                        // whose text was read.
                        switch (parser.getName()) {
                            case "currentconditions":
                                inCurrent = true;
                                break;
                            case "local":
                                inLocal = true;
                                break;
                            // The cases with only a break name elements that are recognised but
                            // not stored.
                            case "iceamount":
                                break;
                            case "snowamount":
                                break;
                            case "precipamount":
                                break;
                            case "rainamount":
                                break;
                            case "sunrise":
                                if (inDay && day != null) {
                                    day.sunrise = toTwentyFourHour(context, parser.nextText());
                                    // This needs day.date from obsdate, so obsdate must come
                                    // before sunrise and sunset inside a day. Otherwise the text
                                    // starts with "null" and parseDateTime returns 0.
                                    day.sunriseMillis = parseDateTime(day.date + "T" + day.sunrise, day.timeOffset);
                                    // nightEnd is the sunrise millis plus the location offset,
                                    // while sunriseAdjusted adds the device raw offset instead
                                    // (see applyTimezoneOffset).
                                    day.nightEnd = addOffset(day.sunriseMillis, day.timeOffset);
                                    day.sunriseAdjusted = applyTimezoneOffset(day.sunriseMillis, day.timeOffset);
                                }
                                break;
                            case "sunset":
                                if (inDay && day != null) {
                                    day.sunset = toTwentyFourHour(context, parser.nextText());
                                    // Uses the same steps as sunrise: "7:45 pm" becomes "19:45"
                                    // and is then parsed on day.date.
                                    day.sunsetMillis = parseDateTime(day.date + "T" + day.sunset, day.timeOffset);
                                    day.nightStart = addOffset(day.sunsetMillis, day.timeOffset);
                                    day.sunsetAdjusted = applyTimezoneOffset(day.sunsetMillis, day.timeOffset);
                                }
                                break;
                            case "obsdate":
                                if (inDay && day != null) {
                                    // The raw "MM/dd/yyyy" text is kept in tag because both the
                                    // date conversion and the day name are built from it.
                                    tag = parser.nextText();
                                    try {
                                        // formatDateTime returns null instead of throwing on bad
                                        // text, so this catch only returns null for an unchecked
                                        // exception.
                                        day.date = formatDateTime(context, tag, null);
                                    } catch (Exception ignored) {
                                        return null;
                                    }
                                    day.timeOffset = tzOffset;
                                    try {
                                        // A ParseException here only leaves dayName unset; the
                                        // millis below are still built from day.date.
                                        day.dayName = shortDayFormat.format(fullDateFormat.parse(tag).getTime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // day.date has no time part, so parseDate gives the day's
                                    // midnight. startTime adds the location offset to it, and
                                    // dayEnd adds the device raw offset.
                                    day.dayStart = parseDate(day.date, day.timeOffset);
                                    day.startTime = addOffset(day.dayStart, day.timeOffset);
                                    day.dayEnd = applyTimezoneOffset(day.dayStart, day.timeOffset);
                                }
                                if (inHour && hour != null) {
                                    // Joins the date to hour.timeText, which was taken from the
                                    // hour's start tag, giving the "yyyy-MM-ddTHH:mm" text that
                                    // parseDateTime needs.
                                    hour.observationTime = formatDateTime(context, parser.nextText(), hour.timeText);
                                    hour.timestamp = parseDateTime(hour.observationTime, hour.timeOffset);
                                    hour.startTime = addOffset(hour.timestamp, hour.timeOffset);
                                    hour.timeAdjusted = applyTimezoneOffset(hour.timestamp, hour.timeOffset);
                                }
                                break;
                            case "txtshort":
                                if (inDay && inDaytime && day != null) {
                                    // Inside the daytime or nighttime part the short text becomes
                                    // that part's condition code; inside an hour it becomes the
                                    // hour's summary.
                                    day.day.conditionCode = parser.nextText();
                                }
                                if (inDay && inNighttime && day != null) {
                                    day.night.conditionCode = parser.nextText();
                                }
                                if (inHour && hour != null) {
                                    hour.summary = parser.nextText();
                                }
                                break;
                            case "txtlong":
                                break;
                            case "windgust":
                                break;
                            case "windgusts":
                                if (inCurrent) {
                                    // Integer.parseInt throws on empty or decimal text, and the
                                    // outer catch then turns the whole parse into null. The same
                                    // holds for every integer field below.
                                    weather.current.extras.metric.windGust = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "windchill":
                                break;
                            case "temperature":
                                if (inCurrent) {
                                    weather.current.temperature = Integer.parseInt(parser.nextText());
                                }
                                if (inHour && hour != null) {
                                    hour.temperature = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "hightemperature":
                                if (inDay && inDaytime && day != null) {
                                    day.day.maxTemperature = Integer.parseInt(parser.nextText());
                                }
                                if (inDay && inNighttime && day != null) {
                                    day.night.maxTemperature = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "lowtemperature":
                                if (inDay && inDaytime && day != null) {
                                    day.day.minTemperature = Integer.parseInt(parser.nextText());
                                }
                                if (inDay && inNighttime && day != null) {
                                    day.night.minTemperature = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "apparenttemp":
                                break;
                            case "maxuv":
                                break;
                            case "currentGmtOffset":
                                if (inLocal) {
                                    tag = parser.nextText();
                                    // offset is given in hours, possibly fractional
                                    if (TextUtils.isEmpty(tag)) {
                                        tzOffset = 0L;
                                    } else if (tag.contains(".")) {
                                        // Fractional hours are scaled in float: "5.5" gives
                                        // 19800000 and "-3.5" gives -12600000.
                                        tzOffset = (long) (Float.parseFloat(tag) * 3600000.0f);
                                    } else {
                                        // Whole hours are multiplied as a long: "-4" gives
                                        // -14400000.
                                        tzOffset = Integer.parseInt(tag) * 3600000L;
                                    }
                                    // weather.timeOffset is overwritten on each read, so the last
                                    // currentGmtOffset inside local wins.
                                    weather.timeOffset = tzOffset;
                                }
                                break;
                            case "weathericon":
                                if (inCurrent) {
                                    weather.current.iconCode = Integer.parseInt(parser.nextText());
                                }
                                if (inDay && inDaytime && day != null) {
                                    day.day.weatherCode = Integer.parseInt(parser.nextText());
                                }
                                if (inDay && inNighttime && day != null) {
                                    day.night.weatherCode = Integer.parseInt(parser.nextText());
                                }
                                if (inHour && hour != null) {
                                    hour.weatherCode = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "daycode":
                                break;
                            case "cloudcover":
                                if (inCurrent) {
                                    // Every "%" is removed before parsing, so "75%" gives 75.
                                    weather.current.cloudCover = Integer.parseInt(parser.nextText().replaceAll("%", ""));
                                }
                                break;
                            case "tstormprob":
                                break;
                            case "realfeel":
                                if (inCurrent) {
                                    weather.current.feelsLike = Integer.parseInt(parser.nextText());
                                }
                                if (inHour && hour != null) {
                                    hour.feelsLike = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "realfeellow":
                                break;
                            case "realfeelhigh":
                                break;
                            case "observationtime":
                                if (inCurrent) {
                                    weather.current.observationTime = toTwentyFourHour(context, parser.nextText());
                                }
                                break;
                            case "winddirection":
                                if (inCurrent) {
                                    weather.current.windDirection = parser.nextText();
                                }
                                if (inDay && inDaytime && day != null) {
                                    day.day.windDirection = parser.nextText();
                                }
                                if (inDay && inNighttime && day != null) {
                                    day.night.windDirection = parser.nextText();
                                }
                                if (inHour && hour != null) {
                                    hour.windDirection = parser.nextText();
                                }
                                break;
                            case "windspeed":
                                // km/h to m/s
                                if (inCurrent) {
                                    float speed = Float.parseFloat(parser.nextText());
                                    // Multiplying by 0.27778 turns 36 km/h into about 10.0 m/s.
                                    weather.current.windSpeed = speed * 0.27778f;
                                }
                                if (inDay && inDaytime && day != null) {
                                    float speed = Float.parseFloat(parser.nextText());
                                    day.day.windSpeed = speed * 0.27778f;
                                }
                                if (inDay && inNighttime && day != null) {
                                    float speed = Float.parseFloat(parser.nextText());
                                    day.night.windSpeed = speed * 0.27778f;
                                }
                                if (inHour && hour != null) {
                                    float speed = Float.parseFloat(parser.nextText());
                                    hour.windSpeed = speed * 0.27778f;
                                }
                                break;
                            case "humidity":
                                if (inCurrent) {
                                    // The "%" is stripped and the value is kept as a float, so
                                    // "64%" gives 64.0.
                                    weather.current.humidity = Float.parseFloat(parser.nextText().replace("%", ""));
                                }
                                break;
                            case "pressure":
                                if (inCurrent) {
                                    weather.current.pressure = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "visibility":
                                if (inCurrent) {
                                    // Visibility is stored as given, while the JSON path divides
                                    // its value by 1000.
                                    weather.current.visibility = Float.parseFloat(parser.nextText());
                                }
                                break;
                            case "precip":
                                if (inCurrent) {
                                    weather.current.extras.metric.precipitation = Float.parseFloat(parser.nextText());
                                }
                                if (inHour && hour != null) {
                                    hour.precipitation = Float.parseFloat(parser.nextText());
                                }
                                break;
                            case "dewpoint":
                                if (inCurrent) {
                                    weather.current.dewPoint = Integer.parseInt(parser.nextText());
                                }
                                break;
                            case "uvindex":
                                if (inCurrent) {
                                    weather.current.uvIndex = parser.nextText();
                                }
                                break;
                            case "weathertext":
                                if (inCurrent) {
                                    weather.current.conditionText = parser.nextText();
                                }
                                break;
                            case "forecast":
                                inForecast = true;
                                break;
                            case "day":
                                // A day element outside forecast creates no DayForecast, so its
                                // child values are skipped by the day != null checks.
                                if (inForecast) {
                                    day = new WeatherData.DayForecast(context);
                                    inDay = true;
                                    break;
                                } else {
                                    break;
                                }
                            case "daytime":
                                // These flags are set wherever the element appears and are read
                                // together with inDay, so they only route values into day.day or
                                // day.night.
                                inDaytime = true;
                                break;
                            case "nighttime":
                                inNighttime = true;
                                break;
                            case "hourly":
                                if (inForecast) {
                                    inHourly = true;
                                }
                                break;
                            case "hour":
                                if (inHourly) {
                                    hour = new WeatherData.HourForecast(context);
                                    inHour = true;
                                    hour.timeOffset = tzOffset;
                                    // The first attribute of the hour element is taken as its
                                    // clock time and converted to "HH:mm". An hour with no
                                    // attributes makes getAttributeValue throw
                                    // IndexOutOfBoundsException, and the catch then returns null.
                                    hour.timeText = toTwentyFourHour(context, parser.getAttributeValue(0));
                                }
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        switch (parser.getName()) {
                            case "currentconditions":
                                inCurrent = false;
                                break;
                            case "local":
                                inLocal = false;
                                break;
                            case "forecast":
                                inForecast = false;
                                break;
                            case "day":
                                if (inForecast) {
                                    if (day != null) {
                                        // dayLength is the number of minutes from sunrise to
                                        // sunset text, or -999 if either is missing. The day is
                                        // then appended in document order and the reference is
                                        // cleared, so later fields cannot reach it.
                                        day.dayLength = minutesBetween(context, day.sunrise, day.sunset);
                                        weather.days.add(day);
                                        day = null;
                                    }
                                    inDay = false;
                                }
                                break;
                            case "daytime":
                                if (inDay) {
                                    inDaytime = false;
                                }
                                break;
                            case "nighttime":
                                if (inDay) {
                                    inNighttime = false;
                                }
                                break;
                            case "hourly":
                                if (inForecast) {
                                    inHourly = false;
                                }
                                break;
                            case "hour":
                                if (inHourly) {
                                    if (hour != null) {
                                        // Hours are appended in document order, and clearing the
                                        // reference stops values that come after the end tag from
                                        // being written into this hour.
                                        weather.hours.add(hour);
                                        hour = null;
                                    }
                                    inHour = false;
                                }
                                break;
                        }
                        break;
                }
                eventType = parser.next();
            } while (true);
        } catch (Exception e) {
            // Any exception, including a NumberFormatException from a numeric field or an XML
            // syntax error, discards everything built so far.
            return null;
        }
    }

    /**
     * Returns null for null input, a d_id other than 1, a status other than "ok", a JSON syntax
     * error, or a malformed condition code (see toIconCode).
     */
    public static WeatherData parseJsonForecast(Context context, LocationInfo location, long onlyCurrent, String json) {
        if (json == null) {
            return null;
        }
        // fresh stays false unless at least one daily entry is added below, so a response with no
        // usable days returns an object marked not fresh.
        WeatherData weather = new WeatherData(context);
        weather.updateTime = System.currentTimeMillis();
        weather.fresh = false;
        try {
            JSONObject root = new JSONObject(json);
            // optInt gives 0 for a missing d_id, so a response without that key is rejected as
            // well.
            if (root.optInt("d_id") != 1) {
                return null;
            } else if (!root.optString("status").equals("ok")) {
                return null;
            }
            JSONObject current = root.optJSONObject("cc");
            if (current != null) {
                String dateTime = current.optString("dt");
                // Keeps only the part after "T", so "…T14:20" stores "14:20"; text without "T" is
                // kept whole.
                weather.current.observationTime = !TextUtils.isEmpty(dateTime) && dateTime.contains("T") ? dateTime.split("T")[1] : dateTime;
                weather.current.station = current.optString("station");
                weather.current.stationDist = current.optInt("dist");
                weather.current.temperature = current.optInt("t");
                weather.current.conditionText = current.optString("s");
                weather.current.iconCode = toIconCode(weather.current.conditionText);
                // The UV value is stored as the text of an int, so a missing key gives "0".
                weather.current.uvIndex = "" + current.optInt("uv");
                weather.current.feelsLike = current.optInt("tf");
                // optDouble gives NaN for a missing key, so an absent ws, rh or pr becomes NaN
                // rather than 0.
                weather.current.windSpeed = (float) current.optDouble("ws");
                weather.current.windDirection = current.optString("wn");
                weather.current.humidity = (float) current.optDouble("rh");
                // The pressure is divided by ten: 10132 gives 1013.2.
                weather.current.pressure = current.optInt("p") / 10.0f;
                // toKilometers divides by 1000, so a visibility of 10000 gives 10.0.
                weather.current.visibility = toKilometers(current.optInt("v"));
                weather.current.extras.metric.precipitation = (float) current.optDouble("pr");
                weather.current.dewPoint = current.optInt("td");
                weather.current.pressureTendency = current.optInt("prestend");
                weather.current.cloudCover = current.optInt("c");
            }
            JSONObject location_data = root.optJSONObject("loc");
            long tzOffset = 0L;
            if (location_data != null) {
                // tzoffset is read as seconds, so 3600 becomes 3600000 ms. Without a loc block the
                // offset stays 0 for every hour and day below.
                tzOffset = location_data.optLong("tzoffset") * 1000L;
                weather.timeOffset = tzOffset;
            }
            // The location cache is filled only when onlyCurrent is zero or negative. The
            // coordinates of a passed location take precedence over those in the response.
            if (location_data != null && onlyCurrent <= 0L) {
                weather.locationCache.id = location_data.optLong("lid");
                weather.locationCache.cachedLatitude = location == null ? location_data.optDouble("lat") : location.latitude;
                weather.locationCache.cachedLongitude = location == null ? location_data.optDouble("lon") : location.longitude;
            }
            JSONArray forecast = root.optJSONArray("fch");
            // A missing fch array skips the hourly data, and null entries are skipped. Hours are
            // parsed before days because the first-day widening below reads weather.hours.
            for (int i = 0; forecast != null && i < forecast.length(); i++) {
                JSONObject json_hour = forecast.optJSONObject(i);
                if (json_hour != null) {
                    WeatherData.HourForecast hour = new WeatherData.HourForecast(context);
                    hour.observationTime = json_hour.optString("dt");
                    // Without "T", indexOf returns -1, so the substring starts at 0 and keeps the
                    // whole text.
                    hour.timeText = hour.observationTime.substring(hour.observationTime.indexOf("T") + 1);
                    hour.timeOffset = tzOffset;
                    // A missing dt gives "", which parseDateTime turns into 0, and the derived
                    // times are then built from 0.
                    hour.timestamp = parseDateTime(json_hour.optString("dt"), hour.timeOffset);
                    hour.startTime = addOffset(hour.timestamp, hour.timeOffset);
                    hour.timeAdjusted = applyTimezoneOffset(hour.timestamp, hour.timeOffset);
                    hour.temperature = json_hour.optInt("t");
                    hour.summary = json_hour.optString("s");
                    hour.conditionCode = hour.summary;
                    // A malformed summary makes toIconCode throw, and the RuntimeException catch
                    // turns the whole parse into null.
                    hour.weatherCode = toIconCode(hour.summary);
                    hour.feelsLike = json_hour.optInt("tf");
                    hour.precipitation = (float) json_hour.optDouble("pr");
                    hour.windSpeed = (float) json_hour.optDouble("ws");
                    hour.windDirection = json_hour.optString("wn");
                    hour.humidity = json_hour.optInt("rh");
                    hour.pressure = json_hour.optInt("p") / 10.0f;
                    hour.rainChance = json_hour.optInt("pp");
                    if (current != null) {
                        // Cloud cover and visibility are copied from the current block into every
                        // hour; without cc, the hours keep their default values.
                        hour.cloudCover = current.optInt("c");
                        hour.visibility = toKilometers(current.optInt("v"));
                    }
                    hour.thunderChance = json_hour.optInt("tp");
                    hour.dewPoint = json_hour.optInt("td");
                    hour.uvIndex = "" + json_hour.optInt("uv");
                    hour.updateTime = json_hour.optString("upt");
                    weather.hours.add(hour);
                }
            }
            JSONArray daily = root.optJSONArray("fcd");
            for (int i = 0; daily != null && i < daily.length(); i++) {
                JSONObject json_day = daily.optJSONObject(i);
                if (json_day != null) {
                    WeatherData.DayForecast day = new WeatherData.DayForecast(context);
                    String dateText = json_day.optString("dt");
                    day.timeOffset = tzOffset;
                    // parseDate reads only the date part of dt and gives that day's midnight with
                    // the offsets applied.
                    day.dayStart = parseDate(dateText, tzOffset);
                    day.startTime = addOffset(day.dayStart, day.timeOffset);
                    day.dayEnd = applyTimezoneOffset(day.dayStart, day.timeOffset);
                    try {
                        // The day name uses the default locale and time zone. On a ParseException
                        // dayName keeps its default, and the other fields are still filled.
                        day.dayName = new SimpleDateFormat("EEE").format(Long.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(dateText).getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    day.date = dateText;
                    WeatherData.DayPart dayPart = new WeatherData.DayPart(context);
                    dayPart.minTemperature = json_day.optInt("tn");
                    dayPart.maxTemperature = json_day.optInt("tx");
                    dayPart.conditionCode = json_day.optString("s");
                    dayPart.weatherCode = toIconCode(dayPart.conditionCode);
                    day.precipitation = (float) json_day.optDouble("pr");
                    dayPart.windSpeed = (float) json_day.optDouble("wsx");
                    dayPart.windDirection = json_day.optString("wn");
                    // Day and night share one DayPart object, so any change to it,
                    // including the widening for the first day below, shows up in both.
                    day.day = dayPart;
                    day.night = dayPart;
                    day.rainChance = json_day.optInt("pp");
                    day.thunderChance = json_day.optInt("tp");
                    day.sunrise = json_day.optString("rise");
                    day.sunset = json_day.optString("set");
                    // Sunrise and sunset text is joined to the date, so "06:12" gives "…T06:12".
                    // An empty rise or set value leaves nothing after "T", and the parse returns
                    // 0.
                    day.sunriseMillis = parseDateTime(day.date + "T" + day.sunrise, day.timeOffset);
                    day.sunriseAdjusted = applyTimezoneOffset(day.sunriseMillis, day.timeOffset);
                    day.nightEnd = addOffset(day.sunriseMillis, day.timeOffset);
                    day.sunsetMillis = parseDateTime(day.date + "T" + day.sunset, day.timeOffset);
                    day.sunsetAdjusted = applyTimezoneOffset(day.sunsetMillis, day.timeOffset);
                    day.nightStart = addOffset(day.sunsetMillis, day.timeOffset);
                    // The JSON path reads the day length as given, while the XML path computes it
                    // with minutesBetween.
                    day.dayLength = json_day.optInt("dl");
                    day.uvIndex = json_day.optInt("uv");
                    day.cloudCover = json_day.optInt("ca");
                    // The daily pressure is multiplied by 0.1333, so 7600 gives about 1013.1,
                    // while the hourly and current values are divided by ten.
                    day.pressure = json_day.optInt("p") * 0.1333f;
                    day.humidity = json_day.optInt("rh_avg");
                    day.moonPhase = json_day.optString("mp");
                    day.moonrise = json_day.optString("mrise");
                    day.moonset = json_day.optString("mset");
                    day.updateTime = json_day.optString("upt");
                    weather.days.add(day);
                    if (!weather.fresh) {
                        weather.fresh = true;
                    }
                    // Only the first daily entry is widened, because it is the day that the hourly
                    // and current data fall in.
                    if (i == 0) {
                        // widen today's range with the hourly and current temperatures
                        long deadline = day.dayEnd + 86400000;
                        for (WeatherData.HourForecast h : weather.hours) {
                            if (h.timeAdjusted < deadline) {
                                // Because of the else, a temperature that raises the maximum is
                                // not also compared with the minimum.
                                if (dayPart.maxTemperature < h.temperature) {
                                    dayPart.maxTemperature = (int) h.temperature;
                                } else if (dayPart.minTemperature > h.temperature) {
                                    dayPart.minTemperature = (int) h.temperature;
                                }
                            }
                        }
                        if (dayPart.maxTemperature < weather.current.temperature) {
                            dayPart.maxTemperature = (int) weather.current.temperature;
                        } else if (dayPart.minTemperature > weather.current.temperature) {
                            dayPart.minTemperature = (int) weather.current.temperature;
                        }
                    }
                }
            }
            JSONObject warning = root.optJSONObject("warning");
            if (warning != null) {
                // The title is built from the f0 text through the app's resources, and the
                // severity is kept as the raw fs0 text that is mapped to a color next.
                weather.alert.title = WarningColorUtil.getWarningTitle(context.getResources(), warning.optString("f0"));
                weather.alert.severity = warning.optString("fs0");
                // backgroundColor is only written when the grade is colored; otherwise it keeps
                // its default.
                int color = WarningColorUtil.colorForGrade(weather.alert.severity);
                weather.alert.active = WarningColorUtil.isColored(color);
                if (weather.alert.active) {
                    weather.alert.backgroundColor = color;
                }
                String fromDate = warning.optString("dtfrom");
                weather.alert.description = warning.optString("f1");
                if (TextUtils.isEmpty(fromDate)) {
                    // When a start or end date is missing, the R.string.abc_no_items resource
                    // string is stored in its place.
                    weather.alert.startTime = context.getString(R.string.abc_no_items);
                } else {
                    weather.alert.startTime = WarningColorUtil.formatDate(context, fromDate);
                }
                String untilDate = warning.optString("dtuntil");
                if (TextUtils.isEmpty(untilDate)) {
                    weather.alert.endTime = context.getString(R.string.abc_no_items);
                } else {
                    weather.alert.endTime = WarningColorUtil.formatDate(context, untilDate);
                }
                // The UTC start and end values are kept as raw text without formatting.
                weather.alert.startTimeUtc = warning.optString("dtfromu");
                weather.alert.endTimeUtc = warning.optString("dtuntilu");
                weather.alert.code = warning.optString("attr");
                weather.alert.source = warning.optString("nws");
                weather.alert.text = warning.optString("text");
                if (location_data != null) {
                    // The alert id must hold the location id before buildCacheId below, since the
                    // cache id uses it together with the encoded warning.
                    weather.alert.id = location_data.optLong("lid");
                }
                // The whole warning object is serialized and passed through encodeJson, then
                // combined with the alert id to build the final id.
                String warningPayload = warning.toString();
                warningPayload = ScreenUtils.encodeJson(warningPayload);
                weather.alert.id = WidgetUpdater.buildCacheId(context, weather.alert.id, warningPayload);
            }
            // The result is returned even when fch, fcd and warning are all missing; only the
            // checks above and exceptions produce null.
            return weather;
        } catch (JSONException | RuntimeException ignored) {
        }
        // Both JSON errors and unchecked exceptions end up here, so a failure at any step discards
        // the partly built object.
        return null;
    }

    public static long addOffset(long millis, long offset) {
        // Shifts millis by the location offset; an offset of 0 returns millis unchanged.
        return millis + offset;
    }

    public static float toKilometers(int value) {
        // Dividing by 1000.0f keeps the fraction, so 2500 gives 2.5 rather than the 2 that integer
        // division would give.
        return value / 1000.0f;
    }
}
