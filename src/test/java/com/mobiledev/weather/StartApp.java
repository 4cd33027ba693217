/*
 * Launches the app once so a person can look at the result, with the screen fixed at 360 by 760 dp
 * at extra-high density. Native graphics means the saved images hold real drawing. The place comes
 * from the lat and lon system properties. Five seconds of looper time pass before the window's
 * texts are printed and its images written. The loaded check comes last, so the output is saved
 * even when that check fails.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.weather.sdk.basewidget.AbsMainActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in Robolectric, its host (README): mvn test -Dtest=StartApp [-Dlat=.. -Dlon=..].
 * Starts the weather server stand-in, puts the device at the place (Lyon by default), starts the
 * app, prints the texts of the screen it reaches and saves target/main-screen.png (the window)
 * and target/main-screen-cards.png (all the cards).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    @Test
    public void start() throws Exception {
        // A value that is not a number stops the run with NumberFormatException before the app
        // starts.
        AbsMainActivity activity = AppStart.launch(Double.parseDouble(System.getProperty("lat", "45.75")),
                Double.parseDouble(System.getProperty("lon", "4.85")));
        // The first open's scroll hint goes down and back up in the next 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View window = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        for (String text : AppStart.texts(window)) {
            System.out.println("  " + text);
        }
        AppStart.savePng(window, "target/main-screen.png");
        View cards = activity.findViewById(R.id.main_ll_card_container);
        // The card container is missing when the launch reaches a screen without it, and then only
        // the window image is written.
        if (cards != null) {
            AppStart.savePng(cards, "target/main-screen-cards.png");
        }
        assertTrue(AppStart.loaded(activity));
    }
}
