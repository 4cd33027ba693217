/*
 * Sets WeatherData's icon provider to a new WeatherIconProvider, replacing any provider installed
 * before.
 */
package unnamed;

/**
 * Installs the app's weather icons (WeatherIconProvider) as the weather data's icon provider.
 */
public final class WeatherIconMapper {
    private WeatherIconMapper() {
    }

    public static void register() {
        WeatherData.setIconProvider(new WeatherIconProvider());
    }
}
