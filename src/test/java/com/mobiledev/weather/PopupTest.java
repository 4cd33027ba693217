/*
 * Checks the pop-ups that PopManager starts and the screens that show them, under Robolectric. A
 * pop-up is observed as the next activity started on the shadow application, then built from that
 * intent and clicked. Helpers from AlertsTest, AppStart and ReportTest prepare the process, the
 * current city and the clock. Before each test the clock is moved to a weekday afternoon, and
 * afterwards the premium flag and the default time zone are put back, because both are
 * process-wide and would leak into later tests.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.app.base.activity.WeatherMainActivity;
import com.google.android.utils.iap.PremiumManager;
import com.weather.sdk.basewidget.otheractivity.WeatherWarnActivity;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AlertPopData;
import unnamed.AqiAlertPopup;
import unnamed.AqiInfo;
import unnamed.CityWeather;
import unnamed.PopAlertActivity;
import unnamed.PopData;
import unnamed.PopManager;
import unnamed.WeatherAlertPopup;

/** Job 22: the pop-up alerts that come up when the app comes to the front, and their buttons. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the instance is built, before afternoon shifts the default zone, so tearDown
     * restores the real one.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The clock is outside the brief report's slots, so its guide doesn't open among the pop-ups. */
    @Before
    public void afternoon() {
        // ReportTest.at shifts the default time zone, which tearDown undoes.
        ReportTest.at(Calendar.WEDNESDAY, 14);
    }

    @After
    public void tearDown() {
        // Premium is a static flag; left on, it would stop the pop-ups of later tests, as the
        // first test shows it does.
        PremiumManager.setPremium(false);
        TimeZone.setDefault(zone);
    }

    /** The class of the next screen started, or null. */
    private String nextScreen() {
        // Taking the intent removes it from the queue, so each call sees the next start; null when
        // none is queued.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The user leaves the app and comes back to it. */
    private static void toBackAndFront(Activity activity) {
        // The callbacks run in the order the framework uses when an activity goes to the back and
        // returns, ending in onResume.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
    }

    @Test
    public void theWarningPopsUpWhenTheAppComesBackToTheFrontAndItsButtonOpensTheWarnings() throws Exception {
        AlertsTest.newProcess();
        Activity main = AppStart.launch(45.75, 4.85);
        AlertsTest.runService(app);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather city = manager.addCityWeatherSync(AlertsTest.warnedPlace(app), true);
        // Waits until the notification with this id exists, so the warning is in place before the
        // pop-up is expected.
        AppStart.settle(() -> AlertsTest.notification(app, 25378) != null);
        manager.setCurrentCityWeatherSync(city);
        // Called only to drain the screens started so far, so the later comparisons see just what
        // the return to the front starts.
        AlertsTest.startedScreens(app);

        PremiumManager.setPremium(true);
        toBackAndFront(main);
        // A premium user gets no pop-up even with a warning present.
        assertEquals("none for a premium user", Collections.emptyList(), AlertsTest.startedScreens(app));
        PremiumManager.setPremium(false);
        toBackAndFront(main);
        // Taken off the queue here, so the startedScreens call at the end lists only what the
        // click starts.
        Intent pop = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherAlertPopup.class.getName(), pop.getComponent().getClassName());
        // The pop-up is built from the very intent that was started, so it gets that intent's
        // extras.
        Activity popup = Robolectric.buildActivity(WeatherAlertPopup.class, pop).setup().get();
        List<String> texts = AppStart.texts(popup.getWindow().getDecorView());
        assertTrue(texts.contains(city.location.name + " - Weather alert"));
        assertTrue(texts.contains(city.weatherData.alert.text));
        // Clicking the content must close the pop-up and start the warnings screen and then the
        // main screen, in that order.
        popup.findViewById(R.id.pop_alert_content_layout_container).performClick();
        assertTrue(popup.isFinishing());
        assertEquals(Arrays.asList(WeatherWarnActivity.class.getName(), WeatherMainActivity.class.getName()), AlertsTest.startedScreens(app));
    }

    @Test
    public void popUpsGiveWayByPriorityAndAWarningCanBeBlocked() throws Exception {
        AlertsTest.startApp(app);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        // Oslo becomes the current city, whose name heads the pop-up titles checked below.
        manager.setCurrentCityWeatherSync(manager.addCityWeatherSync(DataSdkTest.place(app, "Oslo", 59.91, 10.75), true));
        PopManager pops = PopManager.getInstance();
        AqiInfo air = new AqiInfo();
        // The test expects category 4 to show the aqi_very_unh text.
        air.category = 4;
        PopData rain = new PopData.Builder().setTitle("Weather in the next hour").setLocationName("Oslo")
                .setContent("Rain").setAlertType(0).build();
        AlertPopData storm = new AlertPopData("Oslo", 0xFFFF0000, "Red wind warning");

        // Nothing is showing yet, so this AQI request starts its screen at once.
        pops.requestShow(app, PopManager.EventType.AQI, air);
        Activity airPop = Robolectric.buildActivity(AqiAlertPopup.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> airTexts = AppStart.texts(airPop.getWindow().getDecorView());
        assertTrue(airTexts.contains("Oslo - " + app.getString(R.string.aqi_alert_title)));
        assertTrue(airTexts.contains(app.getString(R.string.aqi_very_unh)));
        // The AQI pop-up is still open, yet the condition pop-up starts, so it ranks above AQI.
        pops.requestShow(app, PopManager.EventType.WEATHER_CONDITION, rain);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(PopAlertActivity.class.getName(), shown.getComponent().getClassName());
        // With the condition pop-up showing, a new AQI request is held back.
        pops.requestShow(app, PopManager.EventType.AQI, air);
        assertNull("a lower pop-up waits", nextScreen());
        // Dismissing the AQI kind does not clear the condition pop-up that blocks it.
        pops.dismiss(PopManager.EventType.AQI);
        pops.requestShow(app, PopManager.EventType.AQI, air);
        assertNull("dismissing another kind frees nothing", nextScreen());

        // Only now is the held condition pop-up built, so its close button can be pressed.
        Activity condition = Robolectric.buildActivity(PopAlertActivity.class, shown).setup().get();
        assertTrue(AppStart.texts(condition.getWindow().getDecorView()).contains("Oslo - Rain"));
        condition.findViewById(R.id.pop_alert_content_close).performClick();
        assertTrue(condition.isFinishing());
        // After the condition pop-up closes, AQI may show again.
        pops.requestShow(app, PopManager.EventType.AQI, air);
        assertEquals("closing frees the way", AqiAlertPopup.class.getName(), nextScreen());

        // commit writes synchronously, so the flag is stored before requestShow reads it; with it
        // set, a warning starts nothing.
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("warning_blocked", true).commit();
        pops.requestShow(app, PopManager.EventType.WARNING, storm);
        assertNull(nextScreen());
        app.getSharedPreferences("app_settings", 0).edit().putBoolean("warning_blocked", false).commit();
        // Unblocked, the warning starts even though the AQI pop-up from the previous step was
        // never closed.
        pops.requestShow(app, PopManager.EventType.WARNING, storm);
        assertEquals("a warning goes over the others", WeatherAlertPopup.class.getName(), nextScreen());
    }
}
