/*
 * Registers itself for the application's activity lifecycle callbacks and keeps two pieces of
 * state: a count of started activities and an active flag. A resume while inactive sets the flag
 * and calls onActive once. A stop that brings the count to zero clears the flag and calls
 * onInactive. Switching between the app's own activities fires nothing, because the next activity
 * starts before the previous one stops.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and tells its callbacks when the app becomes active (an activity
 * resumes while the app was in the background or not yet shown) and inactive (its last started
 * activity stops). One registry per application.
 */
public final class ContextRegistry implements Application.ActivityLifecycleCallbacks {
    private static ContextRegistry instance;

    private final Application application;
    private final List<ContextCallback> callbacks = new ArrayList<>();
    private int startedCount;
    private boolean active;

    private ContextRegistry(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * A context from another Application replaces the single instance with a new registry, which
     * registers for lifecycle callbacks again and starts with no callbacks.
     */
    public static synchronized ContextRegistry getInstance(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ContextRegistry(application);
        }
        return instance;
    }

    /**
     * A callback already present is not added twice, so each gets at most one call per change.
     */
    public void register(ContextCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(ContextCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!active) {
            active = true;
            // Iterating a copy lets a callback register or unregister while being notified without
            // a ConcurrentModificationException.
            for (ContextCallback callback : new ArrayList<>(callbacks)) {
                callback.onActive(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop with no counted start, such as one for an activity started
        // before registration, cannot push the count negative.
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0 && active) {
            active = false;
            for (ContextCallback callback : new ArrayList<>(callbacks)) {
                callback.onInactive(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
