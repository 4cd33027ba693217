/*
 * Stand-in for the app maker's base library (com.google.android.utils): full-screen ads. There is
 * no ad service here: no ad is shown and the listener is told at once that the ad closed, so the
 * caller's flow goes on.
 */
package com.google.android.utils.ads;

import android.content.Context;

public final class AdsManager {
    private AdsManager() {
    }

    public static void showFullAd(Context context, int adType, FullAdListener listener) {
        if (listener != null) {
            listener.onAdClosed(adType);
        }
    }
}
