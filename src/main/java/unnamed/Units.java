/*
 * Converts metric weather values to the unit that the SDK's weather config names at that moment.
 * The unit is read on each call, so a changed setting applies to the next value. Each converter
 * checks NOT_SET first and returns the value unchanged when the unit is not recognised.
 */
package unnamed;

import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

/**
 * Turns the weather model's metric values (degrees Celsius, m/s, hPa, km) into the user's units.
 * -999 marks a value that is not set and is passed on as it is.
 */
public final class Units {
    private static final int NOT_SET = -999;

    private static WeatherDataUnitManager units() {
        return SDKContext.getInstance().getWeatherConfig();
    }

    /**
     * convertInt and convertFloat return their input unchanged.
     */
    public static int convertInt(int value) {
        return value;
    }

    public static float convertFloat(float value) {
        return value;
    }

    /** To the nearest whole number. */
    public static float roundFloat(float value) {
        // Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
        return value == NOT_SET ? value : Math.round(value);
    }

    public static int convertTemperature(int celsius) {
        // Any unit other than TEMP_UNIT_F leaves the value in Celsius.
        if (celsius == NOT_SET || !WeatherDataUnitManager.TEMP_UNIT_F.equals(units().getTempUnit())) return celsius;
        // 20 °C gives 68. 21 °C gives 69.8, which rounds to 70.
        return Math.round(celsius * 9f / 5f + 32);
    }

    public static float convertSpeed(float mps) {
        if (mps == NOT_SET) return mps;
        switch (units().getSpeedUnit()) {
            case WeatherDataUnitManager.SPEED_UNIT_KPH:
                return mps * 3.6f;
            case WeatherDataUnitManager.SPEED_UNIT_MPH:
                return mps * 2.23694f;
            case WeatherDataUnitManager.SPEED_UNIT_KT:
                return mps * 1.94384f;
            case WeatherDataUnitManager.SPEED_UNIT_BFT:
                // Beaufort grade from m/s, capped at 12. For example, 10 m/s gives cbrt(100 /
                // 0.6989), about 5.23, which rounds to 5.
                return (float) Math.min(12, Math.round(Math.cbrt(mps * mps / 0.6989)));
            default:
                return mps;
        }
    }

    public static float convertPressure(float hpa) {
        if (hpa == NOT_SET) return hpa;
        switch (units().getPresUnit()) {
            case WeatherDataUnitManager.PRES_UNIT_BAR:
                return hpa / 1000f;
            case WeatherDataUnitManager.PRES_UNIT_PA:
                return hpa * 100f;
            case WeatherDataUnitManager.PRES_UNIT_KPA:
                return hpa / 10f;
            case WeatherDataUnitManager.PRES_UNIT_ATM:
                // Standard pressure of 1013.25 hPa gives 1 here, about 760 for torr or mmHg, and
                // about 29.92 for PRES_UNIT_IN.
                return hpa / 1013.25f;
            case WeatherDataUnitManager.PRES_UNIT_TORR:
            case WeatherDataUnitManager.PRES_UNIT_MMHG:
                // Torr and mmHg share one factor.
                return hpa * 0.750062f;
            case WeatherDataUnitManager.PRES_UNIT_IN:
                return hpa * 0.02953f;
            case WeatherDataUnitManager.PRES_UNIT_MMH2O:
                return hpa * 10.1972f;
            default:
                return hpa;
        }
    }

    public static float convertDistance(float km) {
        if (km == NOT_SET) return km;
        switch (units().getDistanceUnit()) {
            case WeatherDataUnitManager.DISTANCE_UNIT_M:
                return km * 1000f;
            case WeatherDataUnitManager.DISTANCE_UNIT_MILE:
                // 10 km gives about 6.21 miles.
                return km * 0.621371f;
            default:
                return km;
        }
    }

    public static String formatText(String text) {
        // Null becomes the empty string, and other text is returned unchanged.
        return text == null ? "" : text;
    }
}
