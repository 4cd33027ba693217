/*
 * Builds placeholder notifications: one completely empty, and one with the push icon and empty
 * title and content info.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

public class NotificationFactory {
    public static Notification createEmptyNotification() {
        return new Notification();
    }

    public static Notification createDefaultNotification(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(DrawableResourceIds.push_icon);
        builder.setContentInfo("");
        builder.setContentTitle("");
        return builder.build();
    }
}
