/*
 * Formats a moment as clock text in the US locale, so the AM/PM marker is always in English.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Clock text of the home-screen widget (its one caller), in the 12/24 h chosen on the widget's
 * settings screen.
 */
public final class TimeFormats {
    /** "HH:mm", or "hh:mm" with " AM"/" PM" appended when withMarker is set. */
    public static String formatTime(Context context, boolean withMarker, long time) {
        // The 12- or 24-hour choice is always read from widget 0's setting.
        String pattern = SettingsStore.is24HourFormat(0) ? "HH:mm"
                : withMarker ? "hh:mm a" : "hh:mm";
        // DateFormat.format(Object) accepts the long as milliseconds since the epoch.
        return new SimpleDateFormat(pattern, Locale.US).format(time);
    }
}
