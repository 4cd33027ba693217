package unnamed;

import android.content.res.Resources;

public final class DensityUtil {
    /** Pixels for dp at the screen's density, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
