/*
 * Bumps a city's alert count only when its weather has an alert and isWarning is true. A null
 * alert or a non-warning changes nothing, but city.weatherData itself must not be null.
 */
package unnamed;

import android.content.Context;

/**
 * Passes on a city's weather warning after each update of its weather: the warning's count goes
 * up (WeatherData.Alert.bumpCount), as when the main screen shows it. The count decides whether the
 * warning still has to be put before the user (CityDeletionManager), which is asked before the
 * observers of the update are called.
 */
public final class CityAlertNotifier {
    private CityAlertNotifier() {
    }

    public static void notifyAlert(Context context, CityWeather city) {
        WeatherData.Alert alert = city.weatherData.alert;
        if (alert != null && alert.isWarning()) {
            alert.bumpCount(context);
        }
    }
}
