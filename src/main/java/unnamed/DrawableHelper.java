/*
 * Resolves drawables against the application that UtilLib returns, so they get the application's
 * theme rather than an activity's.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.utils.UtilLib;

/** Drawables of the app's resources, for code that holds no context. */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(UtilLib.getApplication(), id);
    }
}
