/*
 * Adapts CityWeatherManager.CityWeatherObserver to three abstract hooks. Each add or delete
 * callback is forwarded first to onCityListChanged and then to onCurrentCityChanged, so a subclass
 * sees the list change before the current-city change. Both hooks get the matching OP_TYPE
 * constant in place of the list position.
 */
package unnamed;

import android.content.Context;

import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.util.List;

/**
 * The city manager's observer under the names the main screen uses: a city added to or deleted
 * from the list changes the list and the current city (onCurrentCityChanged gets the operation,
 * CityWeatherManager.OP_TYPE_ADD or OP_TYPE_DELETE); isObserving answers canDeleteCityWeather.
 */
public abstract class CityWeatherObserver implements CityWeatherManager.CityWeatherObserver {
    public abstract void onCityListChanged(Context context, List<CityWeather> list, int resultType, CityWeather city);

    public abstract void onCurrentCityChanged(Context context, List<CityWeather> list, int resultCode, CityWeather city);

    public abstract boolean isObserving(Context context, CityWeather city);

    @Override
    public void onCityWeatherAdded(Context context, List<CityWeather> list, int position, CityWeather city) {
        onCityListChanged(context, list, CityWeatherManager.OP_TYPE_ADD, city);
        onCurrentCityChanged(context, list, CityWeatherManager.OP_TYPE_ADD, city);
    }

    @Override
    public void onCityWeatherDeleted(Context context, List<CityWeather> list, int position, CityWeather city) {
        onCityListChanged(context, list, CityWeatherManager.OP_TYPE_DELETE, city);
        onCurrentCityChanged(context, list, CityWeatherManager.OP_TYPE_DELETE, city);
    }

    @Override
    public boolean canDeleteCityWeather(Context context, CityWeather city) {
        return isObserving(context, city);
    }
}
