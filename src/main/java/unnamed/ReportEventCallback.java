/*
 * Callback interface whose methods all have empty default bodies, so a host overrides only the
 * events it needs. Every method gets the activity and the two ints rawType and type.
 * onWindowFocusChanged also gets the focus flag.
 */
package unnamed;

import android.app.Activity;

/**
 * The host app's answers to the brief report screen's events: the slot it was opened for (0
 * morning, 1 evening) and its form (1 one day, 2 weekend, 7 week). Each event does nothing unless
 * the host overrides it.
 */
public interface ReportEventCallback {
    default void onCreate(Activity activity, int rawType, int type) {
    }

    default void onStart(Activity activity, int rawType, int type) {
    }

    default void onResume(Activity activity, int rawType, int type) {
    }

    default void onPause(Activity activity, int rawType, int type) {
    }

    default void onStop(Activity activity, int rawType, int type) {
    }

    default void onDestroy(Activity activity, int rawType, int type) {
    }

    /**
     * Called with hasFocus on every focus change, unlike onFirstFocus, which carries no flag.
     */
    default void onWindowFocusChanged(Activity activity, boolean hasFocus, int rawType, int type) {
    }

    default void onFirstFocus(Activity activity, int rawType, int type) {
    }

    /** The screen stayed in front for the time given to the initializer. */
    default void onReportRealShow(Activity activity, int rawType, int type) {
    }

    /** The screen does not close on Back by itself. */
    default void onBackPressed(Activity activity, int rawType, int type) {
    }

    /**
     * The default body is empty, so without an override a Home press triggers nothing in the host.
     */
    default void onHomeKeyPressed(Activity activity, int rawType, int type) {
    }

    default void onCloseClick(Activity activity, int rawType, int type) {
    }

    default void onGotItClick(Activity activity, int rawType, int type) {
    }

    default void onDetailClick(Activity activity, int rawType, int type) {
    }
}
