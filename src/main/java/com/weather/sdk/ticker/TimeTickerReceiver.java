/*
 * Registers one runtime receiver for the system minute tick and fans each tick out to
 * TickerManager and the weather widgets. TIME_TICK is delivered only to receivers registered in
 * code, which is why register() exists.
 */
package com.weather.sdk.ticker;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.TickerManager;
import unnamed.WeatherWidgetRenderer;

public class TimeTickerReceiver extends BroadcastReceiver
{
    public static boolean registered;

    /**
     * Returns true if registration succeeded now or earlier. It returns false for a null context
     * or when registerReceiver threw, and the flag stays false so a later call can retry.
     */
    public static boolean register(Context context) {
        if (registered) {
            return true;
        }
        synchronized (TimeTickerReceiver.class) {
            // The check is repeated under the lock so two threads that both passed the first check
            // do not register twice.
            if (registered) {
                return true;
            }

            if (context == null)
                return false;

            // The application context is used so the receiver is not tied to one activity's
            // lifetime.
            context = context instanceof Application ? context : context.getApplicationContext();
            try {
                context.registerReceiver(new TimeTickerReceiver(), new IntentFilter("android.intent.action.TIME_TICK"));
                registered = true;
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            return registered;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TickerManager.getInstance(context).onTimeTick();
        // The widget's clock advances with each minute tick.
        WeatherWidgetRenderer.updateWidgets(context);
    }
}
