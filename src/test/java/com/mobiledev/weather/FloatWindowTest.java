/*
 * Shows a float window whose content class, Note, is named in an intent, once inside
 * TransparentActivity and once over other apps through FloatWindowHost. Each copy is closed by the
 * cancel broadcast from WindowDisappearObserver, keyed by the content's class name. The host puts
 * a window type into Note's arguments, 1 for the transparent screen and 3 for the overlay, and
 * Note shows it beside the place extra. Broadcasts arrive on the main looper, which disappear
 * idles before anything is asserted.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.weather.sdk.floatwindow.WindowDisappearObserver;
import com.weather.sdk.floatwindow.impl.TransparentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.FloatWindowHost;
import unnamed.WindowContent;

/** Job 23: a float window named in an intent shows, in a transparent screen or over other apps, and closes on the broadcast. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A window's content, as an app names it in its intent. */
    public static class Note extends WindowContent {
        public Note(Context context) {
            super(context);
        }

        @Override
        protected View onCreateView(LayoutInflater inflater) {
            TextView text = new TextView(getContext());
            // Reads the caller's extra and the window type the host adds, so the text shows which
            // host built it.
            text.setText("Rain at 5 pm: " + arguments.getString("place") + ", window " + arguments.getInt("key_window_type"));
            return text;
        }

        /**
         * Exposes the protected dismissType to the test. It is 1 after the window closes on the
         * broadcast.
         */
        int dismissType() {
            return dismissType;
        }
    }

    private Intent named() {
        // The intent's component is the content class and not an activity; the place extra reaches
        // Note's arguments.
        return new Intent(app, Note.class).putExtra("place", "Lyon");
    }

    private void disappear(String componentId) {
        WindowDisappearObserver.sendCancelBroadcast(app, componentId);
        // The broadcast is delivered on the main looper, so it has to run before the test checks
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWindowNamedInAnIntentShowsThenClosesOnTheBroadcast() {
        TransparentActivity.launch(app, named());
        // launch only starts the transparent screen. The test builds that screen from the captured
        // intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<TransparentActivity> screen = Robolectric.buildActivity(TransparentActivity.class, started).setup();
        Note note = (Note) screen.get().windowContent;
        assertEquals("Rain at 5 pm: Lyon, window 1", ((TextView) note.createView()).getText().toString());
        assertTrue(note.createView().isShown());

        // A cancel for another component leaves this screen open: the broadcast is matched against
        // the content's class name.
        disappear("some.other.Window");
        assertFalse(screen.get().isFinishing());
        disappear(Note.class.getName());
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        // After the screen is destroyed, dismissType still records the close request and not the
        // later destruction.
        assertEquals("closed on request, not overwritten on destroy", 1, note.dismissType());

        // The shadow window manager lists the views added to it, here the overlay copy of Note.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        new FloatWindowHost(app).show(named());
        List<View> shown = windows.getViews();
        assertEquals(1, shown.size());
        assertEquals("Rain at 5 pm: Lyon, window 3", ((TextView) shown.get(0)).getText().toString());
        disappear(Note.class.getName());
        // The same cancel removes the overlay view from the window manager.
        assertTrue(windows.getViews().isEmpty());
    }
}
