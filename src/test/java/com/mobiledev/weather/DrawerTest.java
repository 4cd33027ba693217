/*
 * Drives the main screen's left drawer under Robolectric, with the server rule answering the app's
 * weather calls. Each test first builds the app at Lyon through start, which can also add cities
 * from PLACES. It then opens the drawer from the toolbar button and works its city list, unit
 * selectors, choice dialogs and header rows through the helpers at the end. The SDKContext
 * singleton and PremiumManager's flag are shared across tests, so the @After hook resets the paid
 * state. Every wait goes through AppStart.settle, and slide draws frames so the drawer's animation
 * can advance to open or shut.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activity.WeatherMainActivity;
import com.app.base.card.CurrentCardView;
import com.google.android.utils.iap.PremiumManager;
import com.weather.sdk.basewidget.customview.LeftDrawerHeaderView;
import com.weather.sdk.basewidget.otheractivity.HelpQAActivity;
import com.weather.sdk.basewidget.otheractivity.citymanager.CityManagerActivity;
import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CityWeather;
import unnamed.LocationInfo;
import unnamed.WeatherData;

/** The drawer (issue 6): its city list, units and settings, help, theme, language, rate and pro rows. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Applied around every test. start and AppStart.launch need it to answer for the Lyon weather
     * and for each added city.
     */
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    @After
    public void unpaid() {
        // The paid flag is static and outlives a test. Two tests here set it to true, and without
        // this reset a later test would find the pro row hidden.
        PremiumManager.setPremium(false);
    }

    /**
     * Each row is name, latitude, longitude. start(more) adds the first more rows in this order,
     * so start(2) adds Paris and Nice.
     */
    private static final Object[][] PLACES = {{"Paris", 48.86, 2.35}, {"Nice", 43.70, 7.27}, {"Lille", 50.63, 3.06}, {"Brest", 48.39, -4.49}};

    /**
     * The app started at Lyon, then the first {@code more} of PLACES added, as the city manager adds
     * them: the main screen turns to each city added, one after the other, and then back to Lyon.
     */
    private static WeatherMainActivity start(int more) throws Exception {
        // The device is placed at Lyon, so the location city is always Lyon and always the
        // drawer's row 0.
        WeatherMainActivity main = (WeatherMainActivity) AppStart.launch(MainScreenTest.LYON_LAT, MainScreenTest.LYON_LON);
        CityWeatherManager cities = SDKContext.getInstance().getCityWeatherManager();
        for (int i = 0; i < more; i++) {
            LocationInfo place = DataSdkTest.place(main, (String) PLACES[i][0], (double) PLACES[i][1], (double) PLACES[i][2]);
            // The drawer rows show the short name. Copying the full name into it makes rows() read
            // plain names such as "Paris".
            place.shortName = place.name;
            CityWeather added = cities.addCityWeatherSync(place, true);
            // Waiting until the main screen has switched to the city just added keeps each add
            // finished before the next one starts.
            AppStart.settle(() -> added.equals(main.currentCityWeather));
        }
        // Making the location city current again means every test begins on Lyon. The settle then
        // waits for more + 1 cities, for example 5 after start(4).
        cities.setCurrentCityWeatherSync(cities.getLocationCityWeatherSync());
        AppStart.settle(() -> main.cityWeathers.size() == more + 1 && main.currentCityWeather.isLocationCity() && AppStart.loaded(main));
        return main;
    }

    @Test
    public void theDrawerListsTheAddedCitiesAndATapMakesOneCurrent() throws Exception {
        WeatherMainActivity main = start(1);
        open(main);
        // With one city added, the list holds the location city first and then the added one.
        assertEquals(List.of("Lyon", "Paris"), rows(main));
        tapRow(main, 1);
        // A tap makes Paris current in both places: the toolbar text and the SDK's current city.
        AppStart.settle(() -> "Paris".equals(main.cityManagerText.getText().toString()));
        assertEquals("Paris", main.cityManagerText.getText().toString());
        assertEquals("Paris", SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync().location.name);
        // A tap on a city also closes the drawer. slide waits for it to finish sliding shut.
        slide(main, false);
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    @Test
    public void threeCitiesAndMoreUnfoldToAllAndShowFewerWithTheArrowsTheRightWayUp() throws Exception {
        // start(4) gives five cities in all: Lyon plus the four in PLACES.
        WeatherMainActivity main = start(4);
        // Folded, only three cities show, and the fourth row reads "More" in place of Lille and
        // Brest.
        assertEquals(List.of("Lyon", "Paris", "Nice", "More"), rows(main));
        // The fold arrow is turned 180 degrees on "More" and 0 on "Show fewer", which sits at
        // index 5 once all five cities are listed.
        assertEquals(180f, arrow(main, 3).getRotation(), 0);
        // Four rounds check that folding and unfolding can repeat without the rows or the arrow
        // angles drifting.
        for (int round = 0; round < 4; round++) {
            tapRow(main, 3);
            assertEquals(List.of("Lyon", "Paris", "Nice", "Lille", "Brest", "Show fewer"), rows(main));
            assertEquals(0f, arrow(main, 5).getRotation(), 0);
            tapRow(main, 5);
            assertEquals(List.of("Lyon", "Paris", "Nice", "More"), rows(main));
            assertEquals("the location row's icon", 0f, arrow(main, 0).getRotation(), 0);
        }
        // Unfolded, the fourth row is a city, not "more".
        tapRow(main, 3);
        // The first tap on row 3 unfolds the list. The second lands on Lille, which now fills row
        // 3.
        tapRow(main, 3);
        AppStart.settle(() -> "Lille".equals(main.cityManagerText.getText().toString()));
        assertEquals("Lille", main.currentCityWeather.location.name);
    }

    @Test
    public void theLocationRowsArrowRelocatesAndTheManageRowOpensTheCityManager() throws Exception {
        WeatherMainActivity main = start(1);
        // Paris is made current first, so the relocation has to switch away from an added city and
        // not just refresh the current one.
        tapRow(main, 1);
        AppStart.settle(() -> "Paris".equals(main.cityManagerText.getText().toString()));
        AppStart.moveTo(RuntimeEnvironment.getApplication(), 43.30, 5.37);
        open(main);
        // The arrow on row 0 relocates: the location city becomes the new place, becomes current,
        // and relabels row 0.
        arrow(main, 0).performClick();
        AppStart.settle(() -> "Marseille".equals(main.cityManagerText.getText().toString()) && AppStart.loaded(main));
        assertEquals("Marseille", main.currentCityWeather.location.name);
        assertTrue(main.currentCityWeather.isLocationCity());
        assertEquals("Marseille", rows(main).get(0));

        open(main);
        main.leftDrawerHeaderView.findViewById(R.id.locmanager_layout).performClick();
        // Runs the main-looper tasks due within 300 ms before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.IntentForResult manager = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityManagerActivity.class.getName(), manager.intent.getComponent().getClassName());
        // The city manager is started for a result with this request code, and the main screen
        // uses that code to handle what comes back.
        assertEquals(10003, manager.requestCode);
    }

    @Test
    public void theTemperatureAndPressureUnitsChosenReachTheMainScreenWhenTheDrawerCloses() throws Exception {
        // Only Lyon. The units start at the first-launch defaults that MainScreenTest checks,
        // Celsius among them.
        WeatherMainActivity main = start(0);
        WeatherData weather = main.currentCityWeather.weatherData;
        CurrentCardView current = (CurrentCardView) main.cardLayout.getChildAt(0);
        int celsius = weather.current.getTemperature(main);
        LeftDrawerHeaderView drawer = main.leftDrawerHeaderView;
        open(main);

        // The temperature selector takes its choice from where the touch lands, and a tap on the
        // right half picks Fahrenheit here.
        tapRightHalf(drawer.mSelectViewTempUnit);
        drawer.mPressureLayout.performClick();
        // The third entry of the pressure dialog, which the label then shows as hPa.
        pick(2);
        assertEquals("hPa", drawer.mTvPressureUnit.getText().toString());
        // While the drawer is open, a unit change only marks a refresh as pending, so the card
        // still shows Celsius.
        AppStart.settle(() -> main.refreshPending);
        assertEquals("shown while the drawer is open", String.valueOf(celsius), current.mNowTempText.getText().toString());

        // The drawer's close listener applies the pending refresh, which is why close waits for
        // the slide to end.
        close(main);
        int fahrenheit = weather.current.getTemperature(main);
        // Integer celsius * 9 is divided by 5f. For example, 20 gives 36 + 32 = 68, and the delta
        // of 1 allows for the source rounding its own value.
        assertEquals(Math.round(celsius * 9 / 5f + 32), fahrenheit, 1);
        assertEquals(String.valueOf(fahrenheit), current.mNowTempText.getText().toString());
        RecyclerView detail = main.cardLayout.getChildAt(2).findViewById(R.id.rv_detial_weather);
        // A 4000-pixel-wide layout puts every detail item on screen, so texts() can read them all.
        detail.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        detail.layout(0, 0, 4000, detail.getMeasuredHeight());
        List<String> details = AppStart.texts(detail);
        assertTrue(details.toString(), details.contains(weather.current.getPressureValue(main) + " hPa"));
        // A value above 900 rules out the much smaller numbers the other pressure units give for
        // the same air.
        assertTrue(weather.current.getPressureValue(main) > 900);
    }

    @Test
    public void theClockWindSpeedAndRefreshIntervalRowsStoreTheirChoiceAndABuiltDrawerShowsIt() throws Exception {
        AlertsTest.newProcess();
        WeatherMainActivity main = start(2);
        LeftDrawerHeaderView drawer = main.leftDrawerHeaderView;
        open(main);
        // The clock starts at 24 hours. A tap on the selector's left half turns it to 12.
        assertTrue(SDKContext.getInstance().getWeatherConfig().isClock24Unit());
        tapLeftHalf(drawer.mSelectViewTimeUnit);
        assertFalse(SDKContext.getInstance().getWeatherConfig().isClock24Unit());

        drawer.mSpeedUnitLayout.performClick();
        // The fifth entry of the speed dialog, stored as "kph" in the config and shown on the row.
        pick(4);
        assertEquals("kph", SDKContext.getInstance().getWeatherConfig().getSpeedUnit());
        assertEquals("kph", drawer.mTvSpeedUnit.getText().toString());

        drawer.mRefreshIntervalLayout.performClick();
        // The interval dialog opens with its third row checked, the stored default.
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        pick(0);
        // Index 0 of the drawer's arrays is both what is stored, in milliseconds, and what the
        // row's label shows.
        assertEquals(drawer.refreshIntervalMillis[0], SDKContext.getInstance().getSDKConfig().getAutoUpdateWeatherConfig(main));
        assertTrue(drawer.refreshIntervalMillis[0] != 3 * AlarmManager.INTERVAL_HOUR);
        assertEquals(drawer.refreshIntervalNames[0], drawer.mTvRefreshTime.getText().toString());

        // On the next minute tick, a city whose weather is older than the interval is refreshed;
        // one that is newer, checked before it, is not.
        AlertsTest.runService(RuntimeEnvironment.getApplication());
        CityWeatherManager cities = SDKContext.getInstance().getCityWeatherManager();
        // Indices 1 and 2 are the two added cities, Paris and Nice. Index 0 is the location city.
        List<CityWeather> added = cities.getAllCityWeathersSync().subList(1, 3);
        long now = System.currentTimeMillis();
        // One city is a minute younger than the chosen interval and the other a minute older. With
        // an interval of 30 minutes, for example, the ages are 29 and 31 minutes.
        long[] ages = {drawer.refreshIntervalMillis[0] - 60000, drawer.refreshIntervalMillis[0] + 60000};
        for (int i = 0; i < ages.length; i++) {
            added.get(i).weatherData.updateTime = now - ages[i];
            // Writes the backdated update time into the content provider, where the refresh check
            // reads it.
            new SDKContentProvider.CityWeatherHelper().updateCity(main, added.get(i), false, true, false);
        }
        main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Only the older city is refetched, which lifts its update time to now or later.
        AppStart.settle(() -> cities.getCityWeathersByIdSync(added.get(1).cityId).weatherData.updateTime >= now);
        assertTrue(cities.getCityWeathersByIdSync(added.get(1).cityId).weatherData.updateTime >= now);
        // The younger city keeps exactly the time written above, so no refresh touched it.
        assertEquals(now - ages[0], cities.getCityWeathersByIdSync(added.get(0).cityId).weatherData.updateTime);

        // A drawer built again shows the choices stored.
        WeatherMainActivity again = (WeatherMainActivity) Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        AppStart.settle(() -> again.widgetProcess.isComplete());
        LeftDrawerHeaderView rebuilt = again.leftDrawerHeaderView;
        assertEquals("kph", rebuilt.mTvSpeedUnit.getText().toString());
        // The left side of the time selector is the 12-hour choice made by tapLeftHalf.
        assertTrue(rebuilt.mSelectViewTimeUnit.mIsSelectLeft);
    }

    @Test
    public void helpOpensItsPage() throws Exception {
        WeatherMainActivity main = start(0);
        main.leftDrawerHeaderView.findViewById(R.id.help_layout).performClick();
        assertEquals(HelpQAActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageOffersAChoiceRateAsksForTheStoreAndThemeSwitchesDayAndNight() throws Exception {
        WeatherMainActivity main = start(0);
        main.leftDrawerHeaderView.findViewById(R.id.language_layout).performClick();
        android.app.AlertDialog languages = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The language dialog is the platform AlertDialog and not the AppCompat one that pick
        // reads, and it offers two entries.
        assertEquals(2, languages.getListView().getAdapter().getCount());
        languages.dismiss();

        main.leftDrawerHeaderView.findViewById(R.id.rate_layout).performClick();
        android.app.AlertDialog rate = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // A condition that is already true still lets settle run the work already posted before
        // the started intent is read.
        AppStart.settle(() -> true);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends in the app's own package as its id.
        assertTrue(store.getDataString().endsWith("id=" + main.getPackageName()));

        View theme = main.leftDrawerHeaderView.findViewById(R.id.change_theme);
        // Each tap flips the default night mode: the first to yes, the second back to no.
        theme.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void proVersionLeavesTheAppUnpaidAndHidesOncePaid() throws Exception {
        WeatherMainActivity main = start(0);
        View pro = main.leftDrawerHeaderView.findViewById(R.id.pro_version_layout);
        assertEquals(View.VISIBLE, pro.getVisibility());
        // While unpaid the row shows, and a tap only shows a toast; the premium flag stays false.
        pro.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("free version"));
        assertFalse(PremiumManager.isPremium());

        PremiumManager.setPremium(true);
        // The row's visibility is decided when the activity is built, so the paid state is checked
        // on a new one.
        WeatherMainActivity paid = (WeatherMainActivity) Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        AppStart.settle(() -> paid.widgetProcess.isComplete());
        assertEquals(View.GONE, paid.leftDrawerHeaderView.findViewById(R.id.pro_version_layout).getVisibility());
    }

    private static List<String> rows(WeatherMainActivity main) {
        RecyclerView list = main.leftDrawerHeaderView.mRvLeftCityList;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Needs a bound view holder for every adapter position. For a position that is not
            // laid out, findViewHolderForAdapterPosition returns null and this line throws.
            rows.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.left_city_tv_text)).getText().toString());
        }
        return rows;
    }

    private static void tapRow(WeatherMainActivity main, int row) throws InterruptedException {
        main.leftDrawerHeaderView.mRvLeftCityList.findViewHolderForAdapterPosition(row).itemView.performClick();
        // After a fold or unfold the list relayouts. Waiting for that puts the new holders in
        // place before rows or arrow read them.
        AppStart.settle(() -> !main.leftDrawerHeaderView.mRvLeftCityList.isLayoutRequested());
    }

    private static View arrow(WeatherMainActivity main, int row) {
        return main.leftDrawerHeaderView.mRvLeftCityList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.left_city_iv_arrow);
    }

    /** Picks a row of the choice dialog shown last. */
    private static void pick(int row) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Passes the row as both the position and the id the dialog's click listener receives.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    private static void tapRightHalf(View view) {
        // Three quarters of the width lies in the right half. A 200-pixel view is tapped at x =
        // 150.
        tap(view, view.getWidth() * 3 / 4f);
    }

    private static void tapLeftHalf(View view) {
        // A quarter of the width lies in the left half. A 200-pixel view is tapped at x = 50.
        tap(view, view.getWidth() / 4f);
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same x, 5 pixels from the top and 50 ms apart, make one tap that the
        // selector reads by its x.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static void open(WeatherMainActivity main) throws InterruptedException {
        main.findViewById(R.id.weather_main_toolbar_open_drawer).performClick();
        slide(main, true);
    }

    /** Closes the drawer as back does and lets it slide shut, so its listener hears that it closed. */
    private static void close(WeatherMainActivity main) throws InterruptedException {
        // Sends back as a key press. With the drawer open, the activity closes the drawer instead
        // of leaving.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        slide(main, false);
    }

    private static void slide(WeatherMainActivity main, boolean open) throws InterruptedException {
        // A 1 by 1 bitmap is enough: drawing the decor view steps the drawer's slide one frame,
        // and settle repeats until the drawer is in the state asked for.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        AppStart.settle(() -> {
            main.getWindow().getDecorView().draw(frame);
            return main.drawerLayout.isDrawerOpen(main.navigationView) == open;
        });
    }
}
