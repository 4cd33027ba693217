/*
 * Declares six getters that return default unit strings and one that returns an int version, each
 * called with a Context.
 */
package unnamed;

import android.content.Context;

/**
 * The default weather units (temperature, speed, distance, precipitation, pressure, clock), each
 * read through a Context passed on each call, and the version of these defaults.
 */
public interface WeatherUnitDefault {
    String getTempUnit(Context context);

    String getSpeedUnit(Context context);

    String getDistanceUnit(Context context);

    String getPrecUnit(Context context);

    String getPresUnit(Context context);

    String getClockUnit(Context context);

    int getVersion(Context context);
}
