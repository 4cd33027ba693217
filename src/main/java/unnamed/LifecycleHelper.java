package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The app's main screen class and click callbacks, given once at start-up, and the user's choice
 * of weather pushes (AppSettings' weather push switch).
 */
public final class LifecycleHelper {
    private static Class<?> activityClass;
    /** The application's callbacks for taps on its pushes and pop-ups, once bound. */
    public static AppCallbacks callbacks;

    private LifecycleHelper() {
    }

    /** The screen that notifications open. */
    public static void register(Class<?> mainActivityClass) {
        activityClass = mainActivityClass;
    }

    public static Class<?> getActivityClass() {
        return activityClass;
    }

    public static void bind(Application application, AppCallbacks appCallbacks) {
        callbacks = appCallbacks;
    }

    public static boolean isPushNotificationEnabled(Context context) {
        return AppSettings.isWeatherPushEnabled();
    }

    public static void enablePushNotification(Context context) {
        AppSettings.setWeatherPushEnabled(true);
    }

    public static void disablePushNotification(Context context) {
        AppSettings.setWeatherPushEnabled(false);
    }
}
