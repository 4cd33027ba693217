/*
 * Builds centred, wrap-content window params, and copies size and gravity from one params object
 * to another.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;

/** The size and place of a float window: wrapped round its content, in the middle of the screen. */
public final class WindowParamsHelper {
    private WindowParamsHelper() {
    }

    public static final class WindowParamsFactory {
        private WindowParamsFactory() {
        }

        public static WindowManager.LayoutParams createParams(WindowContent content) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            return params;
        }
    }

    public static void applyTo(WindowManager.LayoutParams from, WindowManager.LayoutParams to) {
        // Only width, height and gravity are copied. Type, flags, position and every other field
        // of to keep their values.
        to.width = from.width;
        to.height = from.height;
        to.gravity = from.gravity;
    }
}
