/*
 * Keeps the Context a subclass needs to build its window; subclasses implement show with the
 * intent's contents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Shows the float window that an intent names (its component's class, a WindowContent). */
public abstract class BaseFloatWindow {
    private final Context context;

    public BaseFloatWindow(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void show(Intent intent);
}
