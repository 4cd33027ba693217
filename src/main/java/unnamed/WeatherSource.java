/*
 * Gives weather for a Context, as one WeatherInfo or a list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface WeatherSource {
    WeatherInfo getWeather(Context context);

    List<WeatherInfo> getWeatherList(Context context);
}
