/*
 * Parses the type as an icon code and maps groups of codes to backgrounds; only the clear and
 * cloudy codes look at the night flag.
 */
package unnamed;

import android.content.Context;

import com.mobiledev.weather.R;

/**
 * The background picture of a screen for the weather shown on it: by the weather's icon code
 * (1-44, as WeatherIconProvider reads them), with the clear and cloudy skies of the night apart.
 */
public class BlurredImageProvider {
    public BlurredImageProvider(Context context) {
    }

    public int getDefaultBlurredImage() {
        return R.drawable.bg_weather_default;
    }

    public int getBlurredImage(String type, boolean night) {
        int iconCode;
        try {
            iconCode = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return getDefaultBlurredImage();
        }
        switch (iconCode) {
            // For example, "34" by day gives the clear picture and at night gives the night
            // picture.
            case 1: case 2: case 33: case 34:
                return night ? R.drawable.bg_weather_night : R.drawable.bg_weather_clear;
            case 3: case 4: case 5: case 6: case 7: case 8: case 11: case 35: case 36: case 37: case 38:
                return night ? R.drawable.bg_weather_night : R.drawable.bg_weather_cloudy;
            case 12: case 13: case 14: case 18: case 39: case 40:
                // Rain codes such as 18 ignore the night flag.
                return R.drawable.bg_weather_rain;
            case 15: case 16: case 17: case 32: case 41: case 42:
                return R.drawable.bg_weather_storm;
            case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 29: case 43: case 44:
                return R.drawable.bg_weather_snow;
            // Codes outside the groups, such as 9, 30 or any negative, get the default.
            default:
                return getDefaultBlurredImage();
        }
    }
}
