/*
 * Stand-in for the app maker's base library (com.google.android.utils): the app's theme, a day
 * or night choice that is stored and applied to every screen.
 */
package com.google.android.utils.theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeManager {
    private static final String PREFS = "lib_theme";
    private static final String KEY_NIGHT_MODE = "night_mode";

    private ThemeManager() {
    }

    /** Switches between the day and the night theme; open screens are recreated in it. */
    public static void changeTheme(AppCompatActivity activity) {
        SharedPreferences prefs = prefs(activity);
        int mode = prefs.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO) == AppCompatDelegate.MODE_NIGHT_YES
                ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES;
        prefs.edit().putInt(KEY_NIGHT_MODE, mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** Applies the stored theme, if one was chosen. */
    public static void apply(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.contains(KEY_NIGHT_MODE)) {
            AppCompatDelegate.setDefaultNightMode(prefs.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO));
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
