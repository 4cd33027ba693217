/*
 * Maps a numeric icon code and a day flag to one drawable resource through a single switch. Codes
 * the switch does not list get the unknown icon.
 */
package unnamed;

import com.mobiledev.weather.R;

/**
 * The app's weather icons for the icon codes the parser gives (1-44, 33 and up being night
 * forms); clear and cloudy skies follow the day flag.
 */
public class WeatherIconProvider implements IconProvider {
    @Override
    public int getIconResource(int iconCode, boolean day) {
        switch (iconCode) {
            case 1: case 2: case 33: case 34:
                // Codes 33 and 34 always give the night icon, even when day is true. Codes 1 and 2
                // give it only at night.
                return day && iconCode < 33 ? R.drawable.lib_weatherdata_ic_clear_d : R.drawable.lib_weatherdata_ic_clear_n;
            case 3: case 4: case 5: case 6: case 7: case 8: case 35: case 36: case 37: case 38:
                // Cloud codes follow the same rule, so code 35 with day true still gives cloudy_n.
                return day && iconCode < 33 ? R.drawable.lib_weatherdata_ic_cloudy_d : R.drawable.lib_weatherdata_ic_cloudy_n;
            case 11:
                return R.drawable.lib_weatherdata_ic_fog_mist;
            case 12: case 13: case 14: case 18: case 39: case 40:
                return R.drawable.lib_weatherdata_ic_rain;
            case 15: case 16: case 17: case 41: case 42:
                return R.drawable.lib_weatherdata_ic_thunder;
            case 19: case 20: case 21: case 22: case 23: case 43: case 44:
                return R.drawable.lib_weatherdata_ic_snow;
            case 24: case 26: case 29:
                return R.drawable.lib_weatherdata_ic_sleet;
            case 25:
                return R.drawable.lib_weatherdata_ic_hail;
            case 30:
                return R.drawable.lib_weatherdata_ic_hot;
            case 31:
                return R.drawable.lib_weatherdata_ic_cold;
            case 32:
                return R.drawable.lib_weatherdata_ic_storm;
            default:
                // Unlisted codes such as 9, 10, 27 or 28, and anything outside 1-44, end up here.
                return R.drawable.lib_weatherdata_ic_unkown;
        }
    }
}
