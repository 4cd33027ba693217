/*
 * Reads and writes flags and times in the shared preferences that AppSettings.prefs supplies, with
 * a default for each key not yet written. Per-widget settings append the widget id to the key, so
 * widget 7's unit lives under temp_left_unit_7. Every write goes through apply, so the new value
 * reads back at once while the disk write happens later.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.google.android.utils.UtilLib;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

/**
 * The app's set-up state, widget options and pop-up state, kept beside AppSettings' in the
 * preferences file "app_settings". Each setting has one name here.
 */
public final class SettingsStore {
    private SettingsStore() {
    }

    private static SharedPreferences prefs() {
        return AppSettings.prefs();
    }

    // First run and auto-update.

    public static boolean needsSetup() {
        // Returns true until completeSetup has run, including on a fresh install where the key is
        // absent.
        return !prefs().getBoolean("setup_done", false);
    }

    public static void completeSetup() {
        prefs().edit().putBoolean("setup_done", true).apply();
    }

    /** Records when auto-update was turned on; isAutoUpdateEnabled reads it. */
    public static void saveAutoUpdateTime() {
        prefs().edit().putLong("auto_update_time", System.currentTimeMillis()).apply();
    }

    public static boolean isAutoUpdateEnabled() {
        // Any stored time above 0 counts as enabled. Nothing in this class clears it.
        return prefs().getLong("auto_update_time", 0) > 0;
    }

    // Each widget's options, by widget.

    /** °C (left) or °F (right) once chosen for the widget; until then the app's unit. */
    public static boolean isTempLeftUnit(int widget) {
        // With no stored choice the default is true, unless the app's temperature unit equals
        // TEMP_UNIT_F.
        return prefs().getBoolean("temp_left_unit_" + widget,
                !WeatherDataUnitManager.TEMP_UNIT_F.equals(TemperatureUnits.getUnitSymbol()));
    }

    public static void setTempLeftUnit(int widget, boolean left) {
        prefs().edit().putBoolean("temp_left_unit_" + widget, left).apply();
    }

    /** The widget's own clock format once chosen for it; until then the device's. */
    public static boolean is24HourFormat(int widget) {
        // set24HourFormat alone changes nothing until setTimeFormatCustomized(widget, true) is
        // also stored. Until then the device's clock setting wins.
        if (!prefs().getBoolean("time_format_customized_" + widget, false)) {
            return DateFormat.is24HourFormat(UtilLib.getApplication());
        }
        // When the widget is marked customized but has no stored hour24 value, 24-hour format is
        // assumed.
        return prefs().getBoolean("hour24_format_" + widget, true);
    }

    public static void set24HourFormat(boolean hour24, int widget) {
        prefs().edit().putBoolean("hour24_format_" + widget, hour24).apply();
    }

    public static void setTimeFormatCustomized(int widget, boolean customized) {
        prefs().edit().putBoolean("time_format_customized_" + widget, customized).apply();
    }

    // Pop-ups.

    public static boolean isPopEnabled() {
        // Both pop-up flags default to true, and this class has no setter for either.
        return prefs().getBoolean("pop_enabled", true);
    }

    public static boolean isPopAllowed() {
        return prefs().getBoolean("pop_allowed", true);
    }

    public static boolean isWarningBlocked() {
        return prefs().getBoolean("warning_blocked", false);
    }

    /**
     * A warning notification was posted and its warning not yet seen: set when the notification
     * is posted, cleared when the warning screen is opened from it or its pop-up shows.
     */
    public static boolean isAlertPending() {
        return prefs().getBoolean("alert_pending", false);
    }

    public static void setAlertPending(boolean pending) {
        prefs().edit().putBoolean("alert_pending", pending).apply();
    }

    /**
     * When the last weather-condition push was posted, or 0 once it was handled (tapped, dismissed
     * or shown as a pop-up).
     */
    public static long getLastPopTime() {
        // A stored 0 and an absent key read the same, so 0 means no push is waiting to be handled.
        return prefs().getLong("last_pop_time", 0);
    }

    public static void setLastPopTime(long time) {
        prefs().edit().putLong("last_pop_time", time).apply();
    }
}
