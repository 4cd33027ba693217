/*
 * Turns an icon code into a quote key with a fixed switch. It then looks up a string resource
 * whose name joins a prefix, the key, and "today" or "tomorrow" by the current hour. The key names
 * must match the resource names exactly.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

/**
 * The brief report's line about the weather: one per kind of weather, worded for today before
 * noon (the morning report) and for tomorrow after (the evening report).
 */
public final class QuoteProvider {
    private QuoteProvider() {
    }

    /** The kind of weather of an icon code (1-44, 33 and up being night forms). */
    public static String toQuoteKey(int weatherCode) {
        // Codes 1, 2, 9, 10, 27, 28, 33 and 34 are not listed and get "default", as does any value
        // outside 1-44.
        switch (weatherCode) {
            case 3: case 4: case 5: case 6: case 7: case 8: case 35: case 36: case 37: case 38:
                return "cloudy";
            case 11:
                return "foggy";
            case 12: case 13: case 14: case 18: case 39: case 40:
                return "rain";
            case 15: case 16: case 17: case 41: case 42:
                return "thunder";
            case 19: case 20: case 21: case 22: case 23: case 43: case 44:
                return "snow";
            case 24: case 26: case 29:
                return "sleet";
            case 25:
                return "hail";
            case 30:
                return "sweltering";
            case 31:
                return "freezing";
            case 32:
                return "storm";
            default:
                return "default";
        }
    }

    /** The line for a kind of weather, or "" when there is none. */
    public static String getQuote(Context context, String key) {
        // For example, 11:59 gives "today" and 12:00 gives "tomorrow".
        String day = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? "today" : "tomorrow";
        // The lookup is by name at run time. For key "rain" after noon it asks for
        // smart_report_smarthi_content_rain_tomorrow, and getIdentifier returns 0 when no such
        // string exists.
        int id = context.getResources().getIdentifier(
                "smart_report_smarthi_content_" + key + "_" + day, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
