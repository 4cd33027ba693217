/*
 * Stand-in for the app maker's base library (com.google.android.utils): the app's language.
 * The language the user chose is stored and applied to the app's resources.
 */
package com.google.android.utils.language;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public final class LocaleManager {
    private static final String PREFS = "lib_locale";
    private static final String KEY_LANGUAGE = "language";

    private LocaleManager() {
    }

    /**
     * Offers the device's language and the language of the given country (e.g. "US"); the choice
     * is stored, applied and the screen recreated.
     */
    public static void j(Activity activity, String country) {
        Locale device = Resources.getSystem().getConfiguration().locale;
        Locale offered = localeOf(country);
        Locale[] choices = {device, offered};
        String[] names = {device.getDisplayName(device), offered.getDisplayName(offered)};
        int checked = offered.toLanguageTag().equals(prefs(activity).getString(KEY_LANGUAGE, "")) ? 1 : 0;
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    prefs(activity).edit().putString(KEY_LANGUAGE, which == 0 ? "" : choices[which].toLanguageTag()).apply();
                    setLocale(activity.getApplicationContext(), choices[which]);
                    setLocale(activity, choices[which]);
                    activity.recreate();
                })
                .show();
    }

    /** Applies the stored language, if one was chosen, to the context's resources. */
    public static void apply(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, "");
        if (!TextUtils.isEmpty(tag)) {
            setLocale(context, Locale.forLanguageTag(tag));
        }
    }

    private static Locale localeOf(String country) {
        Locale found = null;
        for (Locale l : Locale.getAvailableLocales()) {
            if (l.getCountry().equals(country) && l.getVariant().isEmpty() && l.getScript().isEmpty()
                    && (found == null || "en".equals(l.getLanguage()))) {
                found = l;
            }
        }
        return found != null ? found : Locale.US;
    }

    private static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
