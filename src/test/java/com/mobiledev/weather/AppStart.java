/*
 * Starts the app in Robolectric and reads back what it shows, using only static helpers that share
 * the application and the main looper. launch grants location permissions and uses moveTo to give
 * every provider a last fix. It then builds the package's launcher activity and answers the in-app
 * location prompt if it is shown. Last, it pumps the main looper through settle until the widget
 * process is complete and loaded reports the loading panel gone. texts and savePng turn a started
 * screen into a list of strings or a PNG file.
 */
package com.mobiledev.weather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weather.sdk.basewidget.AbsMainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would, after WeatherServerRule has started the manifest's application:
 * location granted at a place, the manifest's launcher activity, the first-run flow answered, then
 * the screen left to load. Also reads and draws what
 * a screen shows.
 */
final class AppStart {
    private AppStart() {
    }

    /**
     * settle returns quietly at its 30 s deadline, so the returned activity may still be loading
     * and callers must check its state themselves; the cast throws ClassCastException if the
     * launcher activity is not an AbsMainActivity.
     */
    static AbsMainActivity launch(double lat, double lon) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting before the activity is built means its creation already sees location allowed,
        // and moveTo runs before the launch so the first fix it reads is lat/lon.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        moveTo(app, lat, lon);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible before the prompt
        // is looked for.
        AbsMainActivity activity = (AbsMainActivity) Robolectric.buildActivity(type, launcher).setup().get();
        View allow = activity.findViewById(R.id.location_btn_request);
        // A hidden or absent button means the first-run prompt is not up, and this branch is
        // skipped.
        if (allow != null && allow.isShown()) {
            allow.performClick();
            // The permissions the click asked for are read back from the shadow and all answered
            // PERMISSION_GRANTED, as an approved system dialog would; two asked permissions give
            // granted = {0, 0}.
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(app).grantPermissions(asked);
            activity.onRequestPermissionsResult(1001, asked, granted);
        }
        settle(() -> activity.widgetProcess.isComplete() && loaded(activity));
        return activity;
    }

    /** Puts the device at the place: each location provider's last fix. */
    static void moveTo(Application app, double lat, double lon) {
        // Each provider gets the same fix, stamped with the current clock, so whichever provider
        // the app queries returns lat/lon.
        LocationManager locations = app.getSystemService(LocationManager.class);
        for (String provider : locations.getAllProviders()) {
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).setLastKnownLocation(provider, fix);
        }
    }

    /** The main screen is done loading: its loading panel is gone. */
    static boolean loaded(Activity activity) {
        View loading = activity.findViewById(R.id.rl_load_location_layout);
        View overlay = activity.findViewById(R.id.ll_excp_layout);
        // False while the loading layout is absent; otherwise true once either the exception
        // layout or the loading layout is no longer shown.
        return loading != null && (!overlay.isShown() || !loading.isShown());
    }

    /** Runs the main thread, and lets the app's own threads work, until done or 30 s have passed. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        do {
            // Each round advances the paused main looper's clock by 50 ms and runs what falls due,
            // then sleeps 5 ms of real time so background threads can post their results; done is
            // checked only after a round, so at least one round always runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The texts the view shows, in the order they are laid out. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also checks every ancestor, so texts under a hidden parent add nothing even
        // though the recursion still visits them; newlines become spaces so each TextView yields
        // one entry.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        // Recursion is depth-first: a view's own text comes before its children's, and children
        // follow their child index.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void savePng(View view, String file) throws IOException {
        // The view must already be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A dark ground under the view, as the window's background would be: its texts are white.
        canvas.drawColor(0xFF263238);
        view.draw(canvas);
        // The file is created or overwritten; PNG is lossless, so the quality of 100 has no
        // effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
