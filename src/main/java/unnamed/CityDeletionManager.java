/*
 * One shared instance compares a city's warning with WidgetUpdater's shown count for that alert
 * id. canDelete tolerates a null weatherData, while delete needs both weatherData and its alert to
 * be non-null.
 */
package unnamed;

import android.content.Context;

/**
 * Decides whether a city's weather warning still has to be put before the user after a weather
 * update: canDelete is true when the city has no warning or its warning was shown already, and
 * delete records that it has been shown.
 */
public class CityDeletionManager {
    private static final CityDeletionManager INSTANCE = new CityDeletionManager();

    public static CityDeletionManager getInstance() {
        return INSTANCE;
    }

    public boolean canDelete(Context context, CityWeather city) {
        WeatherData.Alert alert = city.weatherData == null ? null : city.weatherData.alert;
        return alert == null || !alert.isWarning() || WidgetUpdater.getShownCount(alert.id) > 0;
    }

    public void delete(Context context, CityWeather city) {
        WeatherData.Alert alert = city.weatherData.alert;
        // The count is first reset to the shown count, so bumpCount advances from that figure
        // rather than from the alert's earlier count.
        alert.count = WidgetUpdater.getShownCount(alert.id);
        alert.bumpCount(context);
    }
}
