/*
 * Starts the app through AppStart.launch at Lyon's coordinates, with the server rule supplying
 * weather, and checks the main screen. The checks cover the first-run location request and unit
 * defaults, the order and contents of the card column, the blurred background, and edge cases for
 * one-day, stale and failed data. They also cover pull to refresh, the city spinner, the
 * remove-ads button, the radar card and the back key. The paid flag is shared static state and is
 * reset after each test. Helpers lay out recycler views by hand and draw the window so their rows
 * and the drawer exist and move.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.base.activity.WeatherMainActivity;
import com.app.base.card.AqiCardView;
import com.app.base.card.CurrentCardView;
import com.app.base.card.CurrentDetailCardView;
import com.app.base.card.DailyCardView;
import com.app.base.card.ForecastCompareCardView;
import com.app.base.card.HourlyCardView;
import com.app.base.card.RadarCardView;
import com.app.base.card.WeatherWarningCardView;
import com.app.base.card.WindCardView;
import com.google.android.utils.iap.PremiumManager;
import com.myweather.radar.RadarActivity;
import com.weather.sdk.basewidget.basecard.AmberCardView;
import com.weather.sdk.basewidget.otheractivity.citymanager.CityManagerActivity;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.WeatherServer;

import unnamed.BlurredImageProvider;
import unnamed.CityWeather;
import unnamed.ColorUtils;
import unnamed.DayItem;
import unnamed.LocationInfo;
import unnamed.WeatherData;

/** The app's start and its main screen (issue 5), each from the manifest's application and launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Shared with DrawerTest, whose start launches the app at these same coordinates.
     */
    static final double LYON_LAT = 45.75;
    static final double LYON_LON = 4.85;

    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    @After
    public void unpaid() {
        PremiumManager.setPremium(false);
    }

    private static WeatherMainActivity start() throws Exception {
        return (WeatherMainActivity) AppStart.launch(LYON_LAT, LYON_LON);
    }

    @Test
    public void firstStartAsksForLocationThenShowsTheLocatedCityAndLaterStartsSkipTheQuestion() throws Exception {
        WeatherMainActivity main = start();
        // The first start asks for fine location with request code 1001 before it shows the
        // located city.
        assertEquals(1001, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(main.widgetProcess.isComplete());
        assertEquals("Lyon", main.cityManagerText.getText().toString());
        // The first launch's unit defaults and refresh interval.
        WeatherDataUnitManager units = SDKContext.getInstance().getWeatherConfig();
        // On a first launch: Celsius, mph and a 3-hour refresh.
        assertEquals("\u2103", units.getTempUnit());
        assertEquals("mph", units.getSpeedUnit());
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, SDKContext.getInstance().getSDKConfig().getAutoUpdateWeatherConfig(main));

        WeatherMainActivity again = (WeatherMainActivity) Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        // A second start finds the location question already answered, so the request button is
        // never built.
        assertNull(again.findViewById(R.id.location_btn_request));
        AppStart.settle(() -> again.widgetProcess.isComplete() && AppStart.loaded(again));
        assertEquals("Lyon", again.cityManagerText.getText().toString());
    }

    @Test
    public void theCityWeatherFillsEveryCardInOrderOverABackgroundOfItsWeather() throws Exception {
        WeatherMainActivity main = start();
        CityWeather city = main.currentCityWeather;
        WeatherData weather = city.weatherData;
        LinearLayout column = main.findViewById(R.id.main_ll_card_container);
        List<Class<?>> order = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            order.add(column.getChildAt(i).getClass());
        }
        // The exact class order pins the card column. The fifth card is checked by class here and
        // by its id below.
        assertEquals(Arrays.asList(CurrentCardView.class, WeatherWarningCardView.class, CurrentDetailCardView.class, ForecastCompareCardView.class,
                AmberCardView.class, HourlyCardView.class, DailyCardView.class, WindCardView.class, AqiCardView.class, RadarCardView.class), order);

        CurrentCardView current = (CurrentCardView) column.getChildAt(0);
        assertEquals(String.valueOf(weather.current.getTemperature(main)), current.mNowTempText.getText().toString());
        assertEquals(weather.current.getConditionText(main), current.mConditionText.getText().toString());
        WeatherWarningCardView warning = (WeatherWarningCardView) column.getChildAt(1);
        // The warning card is visible exactly when the alert is a warning, and hidden otherwise.
        assertEquals(weather.alert.isWarning(), warning.getVisibility() == View.VISIBLE);
        List<String> details = AppStart.texts(column.getChildAt(2));
        assertTrue(details.toString(), details.contains(weather.current.getHumidityText(main) + " %"));
        ForecastCompareCardView twoDays = (ForecastCompareCardView) column.getChildAt(3);
        assertEquals(weather.days.get(1).day.getConditionText(main), twoDays.mTvRightDayCon.getText().toString());
        assertEquals(R.id.nadView, column.getChildAt(4).getId());
        RecyclerView hours = column.getChildAt(5).findViewById(R.id.rv_hour_body);
        assertEquals(weather.hours.size(), hours.getAdapter().getItemCount());
        DailyCardView daily = (DailyCardView) column.getChildAt(6);
        assertEquals(weather.days.size(), daily.dayAdapter.getItemCount());
        // At least one day in the daily card's list is marked as today.
        assertTrue("today is marked", daily.dayAdapter.dayList.stream().anyMatch(DayItem::isToday));
        WindCardView wind = (WindCardView) column.getChildAt(7);
        assertTrue(wind.mWindText.getText().toString().startsWith(weather.current.getWindDirectionText(main)));
        AqiCardView aqi = (AqiCardView) column.getChildAt(8);
        assertEquals(String.valueOf(weather.current.airQuality.aqi), aqi.mAqiText.getText().toString());
        // Its table lists the pollutants above zero, each name beside its value.
        List<String> aqiTexts = AppStart.texts(aqi);
        // The pollutant names sit together in one text, in this order.
        assertTrue(aqiTexts.toString(), aqiTexts.contains("PM2.5: PM10: SO2: NO2: O3: CO:"));
        // The last text begins with pm2.5 truncated to an int, then the unit and a space. For
        // example, 12.7 gives "12" + unit + " ".
        assertTrue(aqiTexts.toString(), aqiTexts.get(aqiTexts.size() - 1).startsWith((int) weather.current.airQuality.density.pm25 + main.getString(R.string.aqi_density_unit) + " "));
        RadarCardView radar = (RadarCardView) column.getChildAt(9);
        assertTrue(radar.mAmberRadarThumbView.getText().toString().startsWith("Lyon"));

        BlurredImageProvider images = new BlurredImageProvider(main);
        // The expected background is the blurred image for the current icon code, with night
        // chosen when the weather is not daytime. It is compared with the resource the shown
        // bitmap was made from.
        int expected = images.getBlurredImage(String.valueOf(weather.current.iconCode), !ColorUtils.isDayTime(weather));
        ImageView background = (ImageView) main.blurredView.getChildAt(0);
        assertEquals(expected, shadowOf(((BitmapDrawable) background.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void aForecastOfOneDayFillsTheDailyCardsOnlyRow() throws Exception {
        WeatherMainActivity main = start();
        CityWeather city = main.currentCityWeather;
        // Cuts the forecast to its first day, then re-renders the same city so the daily card
        // rebuilds from one day.
        city.weatherData.days = new ArrayList<>(city.weatherData.days.subList(0, 1));
        main.showCityWeather(main.cityWeathers, city);
        AppStart.settle(() -> true);
        RecyclerView days = main.findViewById(R.id.rv_day_body);
        assertEquals(1, days.getChildCount());
        // The single row shows that day's rain chance rounded to a whole percent.
        assertTrue(AppStart.texts(days).toString(), AppStart.texts(days).contains(Math.round(city.weatherData.days.get(0).getRainChance(main)) + "%"));
    }

    @Test
    public void staleWeatherLeavesTheHourRowsBlankAndTheirTapsOpenNothing() throws Exception {
        WeatherMainActivity main = start();
        CityWeather city = main.currentCityWeather;
        // Marking the data as not fresh makes the hour rows render blank and ignore taps.
        city.weatherData.fresh = false;
        main.showCityWeather(main.cityWeathers, city);
        AppStart.settle(() -> true);
        View firstHour = ((RecyclerView) main.findViewById(R.id.rv_hour_body)).getChildAt(0);
        assertEquals(new ArrayList<String>(), AppStart.texts(firstHour));
        // Clears activities started earlier, so a null afterwards means the tap itself started
        // nothing.
        shadowOf(main).clearNextStartedActivities();
        firstHour.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pullToRefreshBringsNewerWeatherAndStopsTheSpinner() throws Exception {
        WeatherMainActivity main = start();
        long before = main.currentCityWeather.weatherData.updateTime;
        // A 5 ms pause makes the refreshed update time differ from the old one by at least a
        // millisecond.
        Thread.sleep(5);
        pull(main.swipeRefreshLayout);
        AppStart.settle(() -> !main.swipeRefreshLayout.isRefreshing());
        AppStart.settle(() -> main.currentCityWeather.weatherData.updateTime > before);
        assertTrue(main.currentCityWeather.weatherData.updateTime > before);
        assertFalse(main.swipeRefreshLayout.isRefreshing());
        assertEquals("Lyon", main.cityManagerText.getText().toString());
    }

    /** What the refresh layout does once the cards are pulled down far enough: it spins and tells its listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is the private field in which the layout keeps the listener given to
        // setOnRefreshListener, and the layout has no getter for it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void withTheServerStoppedTheErrorAndRetryShowAndRetryRecovers() throws Exception {
        List<String> all = new ArrayList<>(WeatherDataSource.ALL_URL);
        // Fails every weather address and the geocode, IP and air quality addresses too, so the
        // first start can neither locate the device nor load weather.
        all.addAll(Arrays.asList(WeatherDataSource.GEOCODE_URL, WeatherDataSource.IP_LOCATION_URL, WeatherDataSource.AQI_DATA_URL));
        all.forEach(server::answerBadly);
        WeatherMainActivity main = start();
        assertTrue(main.loadRetryLayout.isShown());
        assertEquals(main.getString(R.string.excp_fail_to_locate), main.excpMessage.getText().toString());

        // The server answers again. The retry first shows the locating layout and then loads Lyon
        // with fresh data.
        WeatherServer.answerWell();
        main.findViewById(R.id.excp_retry_location).performClick();
        assertTrue(main.loadLocationLayout.isShown());
        AppStart.settle(() -> AppStart.loaded(main));
        assertFalse(main.excpLayout.isShown());
        assertEquals("Lyon", main.cityManagerText.getText().toString());
        assertTrue(main.currentCityWeather.weatherData.fresh);
    }

    @Test
    public void theToolbarSpinnerSwitchesBetweenTheCitiesAndItsLastRowOpensTheCityManager() throws Exception {
        WeatherMainActivity main = start();
        LocationInfo paris = DataSdkTest.place(main, "Paris", 48.86, 2.35);
        paris.shortName = "Paris";
        SDKContext.getInstance().getCityWeatherManager().addCityWeatherSync(paris, true);
        AppStart.settle(() -> main.cityWeathers.size() == 2 && AppStart.loaded(main));
        // The spinner has one row past the cities, the city manager row, so 3 rows mean 2 cities.
        assertEquals(2, main.spinnerAdapter.getItemCount() - 1);
        assertEquals(2, main.leftDrawerHeaderView.cityAdapter.getItemCount());
        for (String name : new String[]{"Lyon", "Paris"}) {
            main.findViewById(R.id.weather_main_ll_city_manager_layout).performClick();
            assertTrue(main.cityPopup.isShowing());
            // Picks the row by the city's index in the main screen's own list, since its order is
            // not fixed by the test.
            pick(main, name.equals(main.cityWeathers.get(0).location.name) ? 0 : 1);
            assertFalse(main.cityPopup.isShowing());
            AppStart.settle(() -> name.equals(main.cityManagerText.getText().toString()));
            assertEquals(name, main.cityManagerText.getText().toString());
            assertEquals(name, main.currentCityWeather.location.name);
            assertEquals(name, SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync().location.name);
        }
        main.findViewById(R.id.weather_main_ll_city_manager_layout).performClick();
        // Row 2 is the row after both cities: the city manager.
        pick(main, 2);
        Intent manager = shadowOf(main).getNextStartedActivity();
        assertEquals(CityManagerActivity.class.getName(), manager.getComponent().getClassName());
    }

    private static void pick(WeatherMainActivity main, int row) {
        RecyclerView list = (RecyclerView) main.cityPopup.getContentView();
        // The popup's list is never laid out in a test, so it is measured and laid out here to
        // give every row a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void removeAdsShowsUntilPaidAndItsPurchaseLeavesTheAppUnpaid() throws Exception {
        WeatherMainActivity main = start();
        View removeAds = main.findViewById(R.id.weather_main_toolbar_block_ad);
        // Unpaid, the toolbar shows the remove-ads button. A tap only shows a toast and leaves the
        // app unpaid.
        assertTrue(removeAds.isShown());
        removeAds.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("free version"));
        assertFalse(PremiumManager.isPremium());

        PremiumManager.setPremium(true);
        // The button's visibility is decided when the activity is built, so the paid state is
        // checked on a new one.
        WeatherMainActivity paid = (WeatherMainActivity) Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        AppStart.settle(() -> paid.widgetProcess.isComplete());
        assertFalse(paid.findViewById(R.id.weather_main_toolbar_block_ad).isShown());
    }

    @Test
    public void theRadarCardOpensTheRadarScreenAtTheCity() throws Exception {
        WeatherMainActivity main = start();
        LinearLayout column = main.findViewById(R.id.main_ll_card_container);
        // The radar card is the last card in the column; its top row opens the radar screen.
        column.getChildAt(column.getChildCount() - 1).findViewById(R.id.ll_card_radar_top_layout).performClick();
        Intent radar = shadowOf(main).getNextStartedActivity();
        assertEquals(RadarActivity.class.getName(), radar.getComponent().getClassName());
        CityWeather city = main.currentCityWeather;
        assertEquals("Lyon", radar.getStringExtra("radar_name"));
        // The radar intent carries the current city's name and exact coordinates.
        assertEquals(city.location.latitude, radar.getDoubleExtra("radar_latitude", 0), 1e-9);
        assertEquals(city.location.longitude, radar.getDoubleExtra("radar_longitude", 0), 1e-9);
    }

    @Test
    public void backClosesTheDrawerThenTheSpinnerThenExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        WeatherMainActivity main = start();
        // The order matters: back first closes an open drawer, then the city popup, and only then
        // turns to exiting.
        main.findViewById(R.id.weather_main_toolbar_open_drawer).performClick();
        slideDrawer(main, true);
        back(main);
        slideDrawer(main, false);
        assertFalse(main.isFinishing());
        main.findViewById(R.id.weather_main_ll_city_manager_layout).performClick();
        back(main);
        assertFalse(main.cityPopup.isShowing());
        assertFalse(main.isFinishing());

        back(main);
        // With nothing left to close, the first press only shows the back-to-close toast.
        assertEquals(main.getString(R.string.abc_back_to_close_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press follows at once, well inside the two-second window, so the activity
        // finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** Draws the window until the drawer has slid open or shut, as it does frame by frame. */
    private static void slideDrawer(WeatherMainActivity main, boolean open) throws InterruptedException {
        // Each draw of the decor view onto the 1 by 1 canvas steps the drawer's slide one frame
        // until it reaches the state asked for.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        AppStart.settle(() -> {
            main.getWindow().getDecorView().draw(frame);
            return main.drawerLayout.isDrawerOpen(main.navigationView) == open;
        });
        // Fails here if settle returned without the drawer reaching the state asked for.
        assertEquals(open, main.drawerLayout.isDrawerOpen(main.navigationView));
    }

    private static void back(WeatherMainActivity main) {
        // Only the key-down is sent. It is the event the activity's onKeyDown handles.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
