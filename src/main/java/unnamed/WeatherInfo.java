package unnamed;

/**
 * One entry of weather that a WeatherSource supplies.
 */
public interface WeatherInfo {
}
