/*
 * Static handlers that do nothing for the loaded, shown, clicked and opened ad events, so a
 * listener can forward those events here. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import com.google.android.utils.ads.FullAdListener;

/**
 * The default handling of the full-screen ad callbacks that a listener passes on: nothing is to be
 * done for them; only onAdClosed, which each listener handles itself, carries the flow on.
 */
public final class AdCallbackHelper {
    private AdCallbackHelper() {
    }

    public static void onAdLoaded(FullAdListener listener) {
    }

    public static void onAdShown(FullAdListener listener) {
    }

    public static void onAdClicked(FullAdListener listener) {
    }

    public static void onAdOpened(FullAdListener listener) {
    }
}
