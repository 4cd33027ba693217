/*
 * Starts an activity from any context. FLAG_ACTIVITY_NEW_TASK is added for a context that is not
 * an Activity, because starting from a service or the application context without it throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class PopLauncher {
    private PopLauncher() {
    }

    /** Starts a pop-up screen, in a new task when the context is not an activity. */
    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
