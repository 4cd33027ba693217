/*
 * Stand-in for the app maker's base library (com.google.android.utils): the base of the app's
 * Application, which applies the language chosen in LocaleManager.
 */
package com.google.android.utils.language;

import android.app.Application;

public class LBaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LocaleManager.apply(this);
    }
}
