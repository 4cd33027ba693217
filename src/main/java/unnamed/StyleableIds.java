/*
 * Re-exports the Preference styleable array and the index of the useStockLayout attribute within
 * it.
 */
package unnamed;

import com.mobiledev.weather.R;

public final class StyleableIds {
    public static final int[] Preference = R.styleable.Preference;
    public static final int Preference_useStockLayout = R.styleable.Preference_useStockLayout;
}
