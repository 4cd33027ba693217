package unnamed;

import com.mobiledev.weather.R;

public final class WeatherIcons {
    public static final int icon_default = R.drawable.icon_default;
}
