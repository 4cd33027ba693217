/*
 * Shows a short toast from a string resource, using the application context instead of an
 * activity.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.utils.UtilLib;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int textRes) {
        Toast.makeText(UtilLib.getApplication(), textRes, Toast.LENGTH_SHORT).show();
    }
}
