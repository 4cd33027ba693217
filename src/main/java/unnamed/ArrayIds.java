/*
 * Gives the weather id array resource a name in this package.
 */
package unnamed;

import com.mobiledev.weather.R;

public final class ArrayIds {
    public static final int array_weather_id = R.array.array_weather_id;
}
