/*
 * setFitsSystemWindows lets the DrawerLayout handle the status-bar inset itself, and the
 * transparent status-bar background keeps it from painting a colour there; the activity argument
 * is not used.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Sets up a screen's drawer: the screen draws under a transparent status bar
 * (AbsMainActivity.setTransparentStatusBar), so the drawer lays out under it too and leaves it
 * clear.
 */
public final class DrawerHelper {
    private DrawerHelper() {
    }

    public static void setup(Activity activity, DrawerLayout drawerLayout) {
        drawerLayout.setFitsSystemWindows(true);
        drawerLayout.setStatusBarBackgroundColor(Color.TRANSPARENT);
    }
}
