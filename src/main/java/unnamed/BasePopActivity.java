/*
 * A base screen that runs the subclass hooks in onCreate and ties dismissal back to PopManager
 * through the event type that was current at creation.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A pop-up alert screen that PopManager starts with its data under "popData". Subclasses give the
 * layout (onInitLayout, setContentLayout), find their views (findViews) and bind the data
 * (bindData), in that order. Dismissing closes the screen and frees PopManager for the next pop-up.
 */
public abstract class BasePopActivity extends Activity {
    /** The app's callbacks for the pop-ups' buttons (PopStateManager.configure). */
    public static AppCallbacks callbacks;
    /**
     * Kept from onCreate so that dismiss releases the type this screen was shown for, even if
     * PopManager's current type has changed since.
     */
    private PopManager.EventType shownType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PopManager records the type just before it starts the screen.
        shownType = PopManager.getInstance().state.getCurrentType();
        onInitLayout();
        findViews();
        Bundle extras = getIntent().getExtras();
        // Extras may be absent, so subclasses always get a Bundle, empty in that case.
        bindData(extras != null ? extras : new Bundle());
    }

    public abstract void onInitLayout();

    public abstract void findViews();

    public abstract void bindData(Bundle bundle);

    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /** Removes the notification this pop-up stands for. */
    public void cancelNotification(int notificationId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, and then the cancel is skipped.
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    public void dismiss() {
        // PopManager is told first, then the screen finishes.
        PopManager.getInstance().dismiss(shownType);
        finish();
    }
}
