/*
 * Stand-in for the app maker's base library (com.google.android.utils): the premium (paid) state.
 * It answers unpaid; only a test's own call may set it.
 */
package com.google.android.utils.iap;

public final class PremiumManager {
    private static boolean premium;

    private PremiumManager() {
    }

    public static boolean isPremium() {
        return premium;
    }

    /** For tests only. */
    public static void setPremium(boolean value) {
        premium = value;
    }
}
