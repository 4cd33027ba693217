/*
 * Copies two integer resource ids from R into constants with the same names.
 */
package unnamed;

import com.mobiledev.weather.R;

public final class IntegerIds {
    public static final int report_one_week_icon_size = R.integer.report_one_week_icon_size;
    public static final int report_one_week_temp_one_high_fit = R.integer.report_one_week_temp_one_high_fit;
}
