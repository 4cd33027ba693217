/*
 * Reads the current unit strings from the SDK's weather config, maps unit strings to their
 * positions in the fixed unit arrays, and turns wind directions into degrees.
 */
package unnamed;

import android.content.Context;

import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.util.Arrays;

/**
 * The user's weather units: their symbols, and a stored unit's index in WeatherDataUnitManager's
 * unit lists (-1 when the list lacks it).
 */
public final class TemperatureUnits {
    /**
     * Sixteen points in clockwise order starting at north, so a point's index times 22.5 is its
     * bearing.
     */
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    private static WeatherDataUnitManager units() {
        return SDKContext.getInstance().getWeatherConfig();
    }

    public static int getTempIndex(String unit) {
        // indexOf compares with equals, so a unit spelled differently from the array's entry gives
        // -1.
        return Arrays.asList(WeatherDataUnitManager.TEMP_UNITS).indexOf(unit);
    }

    public static int getSpeedIndex(String unit) {
        return Arrays.asList(WeatherDataUnitManager.SPEED_UNITS).indexOf(unit);
    }

    public static int getPrecIndex(String unit) {
        return Arrays.asList(WeatherDataUnitManager.PREC_UNITS).indexOf(unit);
    }

    public static int getPresIndex(String unit) {
        return Arrays.asList(WeatherDataUnitManager.PRES_UNITS).indexOf(unit);
    }

    public static int getDistanceIndex(String unit) {
        return Arrays.asList(WeatherDataUnitManager.DISTANCE_UNITS).indexOf(unit);
    }

    public static String getUnitSymbol() {
        return units().getTempUnit();
    }

    public static String getWindSpeedUnit() {
        return units().getSpeedUnit();
    }

    public static String getPressureUnit() {
        return units().getPresUnit();
    }

    public static String getDistanceUnit() {
        return units().getDistanceUnit();
    }

    /** A compass point ("N", "ENE"...) or degrees as an angle clockwise from north; 0 when unknown. */
    public static double convert(Context context, String direction) {
        // Case and surrounding spaces are ignored: " ene " becomes ENE, index 3, which gives 67.5.
        int point = Arrays.asList(COMPASS).indexOf(direction == null ? "" : direction.trim().toUpperCase());
        if (point >= 0) return point * 22.5;
        try {
            // Text that is not a compass point is read as a number, so "270" gives 270.0. A null
            // direction gets here and throws NullPointerException, which is caught, as is
            // unparsable text, and either gives 0.
            return Double.parseDouble(direction);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
