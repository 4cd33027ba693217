/*
 * Fetches app strings by id through the application object, so callers need no Context of their
 * own.
 */
package unnamed;

import com.google.android.utils.UtilLib;

public final class StringResolver {
    private StringResolver() {
    }

    /** The app's string with this id. */
    public static String resolve(int id) {
        return UtilLib.getApplication().getString(id);
    }
}
