/*
 * Hands the request to the SDK's CityWeatherManager, passing true as its first argument and the
 * callback unchanged.
 */
package unnamed;

import com.weather.sdk.weatherdata.core.SDKContext;

/**
 * Brings the current city's weather up to date and tells the callback (-1 is success).
 */
public class CityWeatherUpdater {
    public void update(ResultCallback<CityWeather> callback) {
        SDKContext.getInstance().getCityWeatherManager().updateCurrentCityWeather(true, callback);
    }
}
