/*
 * Implementations get the activity as a plain Context and are called in their registration order.
 */
package unnamed;

import android.content.Context;

/**
 * Told by ContextRegistry when the app comes to the foreground and when it leaves it. The context
 * is the activity that brought the change.
 */
public interface ContextCallback {
    void onActive(Context context);

    void onInactive(Context context);
}
