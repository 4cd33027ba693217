package unnamed;

import com.mobiledev.weather.R;

public final class LayoutIds {
    public static final int md_preference_custom = R.layout.md_preference_custom;
}
