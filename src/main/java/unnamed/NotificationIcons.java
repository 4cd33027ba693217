/*
 * Picks the status-bar icon for a temperature by building a field name and reading that static int
 * from DrawableResourceIds by reflection. The plain icon is the fallback.
 */
package unnamed;

/**
 * The ongoing notification's status-bar icon, showing the temperature: DrawableResourceIds'
 * notifi_N for N degrees (0 to 125) and notifi_nN for minus N (1 to 60). Other values, such as
 * -999 for no temperature, get the plain notification icon.
 */
public final class NotificationIcons {
    private NotificationIcons() {
    }

    public static int getIcon(int temperature) {
        // The range check runs first, so -999 or 130 never reaches reflection.
        if (temperature < -60 || temperature > 125) {
            return DrawableResourceIds._ic_notification;
        }
        // For example, 23 gives "notifi_23", -5 gives "notifi_n5" and 0 gives "notifi_0".
        String name = temperature < 0 ? "notifi_n" + (-temperature) : "notifi_" + temperature;
        try {
            // The fields are numbered by name, not in order (see DrawableResourceIds).
            return DrawableResourceIds.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name in range that has no matching field also falls back to the plain icon.
            return DrawableResourceIds._ic_notification;
        }
    }
}
