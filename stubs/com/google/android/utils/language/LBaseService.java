/*
 * Stand-in for the app maker's base library (com.google.android.utils): the base of the app's
 * services, which applies the language chosen in LocaleManager.
 */
package com.google.android.utils.language;

import android.app.Service;

public abstract class LBaseService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        LocaleManager.apply(this);
    }
}
