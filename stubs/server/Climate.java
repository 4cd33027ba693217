/*
 * Stand-in for the forecast side of the weather/geo server: weather and air quality computed from
 * the coordinates and the time (deterministic functions of latitude, longitude, season, hour and a
 * per-place noise), no recorded data.
 */
package server;

import java.time.LocalDate;

final class Climate {

    /** One hour's weather at a place. */
    static final class Hour {
        double temp;
        double feels;
        double dew;
        int cloud;
        int level;       // cloud level 0 (clear) to 4 (overcast)
        int intensity;   // 0 none, 1 light, 2 showers, 3 heavy, 4 thunder
        int type;        // 0 rain, 1 sleet, 2 snow
        boolean fog;
        double precipMm;
        int precipChance;
        int thunderChance;
        double wind;     // m/s
        int windDeg;
        int humidity;
        double pressure; // hPa
        int tendency;    // -1 falling, 0 steady, 1 rising
        int visibility;  // m
        int uv;

        /** The condition code of the JSON source: d/n, then cloud level, intensity and type. */
        String code(boolean day) {
            int code = fog ? 600 : intensity == 0 ? level * 100 : Math.max(level, 2) * 100 + intensity * 10 + type;
            return (day ? "d" : "n") + String.format("%03d", code);
        }

        /** The icon number of the XML sources for the same condition. */
        int icon(boolean day) {
            if (fog) return 11;
            if (intensity == 4) return day ? 15 : 42;
            if (intensity > 0) return type == 2 ? (day ? 22 : 44) : type == 1 ? 29 : intensity >= 3 ? 18 : 12;
            int[] dayIcons = {1, 2, 4, 6, 8};
            int[] nightIcons = {33, 34, 36, 38, 8};
            return day ? dayIcons[level] : nightIcons[level];
        }

        String text() {
            if (fog) return "Fog";
            if (intensity > 0) {
                String kind = type == 2 ? "Snow" : type == 1 ? "Sleet" : "Rain";
                return intensity == 4 ? "Thunderstorms" : intensity == 1 ? "Light " + kind.toLowerCase() : intensity == 3 ? "Heavy " + kind.toLowerCase() : kind + " showers";
            }
            return new String[]{"Clear", "Mostly clear", "Partly cloudy", "Mostly cloudy", "Overcast"}[level];
        }
    }

    /** A number in [0, 1) fixed by its parts. */
    static double noise(long... parts) {
        long h = 0x9E3779B97F4A7C15L;
        for (long p : parts) {
            h ^= p;
            h *= 0xBF58476D1CE4E5B9L;
            h ^= h >>> 31;
        }
        h *= 0x94D049BB133111EBL;
        h ^= h >>> 29;
        return (h >>> 11) / (double) (1L << 53);
    }

    /** Noise that moves smoothly with t (in steps), fixed per place and channel. */
    static double smooth(long cell, int channel, double t) {
        long i = (long) Math.floor(t);
        double f = t - i;
        f = f * f * (3 - 2 * f);
        return noise(cell, channel, i) * (1 - f) + noise(cell, channel, i + 1) * f;
    }

    static long cell(double lat, double lon) {
        return Math.round(lat * 10) * 7919 + Math.round(lon * 10);
    }

