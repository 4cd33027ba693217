/*
 * Derives a warning id from the location and the warning text, and stores a shown count for each
 * id in Prefs.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps how often each weather warning has been shown, under the warning's id: the location id and
 * the warning's content make the id, so the same warning keeps it across refreshes.
 */
public final class WidgetUpdater {
    public static long buildCacheId(Context context, long locationId, String warning) {
        // The 32-bit hash is masked to an unsigned value, so the id is never negative: a hash of
        // -1 becomes 4294967295.
        return (locationId + ":" + warning).hashCode() & 0xffffffffL;
    }

    public static void updateWidget(Context context, long warningId, int shownCount) {
        Prefs.getInstance().putInt("warning_shown_" + warningId, shownCount);
    }

    public static int getShownCount(long warningId) {
        // A warning never recorded reads as shown 0 times.
        return Prefs.getInstance().getInt("warning_shown_" + warningId, 0);
    }
}
