package unnamed;

/**
 * Installs the app's weather icons (WeatherIconMapper2) as the weather data's icon provider.
 */
public final class WeatherIconMapper {
    private WeatherIconMapper() {
    }

    public static void register() {
        WeatherData.setIconProvider(new WeatherIconMapper2());
    }
}
