/*
 * Reads display metrics and the system status-bar size from a Context's resources, lays an
 * activity out under the status bar, turns drawables into bitmaps, and formats dates, times and
 * JSON text. Every method is static and keeps no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen sizes, the status bar, and the small formatting helpers the screens share.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The framework's status_bar_height dimen is looked up by name. Where a device lacks it, 0
        // is returned and adjustTopView adds no padding.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Lays the activity out under a transparent status bar and moves the top view down by the
     * status bar's height.
     */
    public static void adjustTopView(Activity activity, View topView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (topView != null) {
                // The height is added to the view's current top padding, so calling this twice
                // moves the view down by two status-bar heights.
                topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + getStatusBarHeight(activity),
                        topView.getPaddingRight(), topView.getPaddingBottom());
            }
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as colours, report -1. max(1, …) gives them a 1×1
        // bitmap instead of an invalid size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas so the drawable fills the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Month and day, in the order of the user's locale (e.g. "MM/dd"). */
    public static String getDatePattern(Context context) {
        return DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMdd");
    }

    /** The time of day of a moment, as "HH:mm". */
    public static String formatTimestamp(long millis) {
        // The time is read in the device's default time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The JSON text in URL encoding, fit to stand in an id. */
    public static String encodeJson(String json) {
        try {
            // For example {"a":1} becomes %7B%22a%22%3A1%7D, and spaces become +. UTF-8 is always
            // supported, so the catch is not reached in practice.
            return URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
