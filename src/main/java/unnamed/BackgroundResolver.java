/*
 * Picks a drawable in two steps. It first turns the icon code into QuoteProvider's weather key,
 * then chooses within that key by day or night.
 */
package unnamed;

import com.mobiledev.weather.R;

/**
 * The brief report's background for an icon code (1-44), by the kind of weather QuoteProvider
 * names; clear, cloudy, rainy and snowy skies have a day and a night form.
 */
public final class BackgroundResolver {
    private BackgroundResolver() {
    }

    public static int getBackgroundRes(int weatherCode, boolean dayTime) {
        // Codes 33 and up count as night even when dayTime is true, so they always take the night
        // form. With dayTime true, code 32 can get a day picture but code 33 never does.
        boolean day = dayTime && weatherCode < 33;
        switch (QuoteProvider.toQuoteKey(weatherCode)) {
            case "cloudy":
                return day ? R.drawable.lib_bg_cloudy_d : R.drawable.lib_bg_cloudy_n;
            case "foggy":
                return R.drawable.lib_bg_fog_mist;
            case "rain":
                return day ? R.drawable.lib_bg_rain : R.drawable.lib_bg_rain_n;
            case "thunder":
                return R.drawable.lib_bg_thunder;
            case "snow":
            case "sleet":
                return day ? R.drawable.lib_bg_snow_d : R.drawable.lib_bg_snow_n;
            case "hail":
                return R.drawable.lib_bg_hail;
            case "sweltering":
                return R.drawable.lib_bg_very_hot;
            case "freezing":
                return R.drawable.lib_bg_very_cold;
            case "storm":
                return R.drawable.lib_bg_storm;
            // Any key not listed above lands here, along with clear skies.
            default:
                return day ? R.drawable.lib_bg_sunny : R.drawable.lib_bg_clear_n;
        }
    }
}
