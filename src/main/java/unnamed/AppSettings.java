/*
 * Static getters and setters over one SharedPreferences file, with each key spelled once in its
 * pair of methods. Reads fall back to hard-coded defaults until a value is written. Writes go
 * through apply, so memory is updated at once and the disk write happens in the background. Fonts
 * are cached in a map beside the preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.google.android.utils.UtilLib;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own settings and counters, kept in the preferences file "app_settings" (shared with
 * SettingsStore). Each setting has one name here.
 */
public final class AppSettings {
    /**
     * Package-visible, so other classes in this package open the same file.
     */
    static final String PREFS = "app_settings";

    /**
     * Guarded by its own lock in getTypeface.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    private AppSettings() {
    }

    /**
     * Looked up from the application object on every call, so it works before any screen exists.
     */
    static SharedPreferences prefs() {
        return UtilLib.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Each write opens its own editor and applies one key.
     */
    private static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    private static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    // The main screen: how often it was opened, and its one-time scroll hint.

    public static void recordAppOpen() {
        // Reads, then writes: a stored 4 becomes 5, and the count starts from 0 when nothing was
        // stored.
        put("open_count", getOpenCount() + 1);
    }

    public static int getOpenCount() {
        return prefs().getInt("open_count", 0);
    }

    public static boolean isScrollHintShown() {
        return prefs().getBoolean("scroll_hint_shown", false);
    }

    public static void setScrollHintShown(boolean shown) {
        put("scroll_hint_shown", shown);
    }

    /**
     * Has no setter here, so it stays false until something else writes the key.
     */
    public static boolean isWarningCardDisabled() {
        return prefs().getBoolean("warning_card_disabled", false);
    }

    // The drawer's choices, as indexes into its lists. The defaults are the first launch's: every
    // 3 hours, kPa and mph (WeatherBaseApplication.initWeatherUnits).

    public static int getRefreshIntervalIndex() {
        // These are indexes, not values: index 2 is whatever the drawer's list holds third.
        return prefs().getInt("refresh_interval_index", 2);
    }

    public static void setRefreshIntervalIndex(int index) {
        put("refresh_interval_index", index);
    }

    public static int getPresUnitIndex() {
        return prefs().getInt("pres_unit_index", 3);
    }

    public static void setPresUnitIndex(int index) {
        put("pres_unit_index", index);
    }

    public static int getSpeedUnitIndex() {
        return prefs().getInt("speed_unit_index", 2);
    }

    public static void setSpeedUnitIndex(int index) {
        put("speed_unit_index", index);
    }

    // Morning and evening brief reports.

    public static boolean isMorningReportOpen() {
        // The brief reports stay off until turned on, while the push toggles below default to on.
        return prefs().getBoolean("morning_report_open", false);
    }

    public static void setMorningReportOpen(boolean open) {
        put("morning_report_open", open);
    }

    public static boolean isEveningReportOpen() {
        return prefs().getBoolean("evening_report_open", false);
    }

    public static void setEveningReportOpen(boolean open) {
        put("evening_report_open", open);
    }

    public static boolean isNotificationReportOpen() {
        return prefs().getBoolean("notification_report_open", false);
    }

    public static void setNotificationReportOpen(boolean open) {
        put("notification_report_open", open);
    }

    /** A font from the app's assets, loaded once. */
    public static Typeface getTypeface(String assetName) {
        // The check and the put sit in one synchronized block, so two threads asking for the same
        // asset create it only once.
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(assetName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(UtilLib.getApplication().getAssets(), assetName);
                typefaces.put(assetName, typeface);
            }
            return typeface;
        }
    }

    // Notifications and pushes.

    public static boolean isAlertSuppressed() {
        return prefs().getBoolean("alert_suppressed", false);
    }

    public static boolean isAqiPushEnabled() {
        return prefs().getBoolean("aqi_push_enabled", true);
    }

    public static int getLastAqiLevel(int cityId) {
        // Each city has its own key; for example, city 7 uses "last_aqi_level_7". The result is 0
        // before any level is stored.
        return prefs().getInt("last_aqi_level_" + cityId, 0);
    }

    public static void setLastAqiLevel(int cityId, int level) {
        put("last_aqi_level_" + cityId, level);
    }

    public static boolean isWarningPushEnabled() {
        return prefs().getBoolean("warning_push_enabled", true);
    }

    public static boolean isTempChangePushEnabled() {
        return prefs().getBoolean("temp_change_push_enabled", true);
    }

    public static boolean isTempAlertEnabled() {
        return prefs().getBoolean("temp_alert_enabled", true);
    }

    public static boolean isTempAlertPending() {
        return prefs().getBoolean("temp_alert_pending", false);
    }

    public static void setTempAlertPending(boolean pending) {
        put("temp_alert_pending", pending);
    }

    /** Set once the temperature-change notification has been posted. */
    public static void setTempChangePushShown(boolean shown) {
        put("temp_change_push_shown", shown);
    }

    public static long getLastTempCheckTime() {
        // Times are longs, with 0 meaning none has been recorded yet.
        return prefs().getLong("last_temp_check_time", 0);
    }

    public static void setLastTempCheckTime(long time) {
        put("last_temp_check_time", time);
    }

    public static boolean isWeatherPushEnabled() {
        return prefs().getBoolean("weather_push_enabled", true);
    }

    public static void setWeatherPushEnabled(boolean enabled) {
        put("weather_push_enabled", enabled);
    }

    public static long getLastPushTime() {
        return prefs().getLong("last_push_time", 0);
    }

    public static void setLastPushTime(long time) {
        put("last_push_time", time);
    }
}
