/*
 * Sends and receives in-process local broadcasts that ask a pop-up window to close.
 * sendCancelBroadcast posts a cancel intent tagged with a component id. Each registered observer
 * whose stored target matches that id passes the trigger value to its listener. Call setTarget
 * before a broadcast is expected, and unregister through the same LocalBroadcastManager used to
 * register.
 */
package com.weather.sdk.floatwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class WindowDisappearObserver extends BroadcastReceiver {

    public static final String ACTION_CANCEL_POP = "com.amber.ace.window.cancel.pop";
    public static final String WINDOW_CLOSE_EXTRA_TRIGGERED_FROM = "action_trigger_from";

    public DisappearListener callback;
    public String targetComponentId;

    public static void sendCancelBroadcast(Context context, String targetComponentId) {
        Intent intent = new Intent(ACTION_CANCEL_POP);
        // The trigger value sent here is always 1, the same value onReceive falls back to when the
        // extra is missing.
        intent.putExtra(WINDOW_CLOSE_EXTRA_TRIGGERED_FROM, 1);
        intent.putExtra("componentId", targetComponentId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void register(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(ACTION_CANCEL_POP));
    }

    public void setTarget(String targetComponentId, DisappearListener callback) {
        this.targetComponentId = targetComponentId;
        this.callback = callback;
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener, broadcasts are ignored even when the ids match.
        if (callback != null && ACTION_CANCEL_POP.equals(intent.getAction())) {
            int from = intent.getIntExtra(WINDOW_CLOSE_EXTRA_TRIGGERED_FROM, 1);
            String componentId = intent.getStringExtra("componentId");
            // TextUtils.equals treats two nulls as equal, so an observer with no target reacts to
            // broadcasts sent with a null component id.
            if (TextUtils.equals(targetComponentId, componentId)) {
                callback.onDisappear(from);
            }
        }
    }

    public interface DisappearListener {
        void onDisappear(int from);
    }
}
