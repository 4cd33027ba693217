/*
 * Creates home-screen widgets through Robolectric's app-widget shadow and checks the views
 * rendered from the current city's weather. Temperature and clock characters are drawn as images,
 * so assertDrawn renders each expected character with WeatherWidgetRenderer and compares pixels.
 * Time moves only through the shadow clock, and tick broadcasts plus looper idling make the widget
 * redraw. The settings screen is driven by taps that each idle the looper before the next. setUp
 * rebuilds the SDK, the icon provider and the ticker's static state, so each test starts like a
 * fresh process on a 24-hour system setting.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.activity.WeatherMainActivity;
import com.google.android.utils.UtilLib;
import com.weather.sdk.ticker.TimeTickerReceiver;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;
import com.weather.sdk.widget.AdWidgetAcitivity;
import com.weather.sdk.widget.HowToAddWidgetActivity;
import com.weather.sdk.widget.WidgetProvider;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.CityWeather;
import unnamed.DensityUtil;
import unnamed.LocationInfo;
import unnamed.TextStyle;
import unnamed.TickerManager;
import unnamed.WeatherData;
import unnamed.WeatherIconProvider;
import unnamed.WeatherWidgetRenderer;

/**
 * The home-screen widget (job 18) and its settings and how-to-add screens (job 19). The widget's
 * clock reads the time in WeatherData and the renderer, instrumented here so the test's clock
 * drives them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"unnamed.WeatherData", "unnamed.WeatherWidgetRenderer"})
public class WidgetTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    // The shadow behind AppWidgetManager creates widgets and returns their current views.
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    // Set in setUp after the SDK restarts, so it is the instance for that test.
    private CityWeatherManager cities;

    @Before
    public void setUp() throws Exception {
        UtilLib.d(app);
        DataSdkTest.startSdk(app);
        // The weather data draws its icons from this provider, which is set before any city is
        // added.
        WeatherData.setIconProvider(new WeatherIconProvider());
        // A new process: the minute ticker is not registered yet.
        TimeTickerReceiver.registered = false;
        TickerManager.instance = null;
        // Starts the shadow clock at the real current time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The system's 24-hour setting makes the widget clock read "HH:mm" until the settings
        // screen chooses 12 hours.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        cities = CityWeatherManager.getInstance();
    }

    private CityWeather currentCity(boolean withWeather) {
        // With withWeather false, the city is stored without fetching its weather.
        CityWeather city = cities.addCityWeatherSync(DataSdkTest.place(app, "Nairobi", -1.29, 36.82), withWeather);
        cities.setCurrentCityWeatherSync(city);
        return city;
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private TextStyle style(int color, int sizeDp) {
        TextStyle style = new TextStyle();
        style.setColor(app.getColor(color));
        // The size comes from a dp integer resource converted to pixels.
        style.setSize(DensityUtil.dpToPx(app.getResources().getInteger(sizeDp)));
        return style;
    }

    /** The images show the characters of text, one each, as the renderer draws them. */
    private void assertDrawn(View widget, TextStyle style, String text, int... images) {
        // Image i shows character i, so the text needs at least as many characters as there are
        // images, as with "HH:mm" over five clock images.
        for (int i = 0; i < images.length; i++) {
            String c = text.substring(i, i + 1);
            BitmapDrawable shown = (BitmapDrawable) ((ImageView) widget.findViewById(images[i])).getDrawable();
            // sameAs compares the bitmaps' size, configuration and pixels, so any difference in
            // colour or size fails the check.
            assertTrue(text + " at " + i, new WeatherWidgetRenderer().renderTextBitmap(app, c, style).sameAs(shown.getBitmap()));
        }
    }

    private void assertClock(View widget, String hhmm) {
        assertDrawn(widget, style(R.color.widget_clock_color, R.integer.widget_clock_size_dp), hhmm,
                R.id.clock1_image, R.id.clock2_image, R.id.clock3_image, R.id.clock4_image, R.id.clock5_image);
    }

    /** A tap; butterknife takes the next tap once the main looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clock(String pattern, WeatherData weather) {
        // The US locale keeps the digits and the AM/PM mark the same whatever the default locale
        // is.
        return new SimpleDateFormat(pattern, Locale.US).format(weather.getLocalTime());
    }

    @Test
    public void aWidgetShowsTheCurrentCitysWeatherAndTheTimeAndAMinuteLaterItsClockHasMoved() {
        WeatherData weather = currentCity(true).weatherData;
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_4_2_forecast);
        View widget = widgets.getViewFor(id);
        assertEquals("Nairobi", text(widget, R.id.address));
        assertEquals(weather.current.getConditionText(app), text(widget, R.id.condition));
        assertEquals(weather.days.get(1).dayName, text(widget, R.id.day1_name));
        // Characters fill the temperature images from right to left, so the expected text is
        // reversed. For 23, "23°" becomes "°32", placing ° in temp4, 3 in temp3 and 2 in temp2.
        String temperature = new StringBuilder(Math.round(weather.current.temperature) + "°").reverse().toString();
        assertDrawn(widget, style(R.color.widget_temp_color, R.integer.widget_temp_size_dp), temperature,
                R.id.temp4_image, R.id.temp3_image, R.id.temp2_image);
        assertClock(widget, clock("HH:mm", weather));
        String before = clock("HH:mm", weather);

        // A minute passes on the shadow clock and a tick is broadcast; idling lets the redraw run,
        // and the view is fetched again to read it.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        widget = widgets.getViewFor(id);
        // The minute must really have changed for the clock check to mean anything.
        assertTrue(!before.equals(clock("HH:mm", weather)));
        assertClock(widget, clock("HH:mm", weather));
    }

    @Test
    public void tappingTheWidgetOpensTheMainScreenOnTheCurrentCity() throws Exception {
        // The app is launched first; then Nairobi, given a short name as well, is stored with its
        // weather and made current.
        AppStart.launch(45.75, 4.85);
        LocationInfo nairobi = DataSdkTest.place(app, "Nairobi", -1.29, 36.82);
        nairobi.shortName = "Nairobi";
        cities.setCurrentCityWeatherSync(cities.addCityWeatherSync(nairobi, true));
        View widget = widgets.getViewFor(widgets.createWidget(WidgetProvider.class, R.layout.widget_4_2_forecast));
        widget.findViewById(R.id.widgetlayout).performClick();
        // The tap's intent is the application's next started activity; resolving it through the
        // package manager lets the check hold whether the intent names the class or not.
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherMainActivity.class.getName(),
                app.getPackageManager().resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Activity main = Robolectric.buildActivity(WeatherMainActivity.class, tap).setup().get();
        // The main screen is built from that very intent and waited on until it has loaded.
        AppStart.settle(() -> AppStart.loaded(main));
        assertTrue(AppStart.texts(main.getWindow().getDecorView()).contains("Nairobi"));
    }

    @Test
    public void theSettingsScreenSwitchesTheWidgetTo12HoursAndReturnsItsId() {
        WeatherData weather = currentCity(true).weatherData;
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_4_2_forecast);
        // The widget's id goes in as EXTRA_APPWIDGET_ID, the extra a widget's configuration screen
        // receives.
        ActivityController<AdWidgetAcitivity> settings = Robolectric.buildActivity(AdWidgetAcitivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
        click(settings.get(), R.id.setting_time_12_textview);
        click(settings.get(), R.id.ad_widet_ok);

        assertTrue(settings.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings.get()).getResultCode());
        // The id must come back in the result along with RESULT_OK; -1 as the default makes a
        // missing extra fail.
        assertEquals(id, shadowOf(settings.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        View widget = widgets.getViewFor(id);
        // After 12 hours is chosen, the clock reads "hh:mm" in the city's local time, and the mark
        // shows its "AM" or "PM".
        assertClock(widget, clock("hh:mm", weather));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.msign).getVisibility());
        assertEquals(clock("a", weather), text(widget, R.id.msign));
        // Destroyed by the system, as on a configuration change, the screen is not ended for good.
        assertFalse(Robolectric.buildActivity(AdWidgetAcitivity.class).setup().pause().stop().destroy().get().isFinishing());
    }

    @Test
    public void staleWeatherDrawsOnlyTheClockAndAsksForARefresh() throws Exception {
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_4_2_forecast);
        // The widget exists before the city, and the city has no weather yet.
        currentCity(false);
        // A tick broadcast makes the widget redraw with that weather missing.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);
        // Without weather, the clock follows the device time in the default time zone, and the
        // address and temperature stay empty.
        assertClock(widget, new SimpleDateFormat("HH:mm", Locale.US).format(ShadowSystem.currentTimeMillis()));
        assertEquals("", text(widget, R.id.address));
        assertNull(((ImageView) widget.findViewById(R.id.temp3_image)).getDrawable());
        // Polls for up to 500 rounds of 20 ms for the refresh the widget asked for.
        for (int i = 0; i < 500 && !cities.getCurrentCityWeatherSync().weatherData.fresh; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the refresh asked for brought the weather", cities.getCurrentCityWeatherSync().weatherData.fresh);
    }

    @Test
    public void temperaturesAreInTheAppsUnitUntilASideIsChosenForTheWidget() {
        WeatherDataUnitManager.getInstance().setTempUnit(WeatherDataUnitManager.TEMP_UNIT_F);
        // Converted into the app's Fahrenheit, a stored high of 20 shows as Math.round(20 × 9 / 5
        // + 32) = 68, that is "68°".
        int max = currentCity(true).weatherData.days.get(0).day.maxTemperature;
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_4_2_forecast);
        assertEquals(Math.round(max * 9f / 5f + 32) + "°", text(widgets.getViewFor(id), R.id.high));
        // Built without a widget id; choosing the setting_temp_l side and confirming makes the
        // widget show the stored value unconverted.
        AdWidgetAcitivity settings = Robolectric.setupActivity(AdWidgetAcitivity.class);
        click(settings, R.id.setting_temp_l_text);
        click(settings, R.id.ad_widet_ok);
        assertEquals(max + "°", text(widgets.getViewFor(id), R.id.high));
    }

    @Test
    public void theHowToAddScreenShowsThePreview() {
        HowToAddWidgetActivity activity = Robolectric.setupActivity(HowToAddWidgetActivity.class);
        int[] images = {R.id.how_to_add_widget_backgroud_image, R.id.how_to_add_widget_mini_widget,
                R.id.how_to_add_widget_mini_widget2};
        for (int id : images) {
            BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
            // Each preview image must hold a bitmap wider than 20 pixels, which shows it was
            // drawn.
            assertTrue(shown.getBitmap().getWidth() > 20);
        }
    }
}