    /** Solar elevation in degrees at a UTC time. */
    static double sunElevation(double lat, double lon, long utcMillis) {
        double days = utcMillis / 86400000.0;
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (dayOfYear(utcMillis) + 284) / 365.0);
        double solarHour = ((days - Math.floor(days)) * 24 + lon / 15 + 24) % 24;
        double hourAngle = Math.toRadians(15 * (solarHour - 12));
        double phi = Math.toRadians(lat);
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(decl) + Math.cos(phi) * Math.cos(decl) * Math.cos(hourAngle)));
    }

    static int dayOfYear(long utcMillis) {
        return LocalDate.ofEpochDay(Math.floorDiv(utcMillis, 86400000L)).getDayOfYear();
    }

    /** Sunrise and sunset as UTC hours of the day (may fall outside 0-24), or NaN for polar night. */
    static double[] sun(double lat, double lon, long utcMillis) {
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (dayOfYear(utcMillis) + 284) / 365.0);
        double phi = Math.toRadians(lat);
        double cosH = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl));
        double noon = 12 - lon / 15;
        if (cosH <= -1) return new double[]{noon - 12, noon + 12 - 1 / 60.0};
        if (cosH >= 1) return new double[]{Double.NaN, Double.NaN};
        double half = Math.toDegrees(Math.acos(cosH)) / 15;
        return new double[]{noon - half, noon + half};
    }

    static Hour at(double lat, double lon, long utcMillis, int offsetSeconds) {
        long cell = cell(lat, lon);
        double localHours = (utcMillis / 1000.0 + offsetSeconds) / 3600;
        double hourOfDay = ((localHours % 24) + 24) % 24;
        double absLat = Math.abs(lat);
        Hour h = new Hour();

        // Wetness: a slow regime per place (8-hour steps) over a dry belt near 25° and a wet one
        // near the equator.
        double dryBelt = 0.22 * Math.exp(-Math.pow((absLat - 25) / 8, 2));
        double wetBelt = 0.12 * Math.exp(-Math.pow(lat / 10, 2));
        double wet = Math.max(0, Math.min(1, smooth(cell, 1, localHours / 8) * 0.85 + 0.12 - dryBelt + wetBelt));
        h.cloud = (int) Math.round(100 * Math.max(0, Math.min(1, wet * 1.35 - 0.15)));
        h.level = Math.min(4, h.cloud / 20);

        double season = Math.cos(2 * Math.PI * (dayOfYear(utcMillis) - 200) / 365.25) * Math.signum(lat);
        double over15 = Math.max(0, absLat - 15);
        double mean = 27 - 0.3 * over15 - 0.0035 * over15 * over15;
        double amplitude = 0.24 * absLat;
        double range = 3 + 5 * (1 - h.cloud / 100.0);
        double anomaly = 8 * (smooth(cell, 2, localHours / 24) - 0.5);
        h.intensity = wet > 0.93 ? 3 : wet > 0.84 ? 2 : wet > 0.74 ? 1 : 0;
        h.temp = mean + amplitude * season + range * Math.cos(2 * Math.PI * (hourOfDay - 15) / 24) + anomaly - h.intensity * 0.8;
        h.type = h.temp <= 0 ? 2 : h.temp <= 2 ? 1 : 0;
        if (h.intensity >= 2 && h.type == 0 && h.temp > 18 && noise(cell, 3, (long) (localHours / 6)) < 0.5) {
            h.intensity = 4;
        }

        h.wind = 1 + 11 * Math.pow(smooth(cell, 4, localHours / 4), 1.6);
        h.windDeg = (int) (360 * smooth(cell, 5, localHours / 12)) % 360;
        h.humidity = (int) Math.max(15, Math.min(100, Math.round(30 + 60 * wet + 8 * Math.cos(2 * Math.PI * (hourOfDay - 4) / 24))));
        h.fog = h.intensity == 0 && wet > 0.62 && h.wind < 2.5 && hourOfDay >= 3 && hourOfDay < 10;
        double a = 17.27;
        double b = 237.7;
        double gamma = a * h.temp / (b + h.temp) + Math.log(h.humidity / 100.0);
        h.dew = b * gamma / (a - gamma);
        if (h.temp <= 10 && h.wind > 1.3) {
            double kmh = Math.pow(h.wind * 3.6, 0.16);
            h.feels = 13.12 + 0.6215 * h.temp - 11.37 * kmh + 0.3965 * h.temp * kmh;
        } else if (h.temp >= 27) {
            h.feels = h.temp + (h.humidity - 40) * 0.1 * (h.temp - 26) / 4;
        } else {
            h.feels = h.temp;
        }

        double later = smooth(cell, 1, localHours / 8 + 0.5);
        h.pressure = 1024 - 24 * wet + 3 * Math.sin(localHours / 9);
        h.tendency = later > wet + 0.03 ? -1 : later < wet - 0.03 ? 1 : 0;
        h.precipMm = new double[]{0, 0.4, 2.2, 6.5, 9.5}[h.intensity];
        h.precipChance = (int) Math.round(100 * Math.max(0, Math.min(1, (wet - 0.5) / 0.4)));
        h.thunderChance = h.temp > 18 ? h.intensity == 4 ? 70 : h.precipChance / 3 : 0;
        h.visibility = h.fog ? 400 : 20000 - 4000 * Math.min(h.intensity, 3) - 40 * Math.max(0, h.humidity - 60);
        double elevation = sunElevation(lat, lon, utcMillis);
        h.uv = elevation <= 0 ? 0 : (int) Math.round(12 * Math.pow(Math.sin(Math.toRadians(elevation)), 1.5) * (1 - 0.6 * h.cloud / 100.0));
        return h;
    }

    /** Air quality index (US scale) at a place and time. */
    static int aqi(double lat, double lon, long utcMillis, int offsetSeconds) {
        long cell = cell(lat, lon);
        double localHours = (utcMillis / 1000.0 + offsetSeconds) / 3600;
        double base = 0.1 + 0.35 * noise(cell, 6);
        if (lat > 15 && lat < 45 && lon > 60 && lon < 125) base += 0.45;          // South and East Asia
        if (lat > 12 && lat < 35 && lon > -15 && lon < 60) base += 0.25;          // Sahara and Arabian dust
        double daily = 0.35 * (smooth(cell, 7, localHours / 24) - 0.5);
        double rushHours = 0.08 * Math.cos(2 * Math.PI * (localHours % 24 - 8) / 12);
        double washed = 0.15 * Math.min(1, at(lat, lon, utcMillis, offsetSeconds).intensity);
        return (int) Math.max(8, Math.round(220 * (base + daily + rushHours - washed)));
    }
}
