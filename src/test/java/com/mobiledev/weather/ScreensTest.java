/*
 * Drives the app in Robolectric from its launch to each secondary screen and checks what those
 * screens show and what they change in the city store. Every test starts the main screen at a
 * place and taps a view on it. follow then builds the activity named by the main screen's next
 * started intent. The city manager's result is handed back with giveResult, so the main screen
 * reacts as it would after a real return. The rule field gives each test fresh SDK singletons, so
 * CityWeatherManager.getInstance() holds only the located city before any is added. Work done off
 * the test thread is waited for with AppStart.settle or by running main-looper tasks.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activity.DailyDetailActivity;
import com.app.base.activity.HourlyDetailActivity;
import com.app.base.activity.WeatherMainActivity;
import com.app.base.card.WeatherWarningCardView;
import com.weather.sdk.basewidget.otheractivity.HelpQAActivity;
import com.weather.sdk.basewidget.otheractivity.WeatherWarnActivity;
import com.weather.sdk.basewidget.otheractivity.citymanager.CityManagerActivity;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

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

import unnamed.BlurredImageProvider;
import unnamed.CityWeather;
import unnamed.ColorUtils;
import unnamed.SettingsStore;
import unnamed.WeatherData;

/**
 * Issue 11's screens, each reached from the app's start (the manifest's application and launcher,
 * then the main screen): the city manager, the daily and hourly detail, the warnings and the help.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The device's place in most tests; the relocation check expects the city located from these
     * coordinates to be named "Lyon".
     */
    static final double LYON_LAT = 45.75;
    static final double LYON_LON = 4.85;

    /**
     * JUnit runs the server's before and after steps around each test only for a public field
     * annotated with Rule.
     */
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Launches the app at the given coordinates; the cast fails with ClassCastException if the
     * launch ends on another activity class.
     */
    private static WeatherMainActivity start(double lat, double lon) throws Exception {
        return (WeatherMainActivity) AppStart.launch(lat, lon);
    }

    /** Starts the screen that the given one asked for, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The shadow hands out started intents one at a time, so each call consumes the intent the
        // last tap fired. The class check fails before setup runs the new screen through create,
        // start and resume.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static CityManagerActivity openCityManager(WeatherMainActivity main) {
        // The toolbar's add-city button is the way into the city manager, and each call builds a
        // new manager screen.
        main.findViewById(R.id.weather_main_toolbar_add_city).performClick();
        return follow(main, CityManagerActivity.class);
    }

    /** Hands the city manager's result back to the main screen that opened it. */
    private static void giveResult(WeatherMainActivity main, CityManagerActivity screen) {
        // Only the request intent's component is given here; the code and data come from whatever
        // the finished city manager passed to setResult, so call this only after it has finished.
        shadowOf(main).receiveResult(new Intent(main, CityManagerActivity.class), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Types the name, sends it from the keyboard and waits for the choice list. */
    private static AlertDialog search(CityManagerActivity screen, String name) throws Exception {
        // Each search happens a second later on the shadow clock than the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Clearing the remembered dialog makes the wait below see only the list this search opens,
        // never one left from an earlier search.
        ShadowDialog.reset();
        EditText field = (EditText) screen.findViewById(R.id.ed_search_city);
        field.setText(name);
        // The send action reaches the field's editor listener, the keyboard's path to a search,
        // rather than the search icon.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppStart.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // The row's view is built from the adapter and passed with the position as both position
        // and id, which fires the list's item listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void citiesAreSearchedAndAddedAnEmptyQueryAndADuplicateRefused() throws Exception {
        WeatherMainActivity main = start(LYON_LAT, LYON_LON);
        CityManagerActivity screen = openCityManager(main);
        // With the field still empty, the search icon refuses with a toast.
        screen.findViewById(R.id.iv_search).performClick();
        assertEquals(app.getString(R.string.search_can_not_be_empty), ShadowToast.getTextOfLatestToast());

        for (String name : new String[]{"Sydney", "Buenos Aires"}) {
            // A successful add finishes the manager, so each name needs a fresh one.
            screen = openCityManager(main);
            AlertDialog choices = search(screen, name);
            // The first choice reads "name, country", for example "Sydney, Australia" or "Buenos
            // Aires, Argentina".
            assertEquals(name + ", " + (name.equals("Sydney") ? "Australia" : "Argentina"), choices.getListView().getAdapter().getItem(0).toString());
            pick(choices, 0);
            assertEquals(app.getString(R.string.location_added), ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // Passing the result back lets the main screen take the new city before the next add.
            giveResult(main, screen);
        }
        CityWeatherManager manager = CityWeatherManager.getInstance();
        // Three cities are the located one plus the two added; the last added sits at index 2, so
        // the store keeps the order of adding.
        assertEquals(3, manager.getAllCityWeathersSync().size());
        assertEquals("Buenos Aires", manager.getAllCityWeathersSync().get(2).location.name);

        screen = openCityManager(main);
        // A lower-case query whose first choice is an already stored city is turned down, and the
        // screen stays open.
        pick(search(screen, "sydney"), 0);
        assertEquals(app.getString(R.string.add_city_already_existed), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(3, manager.getAllCityWeathersSync().size());

        // A second later, a name the server knows nothing of is sent, this time from the search
        // icon; the wait ends once the not-found toast is the latest one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((EditText) screen.findViewById(R.id.ed_search_city)).setText("Qwzxv");
        screen.findViewById(R.id.iv_search).performClick();
        String notFound = app.getString(R.string.search_location_error);
        AppStart.settle(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCityIsDeletedOnlyOnceConfirmedARowTappedBecomesCurrentAndTheLocationRowRelocates() throws Exception {
        WeatherMainActivity main = start(LYON_LAT, LYON_LON);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        // Each city added turns current in its turn; then Lyon is made current again.
        CityWeather paris = manager.addCityWeatherSync(DataSdkTest.place(app, "Paris", 48.87, 2.33));
        AppStart.settle(() -> paris.equals(main.currentCityWeather));
        CityWeather lima = manager.addCityWeatherSync(DataSdkTest.place(app, "Lima", -12.05, -77.04));
        AppStart.settle(() -> lima.equals(main.currentCityWeather));
        // Making the location city current again means neither Paris nor Lima is current when one
        // of them is deleted.
        manager.setCurrentCityWeatherSync(manager.getLocationCityWeatherSync());
        AppStart.settle(() -> main.currentCityWeather.isLocationCity());
        CityManagerActivity screen = openCityManager(main);
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rv_city_manager);
        // Rows run location, Paris, Lima, so row 1 is Paris.
        assertEquals(3, rows.getAdapter().getItemCount());

        // The row's icon asks for confirmation in a dialog; the negative button leaves all three
        // cities stored.
        rows.getChildAt(1).findViewById(R.id.iv_city_manager_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, manager.getAllCityWeathersSync().size());
        // Confirming this time.
        rows.getChildAt(1).findViewById(R.id.iv_city_manager_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-looper tasks one at a time and stops as soon as the adapter drops the row, so
        // the tap below lands while the delete is still pending in the store.
        while (rows.getAdapter().getItemCount() == 3) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Lima's row, now second, tapped before the store has answered the delete.
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 1000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait covers both the delete and the new current city, whichever finishes last.
        AppStart.settle(() -> !manager.getAllCityWeathersSync().contains(paris) && lima.equals(manager.getCurrentCityWeatherSync()));
        assertFalse(manager.getAllCityWeathersSync().contains(paris));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(lima, manager.getCurrentCityWeatherSync());
        // Picking a row ends the manager.
        assertTrue(screen.isFinishing());

        // The location row's icon asks the main screen to locate the device again (all the location
        // permissions granted): the located city becomes the current one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        screen = openCityManager(main);
        rows = (RecyclerView) screen.findViewById(R.id.rv_city_manager);
        // Row 0 is the location row; its icon ends the manager asking for relocation instead of
        // offering a delete.
        rows.getChildAt(0).findViewById(R.id.iv_city_manager_icon).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(CityManagerActivity.EXTRA_NEED_RELOCATION, false));
        giveResult(main, screen);
        AppStart.settle(() -> manager.getCurrentCityWeatherSync().isLocationCity());
        // The device never moved from the Lyon coordinates, so relocating finds Lyon again.
        assertEquals("Lyon", manager.getCurrentCityWeatherSync().location.name);

        // Deleting a city that is not current leaves the current one; deleting the current one
        // makes the location city current, and the main screen shows it.
        CityWeather oslo = manager.addCityWeatherSync(DataSdkTest.place(app, "Oslo", 59.91, 10.75));
        // Oslo becomes current, and the rows are now location, Lima, Oslo.
        AppStart.settle(() -> oslo.equals(main.currentCityWeather));
        screen = openCityManager(main);
        rows = (RecyclerView) screen.findViewById(R.id.rv_city_manager);
        // Idling lets the list bind its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is Lima; a tap on the row itself, not its icon, makes that city current.
        rows.getChildAt(1).performClick();
        AppStart.settle(() -> lima.equals(manager.getCurrentCityWeatherSync()) && lima.equals(main.currentCityWeather));
        screen = openCityManager(main);
        rows = (RecyclerView) screen.findViewById(R.id.rv_city_manager);
        // Each pass deletes the last row. First goes Oslo, which is not current, so Lima stays
        // current. Then goes Lima, which is current, so the location city takes over.
        for (CityWeather deleted : new CityWeather[]{oslo, lima}) {
            shadowOf(Looper.getMainLooper()).idle();
            rows.getChildAt(rows.getAdapter().getItemCount() - 1).findViewById(R.id.iv_city_manager_icon).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppStart.settle(() -> !manager.getAllCityWeathersSync().contains(deleted) && !deleted.equals(main.currentCityWeather));
            assertEquals(deleted == oslo ? lima : manager.getLocationCityWeatherSync(), manager.getCurrentCityWeatherSync());
        }
        assertTrue(main.currentCityWeather.isLocationCity());
    }

    @Test
    public void theDailyAndHourlyScreensShowTheCurrentCitysDaysAndHours() throws Exception {
        WeatherMainActivity main = start(LYON_LAT, LYON_LON);
        WeatherData weather = main.currentCityWeather.weatherData;
        // The top of the day card opens the daily screen.
        main.findViewById(R.id.ll_day_card_top_layout).performClick();
        DailyDetailActivity daily = follow(main, DailyDetailActivity.class);
        assertEquals(app.getString(R.string.tab_daily_title), daily.getSupportActionBar().getTitle().toString());
        // There is one row per forecast day, in order, so the last row shows the last day.
        LinearLayout days = daily.dailyCard.rows;
        assertEquals(weather.days.size(), days.getChildCount());
        WeatherData.DayForecast last = weather.days.get(weather.days.size() - 1);
        View lastRow = days.getChildAt(days.getChildCount() - 1);
        assertEquals(last.dayName, ((TextView) lastRow.findViewById(R.id.tv_daily_detail_day)).getText().toString());
        // Temperatures read "max° / min°", for example "24° / 13°", in the unit getMaxTemperature
        // and getMinTemperature give for the app.
        assertEquals(last.day.getMaxTemperature(app) + "° / " + last.day.getMinTemperature(app) + "°",
                ((TextView) lastRow.findViewById(R.id.tv_daily_detail_temp)).getText().toString());
        // The background is the weather's, by day or by night.
        int background = new BlurredImageProvider(app).getBlurredImage(String.valueOf(weather.current.iconCode), !ColorUtils.isDayTime(weather));
        // The blurred background is blurredView's first child; its bitmap must have been decoded
        // from the resource picked for the current icon code and the night flag.
        ImageView picture = (ImageView) daily.blurredView.getChildAt(0);
        assertEquals(background, shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId());

        RecyclerView hourCard = main.findViewById(R.id.rv_hour_body);
        // Any hour row opens the hourly screen; the first one is used.
        hourCard.getChildAt(0).performClick();
        HourlyDetailActivity hourly = follow(main, HourlyDetailActivity.class);
        RecyclerView hours = (RecyclerView) hourly.hourlyCard.findViewById(R.id.rv_hourly_detail);
        // There is one item per hour; the first row shows its temperature as "N°" and its rain
        // chance as "N%", for example "18°" and "40%".
        assertEquals(weather.hours.size(), hours.getAdapter().getItemCount());
        View first = hours.getChildAt(0);
        assertEquals(weather.hours.get(0).getTemperature(app) + "°", ((TextView) first.findViewById(R.id.tv_hour_temp_value)).getText().toString());
        assertEquals(weather.hours.get(0).rainChance + "%", ((TextView) first.findViewById(R.id.tv_hour_prep_value)).getText().toString());
    }

    /** A place whose weather, as the server computes it now, carries an active warning: asked of the server city by city. */
    private double[] placeWithAWarning() throws Exception {
        // Reads the server's city list: tab-separated, with the name in column 0 and latitude and
        // longitude in columns 2 and 3; lines starting with "#" are skipped.
        try (BufferedReader cities = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/server/cities.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = cities.readLine()) != null; ) {
                String[] city = line.split("\t");
                if (!line.startsWith("#")) {
                    double[] place = {Double.parseDouble(city[2]), Double.parseDouble(city[3])};
                    // Each city's weather is fetched synchronously, one request per city, and the
                    // first whose alert is active wins, so the place chosen depends on what the
                    // server computes for the current day.
                    if (WeatherDataSource.getSync(app, DataSdkTest.place(app, city[0], place[0], place[1]), null).alert.active) {
                        return place;
                    }
                }
            }
        }
        // With no active warning anywhere, the test fails here rather than asserting on a city
        // without one.
        throw new AssertionError("no city has a warning today");
    }

    /**
     * Native graphics makes text layout real, so the line height and line count used below come
     * from measured text.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWarningsScreenShowsTheCurrentCitysWarningAndExpandsAndCollapsesIt() throws Exception {
        double[] place = placeWithAWarning();
        WeatherMainActivity main = start(place[0], place[1]);
        WeatherData.Alert alert = main.currentCityWeather.weatherData.alert;
        assertTrue(alert.active);
        LinearLayout cards = main.findViewById(R.id.main_ll_card_container);
        // The warning card is the card container's second child and must be showing when the alert
        // is active.
        WeatherWarningCardView card = (WeatherWarningCardView) cards.getChildAt(1);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        WeatherWarnActivity screen = follow(main, WeatherWarnActivity.class);
        assertEquals(alert.description, screen.mExplanation.getText().toString());
        assertTrue(alert.description.endsWith(" warning"));
        assertEquals(alert.text, screen.mContent.getText().toString());
        // The detail area's background is the colour resource the alert names.
        assertEquals(app.getColor(alert.backgroundColor), ((ColorDrawable) screen.mDetailText.getBackground()).getColor());

        // The text shows two lines until "more" opens it whole; a tap on the text closes it again.
        int line = screen.mContent.getLineHeight();
        // The full height is line height times line count; with 40-pixel lines and four lines,
        // that is 160 against the collapsed 80.
        int all = line * screen.mContent.getLineCount();
        assertTrue(all > 2 * line);
        assertEquals(2 * line, screen.mContentRoot.getHeight());
        screen.mMoreRoot.performClick();
        // A second of looper time lets the height change finish before the heights are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Expanded, the button reads the collapse text, and both the box and the text take the
        // full height.
        assertEquals(app.getString(R.string.warning_weather_pack_up), screen.mMore.getText().toString());
        assertEquals(all, screen.mContentRoot.getHeight());
        assertEquals(all, screen.mContent.getHeight());
        screen.mContent.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Collapsed again, the button reads "more" and the box is back to two lines.
        assertEquals(app.getString(R.string.abc_more), screen.mMore.getText().toString());
        assertEquals(2 * line, screen.mContentRoot.getHeight());

        // Opened from the warning notification, it also takes the notification away.
        SettingsStore.setAlertPending(true);
        // The extra "open_from_extra" set to "notification" marks the start as coming from the
        // notification; building the screen with it clears the pending flag.
        Intent fromNotification = new Intent(app, WeatherWarnActivity.class).putExtra("open_from_extra", "notification");
        Robolectric.buildActivity(WeatherWarnActivity.class, fromNotification).setup();
        assertFalse(SettingsStore.isAlertPending());
    }

    @Test
    public void helpShowsItsPage() throws Exception {
        WeatherMainActivity main = start(LYON_LAT, LYON_LON);
        main.findViewById(R.id.help_layout).performClick();
        HelpQAActivity screen = follow(main, HelpQAActivity.class);
        assertEquals(app.getString(R.string.abc_help), screen.mToolbar.getTitle().toString());
        // The page is loaded from the app's assets into the web view, and the asset itself must
        // hold the add-a-city question.
        assertEquals("file:///android_asset/help.html", shadowOf(screen.mWebView).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("help.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("How do I add a city?"));
        }
        // Reporting 100 per cent progress to the chrome client hides the progress bar.
        shadowOf(screen.mWebView).getWebChromeClient().onProgressChanged(screen.mWebView, 100);
        assertEquals(View.GONE, screen.mProgressBar.getVisibility());
    }
}
