/*
 * Stand-in for the app maker's base library (com.google.android.utils): the library's start-up,
 * called from the Application.
 */
package com.google.android.utils;

import android.app.Application;

import com.google.android.utils.theme.ThemeManager;

public final class UtilLib {
    private static Application app;

    private UtilLib() {
    }

    /** Starts the library: it keeps the application for the helpers and applies the chosen theme. */
    public static void d(Application application) {
        app = application;
        ThemeManager.apply(application);
    }

    /** The application given to d(). */
    public static Application getApplication() {
        if (app == null) throw new IllegalStateException("UtilLib.d(Application) must be called in Application.onCreate");
        return app;
    }
}
