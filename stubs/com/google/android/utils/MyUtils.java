/*
 * Stand-in for the app maker's base library (com.google.android.utils): its static helpers, the
 * members the app calls (some under the library's short names).
 */
package com.google.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.base.LBaseSupportActivity;

public final class MyUtils {
    private static final long FAST_CLICK_MILLIS = 500;
    private static long lastClickTime;

    private MyUtils() {
    }

    /** On the app's opening: the library would prompt for a rating when due; the stand-in never does. */
    public static void l(Activity activity, int iconRes, Runnable onDone) {
    }

    /** Rate the app: asks, then opens the app's page in the store. */
    public static void D(Activity activity, int iconRes) {
        new AlertDialog.Builder(activity)
                .setIcon(iconRes)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openStorePage(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /** Back pressed on the main screen: true when the library consumed it; the stand-in never does. */
    public static boolean C(Activity activity, boolean b) {
        return false;
    }

    /** A full-screen ad, then the listener. */
    public static void F(LBaseSupportActivity activity, FullAdListener listener) {
        AdsManager.showFullAd(activity, 0, listener);
    }

    /** True when called again within half a second of the last call. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MILLIS;
        lastClickTime = now;
        return fast;
    }

    public static boolean isSimpleMode() {
        return false;
    }

    /** A notification builder on the given channel, which is created if missing. */
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return new NotificationCompat.Builder(context, channelId);
    }
}
