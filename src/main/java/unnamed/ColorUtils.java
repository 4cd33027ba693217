/*
 * Holds two separate day tests and an hourly lookup. isDayTime defers to the weather's current
 * conditions, isDaytime uses the device's local hour for any given time, and findCurrentHourIndex
 * scans the hourly list.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;

/**
 * Day or night, and where "now" falls in the hourly forecast.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Day or night at the weather's place, from its daytime bounds. */
    public static boolean isDayTime(WeatherData weatherData) {
        return weatherData.current.isDaytime();
    }

    /** Day by the device clock: 07:00 to 19:59, as WeatherPushNotifier counts it. */
    public static boolean isDaytime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 7 && hour < 20;
    }

    /** The index of the hourly forecast that now falls in: the last hour begun, else 0. */
    public static int findCurrentHourIndex(WeatherData weatherData) {
        long now = System.currentTimeMillis();
        List<WeatherData.HourForecast> hours = weatherData.hours;
        int index = 0;
        // The loop stops at the first hour still ahead, so the list must be in time order. With
        // hours at 10:00, 11:00 and 12:00 and now 11:30 the result is 1; with all hours ahead, or
        // an empty or null list, it is 0.
        for (int i = 0; hours != null && i < hours.size() && hours.get(i).timestamp <= now; i++) {
            index = i;
        }
        return index;
    }
}
