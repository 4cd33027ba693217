package unnamed;

import android.content.Context;

import com.weather.sdk.weatherdata.core.SDKContext;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Clock text in the user's 12/24 h setting.
 */
public final class TimeFormats {
    /** "HH:mm", or "hh:mm" with " AM"/" PM" appended when withMarker is set. */
    public static String formatTimeAgo(Context context, boolean withMarker, long time) {
        String pattern = SDKContext.getInstance().getWeatherConfig().isClock24Unit() ? "HH:mm"
                : withMarker ? "hh:mm a" : "hh:mm";
        return new SimpleDateFormat(pattern, Locale.US).format(time);
    }
}
