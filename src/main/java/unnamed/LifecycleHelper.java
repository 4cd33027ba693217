/*
 * Static holder for the main activity class and the app callbacks, plus the switch for weather
 * pushes. Both fields stay null until register and bind have run. Turning pushes on stores the
 * flag and then starts NotificationService. Turning them off stores the flag and then stops that
 * service with an explicit intent.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.weather.sdk.basewidget.service.NotificationService;

/**
 * The app's main screen class and click callbacks, given once at start-up, and the user's choice
 * of weather pushes (AppSettings' weather push switch), which also starts and stops the ongoing
 * notification (NotificationService).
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
        // Only the callbacks are kept; the application argument is not stored.
        callbacks = appCallbacks;
    }

    public static boolean isPushNotificationEnabled(Context context) {
        // Reads only the stored flag, so it reports what the user chose, not whether the service
        // is running.
        return AppSettings.isWeatherPushEnabled();
    }

    public static void enablePushNotification(Context context) {
        // The flag is saved before the service starts, so isPushNotificationEnabled already
        // returns true even if the start fails.
        AppSettings.setWeatherPushEnabled(true);
        NotificationService.startNotificationService(context);
    }

    public static void disablePushNotification(Context context) {
        AppSettings.setWeatherPushEnabled(false);
        context.stopService(new Intent(context, NotificationService.class));
    }
}
