/*
 * Base class for float-window content. The host constructs it, passes the extras through init,
 * takes its view from createView, and calls show and hide around its display, then release when
 * done. Between show and hide, a WindowDisappearObserver keyed by the subclass's class name passes
 * disappear broadcasts to the listener the host set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.weather.sdk.floatwindow.WindowDisappearObserver;

/**
 * The content of a float window, built from its class name (a public constructor taking a Context)
 * and shown by TransparentActivity or FloatWindowHost. Once shown, the disappear broadcast that
 * names its class (WindowDisappearObserver.sendCancelBroadcast) tells its host to close it; the
 * host records how it was dismissed.
 */
public abstract class WindowContent {
    private final Context context;
    /** The intent's extras, with "key_window_type" set by the host. */
    protected Bundle arguments;
    /** How the window went: 1 when it was asked to disappear, 0 when its host closed. */
    protected int dismissType = -1;
    private View contentView;
    private WindowDisappearObserver.DisappearListener disappearListener;
    private WindowDisappearObserver observer;

    public WindowContent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void init(Bundle arguments) {
        this.arguments = arguments;
    }

    /** The window's view, made once; null shows nothing. */
    public View createView() {
        if (contentView == null) {
            // If onCreateView returns null, nothing is cached, so the next call inflates again.
            contentView = onCreateView(LayoutInflater.from(context));
        }
        return contentView;
    }

    protected abstract View onCreateView(LayoutInflater inflater);

    public void setDisappearListener(WindowDisappearObserver.DisappearListener listener) {
        disappearListener = listener;
    }

    public void show() {
        observer = new WindowDisappearObserver();
        // The listener is read when the broadcast arrives, not when show runs. A listener set
        // after show still hears it, and after release none does.
        observer.setTarget(getClass().getName(), from -> {
            if (disappearListener != null) {
                disappearListener.onDisappear(from);
            }
        });
        observer.register(context);
    }

    public void hide() {
        // The null check makes a second hide, or a hide before show, do nothing.
        if (observer != null) {
            observer.unregister(context);
            observer = null;
        }
    }

    public void release() {
        hide();
        contentView = null;
        disappearListener = null;
    }

    public void setDismissType(int dismissType) {
        // Until this is called, dismissType stays at -1, which matches neither of the values
        // documented for it.
        this.dismissType = dismissType;
    }
}
