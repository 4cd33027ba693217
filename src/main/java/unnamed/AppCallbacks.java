package unnamed;

import android.content.Context;

/**
 * What the app does when the user taps one of its pushes or pop-ups: the application implements
 * it (WeatherBaseApplication, with the screens in WeatherApplication); the notification receiver and
 * the pop-ups call it. Each method receives where the tap came from.
 */
public interface AppCallbacks {
    /** The next-hour weather push or its pop-up. */
    void onHourlyChangeClick(Context context, String src);

    /** A weather warning notification or pop-up. */
    void onWarningPopClick(Context context, String src, boolean noAlert);

    /** The air-quality notification or pop-up. */
    void onAqiPopClick(Context context, String src);

    /** The temperature-change notification. */
    void onTempChangeClick(Context context, String referrer);
}
