package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.UtilLib;
import com.weather.sdk.basewidget.otheractivity.HelpQAActivity;
import com.weather.sdk.basewidget.otheractivity.WeatherWarnActivity;
import com.weather.sdk.basewidget.otheractivity.citymanager.CityManagerActivity;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import unnamed.CityWeather;
import unnamed.SettingsStore;
import unnamed.WeatherData;

/** Issue 11's screens: the city manager, the warnings, the daily and hourly detail and the help page. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private CityWeatherManager manager;

    @Before
    public void setUp() throws Exception {
        DataSdkTest.startSdk(app);
        UtilLib.d(app);
        manager = CityWeatherManager.getInstance();
        SDKContext.getInstance().init((context, code, data, extra) -> { });
        await(() -> manager.getLocationCityWeatherSync() != null && manager.getLocationCityWeatherSync().weatherData.fresh);
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private CityManagerActivity openCityManager() {
        return Robolectric.buildActivity(CityManagerActivity.class).setup().get();
    }

    /** Types the name, sends it from the keyboard and waits for the choice list. */
    private AlertDialog search(CityManagerActivity screen, String name) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowDialog.reset();
        EditText field = (EditText) screen.findViewById(R.id.ed_search_city);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        for (CityWeather city : manager.getAllCityWeathersSync()) {
            names.add(city.location.name);
        }
        return names;
    }

    @Test
    public void citiesAreSearchedAndAddedAnEmptyQueryAndADuplicateRefused() {
        CityManagerActivity screen = openCityManager();
        screen.findViewById(R.id.iv_search).performClick();
        assertEquals(app.getString(R.string.search_can_not_be_empty), ShadowToast.getTextOfLatestToast());

        for (String name : new String[]{"Sydney", "Oslo"}) {
            screen = openCityManager();
            AlertDialog choices = search(screen, name);
            assertEquals(name + ", " + (name.equals("Oslo") ? "Norway" : "Australia"), choices.getListView().getAdapter().getItem(0).toString());
            pick(choices, 0);
            assertEquals(app.getString(R.string.location_added), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
        assertEquals(3, manager.getAllCityWeathersSync().size());
        assertTrue(cityNames().contains("Sydney"));
        assertTrue(cityNames().contains("Oslo"));

        screen = openCityManager();
        pick(search(screen, "sydney"), 0);
        assertEquals(app.getString(R.string.add_city_already_existed), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(3, manager.getAllCityWeathersSync().size());
    }

    @Test
    public void aCityIsDeletedOnlyOnceConfirmedARowTappedBecomesCurrentAndTheLocationRowAsksToRelocate() {
        CityWeather paris = manager.addCityWeatherSync(DataSdkTest.place(app, "Paris", 48.87, 2.33));
        CityWeather lima = manager.addCityWeatherSync(DataSdkTest.place(app, "Lima", -12.05, -77.04));
        CityManagerActivity screen = openCityManager();
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rv_city_manager);
        assertEquals(3, rows.getAdapter().getItemCount());

        rows.getChildAt(1).findViewById(R.id.iv_city_manager_icon).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, manager.getAllCityWeathersSync().size());
        rows.getChildAt(1).findViewById(R.id.iv_city_manager_icon).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !manager.getAllCityWeathersSync().contains(paris));
        assertEquals(2, rows.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).performClick();
        await(() -> lima.equals(manager.getCurrentCityWeatherSync()));
        assertTrue(screen.isFinishing());

        screen = openCityManager();
        rows = (RecyclerView) screen.findViewById(R.id.rv_city_manager);
        rows.getChildAt(0).findViewById(R.id.iv_city_manager_icon).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(CityManagerActivity.EXTRA_NEED_RELOCATION, false));
    }

    /** A city whose weather, as the server computes it now, carries an active warning: asked of the server city by city. */
    private CityWeather cityWithAWarning() throws Exception {
        try (BufferedReader cities = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/server/cities.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = cities.readLine()) != null; ) {
                String[] city = line.split("\t");
                if (line.startsWith("#")) {
                    continue;
                }
                CityWeather added = manager.addCityWeatherSync(DataSdkTest.place(app, city[0], Double.parseDouble(city[2]), Double.parseDouble(city[3])), true);
                if (added.weatherData.alert.active) {
                    return added;
                }
                manager.deleteCityWeatherSync(added);
            }
        }
        throw new AssertionError("no city has a warning today");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWarningsScreenShowsTheCurrentCitysWarningAndExpandsAndCollapsesIt() throws Exception {
        CityWeather city = cityWithAWarning();
        manager.setCurrentCityWeatherSync(city);
        WeatherData.Alert alert = city.weatherData.alert;
        WeatherWarnActivity screen = Robolectric.buildActivity(WeatherWarnActivity.class).setup().get();
        assertEquals(alert.description, screen.mExplanation.getText().toString());
        assertTrue(alert.description.endsWith(" warning"));
        assertEquals(alert.text, screen.mContent.getText().toString());
        assertEquals(app.getColor(alert.backgroundColor), ((ColorDrawable) screen.mDetailText.getBackground()).getColor());
        // The text shows two lines until "more" opens it whole; a tap on the text closes it again.
        int line = screen.mContent.getLineHeight();
        int all = line * screen.mContent.getLineCount();
        assertTrue(all > 2 * line);
        assertEquals(2 * line, screen.mContentRoot.getHeight());
        screen.mMoreRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.warning_weather_pack_up), screen.mMore.getText().toString());
        assertEquals(all, screen.mContentRoot.getHeight());
        assertEquals(all, screen.mContent.getHeight());
        screen.mContent.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(app.getString(R.string.abc_more), screen.mMore.getText().toString());
        assertEquals(2 * line, screen.mContentRoot.getHeight());

        // Opened from the warning notification, it also takes the notification away.
        SettingsStore.setAlertPending(true);
        Intent fromNotification = new Intent(app, WeatherWarnActivity.class).putExtra("open_from_extra", "notification");
        Robolectric.buildActivity(WeatherWarnActivity.class, fromNotification).setup();
        assertFalse(SettingsStore.isAlertPending());
    }

    @Test
    public void helpShowsItsPage() throws Exception {
        HelpQAActivity screen = Robolectric.buildActivity(HelpQAActivity.class).setup().get();
        assertEquals(app.getString(R.string.abc_help), screen.mToolbar.getTitle().toString());
        assertEquals("file:///android_asset/help.html", shadowOf(screen.mWebView).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("help.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("How do I add a city?"));
        }
        shadowOf(screen.mWebView).getWebChromeClient().onProgressChanged(screen.mWebView, 100);
        assertEquals(View.GONE, screen.mProgressBar.getVisibility());
    }
}
