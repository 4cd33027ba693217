/*
 * Stand-in for the weather/geo server: the reply bodies, in the formats that the app's parsers
 * read (WeatherParser's JSON and XML forecasts and air quality, CityParser's place lists).
 */
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Replies {
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final int HOURS = 24;
    private static final int DAYS = 10;

    /** Where and when a forecast is asked for: the point, its nearest city and that city's offset. */
    private static final class Place {
        final double lat;
        final double lon;
        final Cities.City city;
        final ZoneOffset offset;
        final LocalDateTime now;

        Place(double lat, double lon, long nowMillis) {
            this.lat = lat;
            this.lon = lon;
            city = Cities.nearest(lat, lon);
            ZoneOffset zoneOffset;
            try {
                zoneOffset = ZoneId.of(city.zone).getRules().getOffset(Instant.ofEpochMilli(nowMillis));
            } catch (RuntimeException unknownZone) {
                zoneOffset = ZoneOffset.ofHours((int) Math.round(city.lon / 15));
            }
            offset = zoneOffset;
            now = LocalDateTime.ofEpochSecond(Math.floorDiv(nowMillis, 1000L), 0, offset);
        }

        long utc(LocalDateTime local) {
            return local.toEpochSecond(offset) * 1000L;
        }

        Climate.Hour at(LocalDateTime local) {
            return Climate.at(lat, lon, utc(local), offset.getTotalSeconds());
        }

        boolean daylight(LocalDateTime local) {
            return Climate.sunElevation(lat, lon, utc(local)) > -0.833;
        }
    }

    /** One local day summed up from its hours. */
    private static final class Day {
        final LocalDate date;
        final Climate.Hour noon;
        final Climate.Hour night;
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        double rain;
        double windMax;
        int chance;
        int thunder;
        int uv;
        double cloud;
        double humidity;
        double pressure;
        boolean fog;
        final double[] sun;

        Day(Place place, LocalDate date) {
            this.date = date;
            for (int h = 0; h < 24; h++) {
                Climate.Hour hour = place.at(date.atTime(h, 0));
                low = Math.min(low, (int) Math.round(hour.temp));
                high = Math.max(high, (int) Math.round(hour.temp));
                rain += hour.precipMm;
                windMax = Math.max(windMax, hour.wind);
                chance = Math.max(chance, hour.precipChance);
                thunder = Math.max(thunder, hour.thunderChance);
                uv = Math.max(uv, hour.uv);
                cloud += hour.cloud / 24.0;
                humidity += hour.humidity / 24.0;
                pressure += hour.pressure / 24;
                fog |= hour.fog;
            }
            noon = place.at(date.atTime(13, 0));
            night = place.at(date.atTime(23, 0));
            sun = Climate.sun(place.lat, place.lon, place.utc(date.atTime(12, 0)));
            for (int i = 0; i < 2; i++) {
                sun[i] += place.offset.getTotalSeconds() / 3600.0;
            }
        }

        String sunTime(int i, String pattern) {
            if (Double.isNaN(sun[i])) {
                return "";
            }
            long minutes = Math.max(0, Math.min(24 * 60 - 1, Math.round(sun[i] * 60)));
            return date.atStartOfDay().plusMinutes(minutes).format(DateTimeFormatter.ofPattern(pattern, Locale.US));
        }

        int length() {
            return Double.isNaN(sun[0]) ? 0 : (int) Math.round(Math.min(24, sun[1] - sun[0]) * 60);
        }

        /** Moon age in days (0 new moon, about 15 full). */
        int moonAge() {
            // Moon age is counted on a fixed mean lunar month from the date alone, and moonTime
            // below adds 0.8125 hours per day of age to sunrise (6:00 when there is no sunrise),
            // so moonrise and moonset here only follow the phase; a real almanac computes them
            // from the moon's actual position.
            return (int) Math.floor(((date.toEpochDay() + 0.5 - 10962.76) % 29.530588 + 29.530588) % 29.530588);
        }

        String moonTime(double addHours) {
            double hours = Double.isNaN(sun[0]) ? 6 : sun[0];
            long minutes = Math.round(((hours + moonAge() * 0.8125 + addHours) % 24) * 60);
            return date.atStartOfDay().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm"));
        }
    }

    static String forecastJson(double lat, double lon, long nowMillis, boolean withWarning) {
        Place place = new Place(lat, lon, nowMillis);
        LocalDateTime hourStart = place.now.truncatedTo(ChronoUnit.HOURS);
        String updated = place.now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        Climate.Hour cur = place.at(place.now);
        Map<String, Object> root = obj("d_id", 1, "status", "ok");
        root.put("cc", obj("dt", dateTime(place.now.minusMinutes(place.now.getMinute() % 30)), "station", place.city.name,
                "dist", (int) Math.round(Cities.km(lat, lon, place.city.lat, place.city.lon)), "t", round(cur.temp),
                "s", cur.code(place.daylight(place.now)), "uv", cur.uv, "tf", round(cur.feels), "ws", tenth(cur.wind),
                "wn", compass(cur.windDeg), "rh", String.valueOf(cur.humidity), "p", round(cur.pressure * 10),
                "v", cur.visibility, "pr", tenth(cur.precipMm), "td", round(cur.dew), "prestend", cur.tendency, "c", cur.cloud));
        root.put("loc", obj("tzoffset", place.offset.getTotalSeconds(), "lid", place.city.id, "lat", lat, "lon", lon));
        List<Object> hours = new ArrayList<>();
        for (int i = 0; i < HOURS; i++) {
            LocalDateTime time = hourStart.plusHours(i);
            Climate.Hour h = place.at(time);
            hours.add(obj("dt", dateTime(time), "t", round(h.temp), "s", h.code(place.daylight(time)), "tf", round(h.feels),
                    "pr", tenth(h.precipMm), "ws", tenth(h.wind), "wn", compass(h.windDeg), "rh", h.humidity,
                    "p", round(h.pressure * 10), "pp", h.precipChance, "tp", h.thunderChance, "td", round(h.dew), "uv", h.uv,
                    "upt", updated));
        }
        root.put("fch", hours);
        List<Object> days = new ArrayList<>();
        Day today = null;
        for (int i = 0; i < DAYS; i++) {
            Day d = new Day(place, place.now.toLocalDate().plusDays(i));
            today = today == null ? d : today;
            days.add(obj("dt", d.date.toString(), "tn", d.low, "tx", d.high, "s", d.noon.code(true), "pr", tenth(d.rain),
                    "wsx", tenth(d.windMax), "wn", compass(d.noon.windDeg), "pp", d.chance, "tp", d.thunder,
                    "rise", d.sunTime(0, "HH:mm"), "set", d.sunTime(1, "HH:mm"), "dl", d.length(), "uv", d.uv, "ca", round(d.cloud),
                    "p", (int) Math.round(d.pressure * 7.50062), "rh_avg", round(d.humidity), "mp", d.moonAge(),
                    "mrise", d.moonTime(0), "mset", d.moonTime(12.4), "upt", updated));
        }
        root.put("fcd", days);
        if (withWarning) {
            Map<String, Object> warning = warning(place, today);
            if (warning != null) {
                root.put("warning", warning);
            }
        }
        return json(root);
    }

    /**
     * An active warning on about two days in five for each city, its kind taken from the day's
     * weather: thunder, snow, heavy rain, fog, wind, else high UV.
     */
    private static Map<String, Object> warning(Place place, Day today) {
        double pick = Climate.noise(place.city.id, today.date.toEpochDay(), 8);
        if (pick >= 0.4) {
            return null;
        }
        String code;
        String name;
        String detail;
        boolean severe = today.noon.intensity >= 3;
        if (today.thunder >= 60) {
            code = "th"; name = "thunderstorm"; detail = "thunderstorms with hail and strong gusts";
        } else if (today.noon.intensity > 0 && today.noon.type == 2) {
            code = "sn"; name = "snow"; detail = "snowfall making roads slippery";
        } else if (today.rain >= 20) {
            code = "ra"; name = "rain"; detail = String.format(Locale.ROOT, "about %.0f mm of rain", today.rain);
        } else if (today.fog) {
            code = "fo"; name = "fog"; detail = "dense fog with visibility under 500 m";
        } else if (today.windMax >= 9) {
            code = "wi"; name = "wind"; detail = String.format(Locale.ROOT, "gusts up to %.0f km/h", today.windMax * 3.6 * 1.5);
        } else {
            code = "uv"; name = "UV"; detail = "UV index up to " + Math.max(today.uv, 6);
        }
        String grade = severe || pick < 0.08 ? "R" : pick < 0.2 ? "O" : "Y";
        String color = grade.equals("R") ? "Red" : grade.equals("O") ? "Orange" : "Yellow";
        LocalDateTime from = today.date.atStartOfDay();
        LocalDateTime until = from.plusHours(30);
        LocalDateTime fromUtc = LocalDateTime.ofEpochSecond(from.toEpochSecond(place.offset), 0, ZoneOffset.UTC);
        LocalDateTime untilUtc = LocalDateTime.ofEpochSecond(until.toEpochSecond(place.offset), 0, ZoneOffset.UTC);
        String title = color + " " + name + " warning";
        return obj("f0", code, "fs0", grade, "f1", title, "dtfrom", dateTime(from), "dtuntil", dateTime(until),
                "dtfromu", dateTime(fromUtc), "dtuntilu", dateTime(untilUtc), "attr", code,
                "nws", String.valueOf(place.city.id * 100000L + today.date.toEpochDay() % 100000),
                "text", title + " for " + place.city.longName() + ": " + detail + " until " + dateTime(until).replace('T', ' ') + ".");
    }

    static String forecastXml(double lat, double lon, long nowMillis) {
        Place place = new Place(lat, lon, nowMillis);
        Climate.Hour cur = place.at(place.now);
        boolean daylight = place.daylight(place.now);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<adc_database>\n<local>");
        el(x, "city", place.city.name);
        el(x, "lat", lat);
        el(x, "lon", lon);
        el(x, "currentGmtOffset", new java.math.BigDecimal(place.offset.getTotalSeconds() / 3600.0).stripTrailingZeros().toPlainString());
        x.append("</local>\n<currentconditions daylight=\"").append(daylight ? "True" : "False").append("\">");
        el(x, "observationtime", place.now.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)));
        el(x, "pressure", round(cur.pressure));
        el(x, "temperature", round(cur.temp));
        el(x, "realfeel", round(cur.feels));
        el(x, "humidity", cur.humidity + "%");
        el(x, "weathertext", cur.text());
        el(x, "weathericon", String.format("%02d", cur.icon(daylight)));
        el(x, "windgusts", round(cur.wind * 3.6 * 1.5));
        el(x, "windspeed", tenth(cur.wind * 3.6));
        el(x, "winddirection", compass(cur.windDeg));
        el(x, "visibility", tenth(cur.visibility / 1000.0));
        el(x, "precip", tenth(cur.precipMm));
        el(x, "uvindex", cur.uv);
        el(x, "dewpoint", round(cur.dew));
        el(x, "cloudcover", cur.cloud + "%");
        x.append("</currentconditions>\n<forecast>\n");
        DateTimeFormatter usDate = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
        for (int i = 0; i < DAYS; i++) {
            Day d = new Day(place, place.now.toLocalDate().plusDays(i));
            x.append("<day number=\"").append(i + 1).append("\">");
            el(x, "obsdate", d.date.format(usDate));
            el(x, "sunrise", d.sunTime(0, "h:mm a"));
            el(x, "sunset", d.sunTime(1, "h:mm a"));
            for (Climate.Hour part : Arrays.asList(d.noon, d.night)) {
                boolean day = part == d.noon;
                x.append(day ? "<daytime>" : "<nighttime>");
                el(x, "txtshort", part.text());
                el(x, "weathericon", String.format("%02d", part.icon(day)));
                el(x, "hightemperature", d.high);
                el(x, "lowtemperature", d.low);
                el(x, "windspeed", tenth(part.wind * 3.6));
                el(x, "winddirection", compass(part.windDeg));
                x.append(day ? "</daytime>" : "</nighttime>");
            }
            x.append("</day>\n");
        }
        x.append("<hourly>\n");
        LocalDateTime hourStart = place.now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < HOURS; i++) {
            LocalDateTime time = hourStart.plusHours(i);
            Climate.Hour h = place.at(time);
            x.append("<hour time=\"").append(time.format(DateTimeFormatter.ofPattern("h a", Locale.US))).append("\">");
            el(x, "obsdate", time.format(usDate));
            el(x, "txtshort", h.text());
            el(x, "temperature", round(h.temp));
            el(x, "realfeel", round(h.feels));
            el(x, "weathericon", String.format("%02d", h.icon(place.daylight(time))));
            el(x, "windspeed", tenth(h.wind * 3.6));
            el(x, "winddirection", compass(h.windDeg));
            el(x, "precip", tenth(h.precipMm));
            x.append("</hour>\n");
        }
        return x.append("</hourly>\n</forecast>\n</adc_database>\n").toString();
    }

    static String airQualityJson(double lat, double lon, long nowMillis) {
        Place place = new Place(lat, lon, nowMillis);
        int aqi = Climate.aqi(lat, lon, nowMillis, place.offset.getTotalSeconds());
        int uv = place.at(place.now).uv;
        double pm25 = aqi <= 50 ? aqi * 12 / 50.0 : aqi <= 100 ? 12 + (aqi - 50) * 23.4 / 50 : aqi <= 150 ? 35.4 + (aqi - 100) * 20 / 50.0 : 55.4 + (aqi - 150) * 95 / 50.0;
        Map<String, Object> index = obj("pm10", round(aqi * 0.8), "pm25", aqi, "co", round(aqi * 0.15), "so2", round(aqi * 0.2),
                "o3", Math.min(aqi, 15 + 4 * uv), "no2", round(aqi * 0.45));
        Map<String, Object> density = obj("pm10", tenth(pm25 * 1.6), "pm25", tenth(pm25), "co", tenth(0.2 + 0.012 * aqi),
                "so2", tenth(3 + 0.15 * aqi), "o3", tenth(30 + 9 * uv), "no2", tenth(10 + 0.6 * aqi));
        return json(obj("status", "ok", "data", obj("name", place.city.name, "aqi", aqi,
                "update_time", place.now.truncatedTo(ChronoUnit.HOURS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                "detail_aqi", index, "detail_density", density)));
    }

    /** A CityParser reply; lat/lng override the cities' own when given (reverse geocoding). */
    static String places(List<Cities.City> cities, Double lat, Double lng) {
        List<Object> data = new ArrayList<>();
        for (Cities.City city : cities) {
            data.add(obj("lat", lat == null ? city.lat : lat, "lng", lng == null ? city.lon : lng,
                    "long_name", city.longName(), "city_name", city.name, "show_name", city.name));
        }
        return json(obj("status", data.isEmpty() ? "ZERO_RESULTS" : "OK", "data", data));
    }

    static String invalid(String message) {
        return json(obj("status", "INVALID_REQUEST", "message", message, "data", new ArrayList<>()));
    }

    private static String compass(int degrees) {
        return COMPASS[(int) Math.round(degrees / 22.5) % 16];
    }

    private static String dateTime(LocalDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"));
    }

    private static int round(double value) {
        return (int) Math.round(value);
    }

    private static double tenth(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void el(StringBuilder x, String name, Object value) {
        x.append('<').append(name).append('>').append(escape(String.valueOf(value), false)).append("</").append(name).append('>');
    }

    private static String escape(String s, boolean json) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (json && (c == '"' || c == '\\')) out.append('\\').append(c);
            else if (json && c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else if (!json && c == '<') out.append("&lt;");
            else if (!json && c == '&') out.append("&amp;");
            else out.append(c);
        }
        return out.toString();
    }

    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            String comma = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(comma).append('"').append(escape((String) e.getKey(), true)).append("\":");
                write(out, e.getValue());
                comma = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String comma = "";
            for (Object item : (List<?>) value) {
                out.append(comma);
                write(out, item);
                comma = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"').append(escape((String) value, true)).append('"');
        } else {
            out.append(value);
        }
    }
}
