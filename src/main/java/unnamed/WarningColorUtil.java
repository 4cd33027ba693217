/*
 * Maps warning grades to colour resources, warning codes to localised titles looked up by resource
 * name, and timestamps to short display text that follows the weather config's clock setting.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.mobiledev.weather.R;
import com.weather.sdk.weatherdata.core.SDKContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Weather warnings: the colour of a grade (R red, O orange, Y yellow), the title of a warning
 * type code, and the display form of its times.
 */
public final class WarningColorUtil {
    /** The grade's colour resource, or 0 for any other grade. */
    public static int colorForGrade(String grade) {
        // Grades must match exactly, including case, so "r" or null gives 0.
        if ("R".equals(grade)) return ColorRes.warning_red;
        if ("O".equals(grade)) return ColorRes.warning_orange;
        if ("Y".equals(grade)) return ColorRes.warning_yellow;
        return 0;
    }

    public static boolean isColored(int color) {
        return color != 0;
    }

    /** The title string wearther_warning_<code>; a code with no title is shown as it is. */
    public static String getWarningTitle(Resources resources, String code) {
        // The code is lower-cased, so HEAT looks for wearther_warning_heat in the package of the R
        // class. A null code skips the lookup and null is returned.
        int id = code == null ? 0 : resources.getIdentifier("wearther_warning_" + code.toLowerCase(Locale.US),
                "string", R.class.getPackage().getName());
        return id == 0 ? code : resources.getString(id);
    }

    /** "yyyy-MM-ddTHH:mm" as "MM-dd HH:mm" (or "MM-dd hh:mm a" on a 12-hour clock); other text as it is. */
    public static String formatDate(Context context, String dateTime) {
        try {
            String pattern = SDKContext.getInstance().getWeatherConfig().isClock24Unit() ? "MM-dd HH:mm" : "MM-dd hh:mm a";
            // parse reads from the start of the text and ignores what follows the minutes, so
            // "…T14:30:00" is read as 14:30. On a 12-hour clock that prints as 02:30 PM.
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
