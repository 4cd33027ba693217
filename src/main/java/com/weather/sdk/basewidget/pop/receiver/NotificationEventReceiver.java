/*
 * Handles broadcasts from the weather-condition, temperature-change and AQI notifications. Taps
 * and dismissals clear the matching PopManager pop-up. Tap actions also forward to the static
 * callback and cancel the posted notification. Tap branches run only after setPushCallback has
 * stored a callback; cancel branches run without one.
 */
package com.weather.sdk.basewidget.pop.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppCallbacks;
import unnamed.PopManager;
import unnamed.SettingsStore;

public class NotificationEventReceiver extends BroadcastReceiver {
    /**
     * While null, each click action is skipped entirely: no pop-up dismissal and no notification
     * cancel.
     */
    public static AppCallbacks pushCallback;

    public static void setPushCallback( AppCallbacks callback) {
        pushCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ( intent == null) return;
        String action = intent.getAction();

        if ("notification.action.weather_condition_click".equals(action) && pushCallback != null) {
            // Setting the last pop time to 0 lets the two-hour gap check in scheduleWeatherPush
            // pass on its next run.
            SettingsStore.setLastPopTime(0L);
            PopManager.getInstance().dismiss(PopManager.EventType.WEATHER_CONDITION);
            pushCallback.onHourlyChangeClick(context, "weather_condition_push");

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // The id comes from the intent; if the extra is missing, -1 is passed to cancel.
                notificationManager.cancel(intent.getIntExtra("notification_cancel_id", -1));
            }
        }

        if ("notification.action.weather_condition_cancel".equals(action)) {
            SettingsStore.setLastPopTime(0L);
            PopManager.getInstance().dismiss(PopManager.EventType.WEATHER_CONDITION);
        }

        if ("notification.action.temp_change_push_click".equals(action) && pushCallback != null) {
            pushCallback.onTempChangeClick(context, "temp_change_push");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(33587);
            }
        }

        if ("notification.action.aqi_click".equals(action) && pushCallback != null) {
            PopManager.getInstance().dismiss(PopManager.EventType.AQI);
            pushCallback.onAqiPopClick(context, "aqi_push");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Matches the id 29474 that showAqiNotification posts with.
                notificationManager.cancel(29474);
            }
        }

        // Delete-intent path: only the pop-up is cleared, so no callback is needed.
        if ("notification.action.aqi_cancel".equals(action)) {
            PopManager.getInstance().dismiss(PopManager.EventType.AQI);
        }
    }
}
