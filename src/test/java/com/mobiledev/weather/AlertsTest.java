/*
 * Robolectric tests that start the app as a new process, run its notification service, and feed it
 * weather for real cities or hand-set weather. They check which notifications appear under ids
 * 25378 (warning), 33587 (temperature change) and 29474 (air quality), what text those show, and
 * which screens their taps open. Shared helpers reset static singletons, drain the started
 * services and activities from the shadow application, and read a notification's texts by
 * inflating its RemoteViews. Tests wait for asynchronous work through AppStart.settle.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.app.base.activity.DailyDetailActivity;
import com.app.base.activity.WeatherMainActivity;
import com.weather.sdk.basewidget.otheractivity.WeatherWarnActivity;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;
import com.google.android.utils.iap.PremiumManager;
import com.weather.sdk.basewidget.service.NotificationService;
import com.weather.sdk.ticker.TimeTickerReceiver;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.AqiAlertPopup;
import unnamed.CityWeather;
import unnamed.ColorUtils;
import unnamed.LocationInfo;
import unnamed.PopManager;
import unnamed.TempChangeNotifier;
import unnamed.TickerManager;
import unnamed.WeatherData;
import unnamed.WeatherPushNotifier;

/** Jobs 20 and 21: the ongoing notification, the alerts and pushes, and what their taps open. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Premium status is static, so it is reset after each test; otherwise one test's setting
        // would change the next test's alerts.
        PremiumManager.setPremium(false);
    }

    /** The application's start, as in a new process, without a screen. */
    static void startApp(Application app) throws Exception {
        // Clearing static state first makes onCreate set up the ticker and pop-up manager anew,
        // instead of finding those left by an earlier test in this JVM.
        newProcess();
        DataSdkTest.startSdk(app);
        app.onCreate();
    }

    /** What a new process starts without: the minute ticker and the pop-up manager. */
    static void newProcess() {
        TimeTickerReceiver.registered = false;
        TickerManager.instance = null;
        PopManager.instance = null;
    }

    /** Runs the notification service that the app's start asked for. */
    static NotificationService runService(Application app) {
        // getNextStartedService consumes the recorded intent, so each call needs a new start by
        // the app. With none recorded, started is null and the next line throws.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Building from the same intent passes on the app's extras. create, then
        // startCommand(flags 0, startId 1), runs the lifecycle as the system would.
        return Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1).get();
    }

    static Notification notification(Application app, int id) {
        // The shadow notification manager returns null when nothing is posted under the id.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    /** The notification posted under this id once the app's work has settled (half a second), or null. */
    static Notification posted(Application app, int id) throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        // The condition depends only on the clock, so settle keeps running the app's pending work
        // until half a second has passed.
        AppStart.settle(() -> System.currentTimeMillis() > end);
        return notification(app, id);
    }

    /** The texts a notification's view shows. */
    static List<String> shown(Application app, RemoteViews views) {
        List<String> texts = new ArrayList<>();
        // apply inflates the RemoteViews into real views under a throwaway parent, so their
        // TextViews can be read.
        collect(views.apply(app, new FrameLayout(app)), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // The walk is depth-first in child order. Empty TextViews are skipped, so list indices
        // count only the texts actually shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Builds two hours at indices 0 and 1, which is enough for the push checks, since those are
     * called with index 0.
     */
    private static WeatherData twoHours(Application app, String code, float temp, String nextCode, float nextTemp) {
        WeatherData weather = new WeatherData(app);
        for (int i = 0; i < 2; i++) {
            WeatherData.HourForecast hour = new WeatherData.HourForecast(app);
            hour.conditionCode = i == 0 ? code : nextCode;
            hour.summary = hour.conditionCode;
            hour.temperature = i == 0 ? temp : nextTemp;
            weather.hours.add(hour);
        }
        return weather;
    }

    @Test
    public void theOngoingNotificationShowsTheCurrentCityAndChangesAfterARefresh() throws Exception {
        newProcess();
        // Launches the main screen at Lyon's coordinates, then runs the notification service that
        // the launch started.
        WeatherMainActivity main = (WeatherMainActivity) AppStart.launch(45.75, 4.85);
        NotificationService service = runService(app);
        // Waits until the service holds weather before reading its notification.
        AppStart.settle(() -> service.currentWeather != null);
        CityWeather lyon = CityWeatherManager.getInstance().getCurrentCityWeatherSync();
        List<String> before = shown(app, shadowOf(service).getLastForegroundNotification().contentView);
        // The texts in layout order are the temperature with a degree sign, the short city name,
        // then the condition.
        assertEquals(lyon.weatherData.current.getTemperature(app) + "\u00b0", before.get(0));
        assertEquals(lyon.location.shortName, before.get(1));
        assertEquals(lyon.weatherData.current.getConditionText(app), before.get(2));

        AppStart.moveTo(app, 64.15, -21.94);
        main.refreshWeatherData();
        // Moving the device and refreshing must update the same foreground notification, so the
        // test waits until its texts differ from before.
        AppStart.settle(() -> !before.equals(shown(app, shadowOf(service).getLastForegroundNotification().contentView)));
        CityWeather reykjavik = CityWeatherManager.getInstance().getCurrentCityWeatherSync();
        List<String> after = shown(app, shadowOf(service).getLastForegroundNotification().contentView);
        assertEquals(reykjavik.weatherData.current.getTemperature(app) + "\u00b0", after.get(0));
        assertEquals(reykjavik.location.shortName, after.get(1));

        // The drawer's push switch stops the notification and starts it again.
        View pushSwitch = main.findViewById(R.id.sc_push_notification);
        pushSwitch.performClick();
        // The stop is read from the shadow's stopped-service queue. The second click must start
        // the service again, which runService asserts.
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        pushSwitch.performClick();
        runService(app);
    }

    /** How much tomorrow's high or low differs from today's (the device's day), in degrees Celsius. */
    private static int tomorrowsChange(WeatherData weather) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // i + 1 < size keeps a tomorrow in range, so a today that is the last day returns 0, as
        // does a list with no today.
        for (int i = 0; i + 1 < weather.days.size(); i++) {
            if (weather.days.get(i).date.equals(today)) {
                WeatherData.DayPart now = weather.days.get(i).day;
                WeatherData.DayPart next = weather.days.get(i + 1).day;
                // If today's high and low are 12 and 3 and tomorrow's are 20 and 5, the changes
                // are 8 and 2, so 8 is returned.
                return Math.max(Math.abs(next.maxTemperature - now.maxTemperature), Math.abs(next.minTemperature - now.minTemperature));
            }
        }
        return 0;
    }

    /** The first city of the server's list whose weather, as computed today, has an active warning and a change of 8 degrees tomorrow. */
    static LocationInfo warnedPlace(Application app) throws IOException {
        try (BufferedReader cities = new BufferedReader(new InputStreamReader(
                AlertsTest.class.getResourceAsStream("/server/cities.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = cities.readLine()) != null; ) {
                String[] city = line.split("\t");
                // Lines starting with # and lines with fewer than four tab-separated fields are
                // skipped. Column 1 is not used.
                if (line.startsWith("#") || city.length < 4) {
                    continue;
                }
                // Columns 0, 2 and 3 hold the name, latitude and longitude.
                LocationInfo place = DataSdkTest.place(app, city[0], Double.parseDouble(city[2]), Double.parseDouble(city[3]));
                WeatherData weather = WeatherDataSource.getSync(app, place, null);
                // Because tomorrowsChange uses the device's date, which city qualifies can differ
                // from one day to the next.
                if (weather != null && weather.alert.active && tomorrowsChange(weather) >= 8) {
                    return place;
                }
            }
        }
        throw new AssertionError("no city has a warning and a change of temperature today");
    }

    /** The screens started since the last call, the last one first, as the package manager resolves them. */
    static List<String> startedScreens(Application app) throws InterruptedException {
        // Id 0 only serves to wait: posted lets half a second pass so that pending starts are
        // recorded.
        posted(app, 0);
        List<String> screens = new ArrayList<>();
        // Draining the queue means a later call sees only screens started after this one.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            ResolveInfo screen = app.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY);
            // Intents that resolve to no activity are left out of the list.
            if (screen != null) {
                screens.add(screen.activityInfo.name);
            }
        }
        return screens;
    }

    @Test
    public void aCityWhoseWeatherWarrantsItRaisesTheWarningAndTemperatureAlertsWhoseTapsOpenTheirScreens() throws Exception {
        newProcess();
        AppStart.launch(45.75, 4.85);
        NotificationService service = runService(app);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather city = manager.addCityWeatherSync(warnedPlace(app), true);
        // Waits for the warning notification to appear, then posted lets the remaining work settle
        // before it is read.
        AppStart.settle(() -> notification(app, 25378) != null);
        Notification warning = posted(app, 25378);
        List<String> warningTexts = shown(app, warning.contentView);
        // Index 0 is the city's full name and index 2 the warning title. Index 1 is not checked.
        assertEquals(city.location.name, warningTexts.get(0));
        assertEquals(city.weatherData.alert.title, warningTexts.get(2));

        manager.setCurrentCityWeatherSync(city);
        // The city is made current and a minute tick is broadcast, after which the
        // temperature-change alert should appear.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        AppStart.settle(() -> notification(app, 33587) != null);
        List<String> changeTexts = shown(app, posted(app, 33587).contentView);
        assertEquals(city.location.name, changeTexts.get(0));
        assertTrue(changeTexts.get(1).endsWith(" tomorrow"));

        // Empties the started-screen queue so the assertions below see only what the taps start.
        startedScreens(app);
        // Clicking the inflated root fires the PendingIntent that the RemoteViews attached to it.
        warning.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.rl_root).performClick();
        assertEquals(Arrays.asList(WeatherWarnActivity.class.getName(), WeatherMainActivity.class.getName()), startedScreens(app));
        // The temperature alert's tap is its contentIntent, sent directly.
        posted(app, 33587).contentIntent.send();
        assertEquals(Arrays.asList(DailyDetailActivity.class.getName(), WeatherMainActivity.class.getName()), startedScreens(app));
    }

    @Test
    public void eachAlertKeepsToItsThreshold() throws Exception {
        startApp(app);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather oslo = manager.addCityWeatherSync(DataSdkTest.place(app, "Oslo", 59.91, 10.75), true);
        manager.setCurrentCityWeatherSync(oslo);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // Tomorrow against today: 4 degrees Celsius or 8 Fahrenheit, the larger change told.
        TempChangeNotifier change = new TempChangeNotifier(app);
        WeatherData.DayPart today = oslo.weatherData.days.get(0).day;
        // Changes of 3 and -3 stay below the 4-degree Celsius threshold, so nothing is posted.
        change.notifyIfSignificant(today, 3, -3);
        assertNull(posted(app, 33587));
        // With -4, the larger change is a fall of 4, which meets the threshold and is told as
        // Cooler tomorrow.
        change.notifyIfSignificant(today, 2, -4);
        assertEquals("Cooler tomorrow", shown(app, posted(app, 33587).contentView).get(1));
        assertTrue(shown(app, posted(app, 33587).contentView).get(3).contains("fall by 4\u2103"));
        // Clearing all notifications keeps the next assertNull from seeing this alert.
        notifications.cancelAll();
        SDKContext.getInstance().getWeatherConfig().setTempUnit("\u2109");
        // With the unit set to ℉, a change of 7 stays below the 8-degree threshold. The unit is
        // then set back so the later steps run in Celsius.
        change.notifyIfSignificant(today, 7, -7);
        assertNull(posted(app, 33587));
        SDKContext.getInstance().getWeatherConfig().setTempUnit("\u2103");

        // The next hour: a listed condition that starts, else a change of 5 degrees.
        WeatherPushNotifier push = new WeatherPushNotifier(app);
        // d100 followed by d600 is not a listed start, while d100 followed by d220 is, and it sets
        // alertType to 0.
        assertFalse(push.tryWeatherCondition(twoHours(app, "d100", 10, "d600", 10), 0));
        assertTrue(push.tryWeatherCondition(twoHours(app, "d100", 10, "d220", 10), 0));
        assertEquals(0, push.alertType);
        // A rise of 4 falls short of 5. A rise of 5 alerts, with the text ↑5°C.
        assertFalse(push.tryTemperatureChange(twoHours(app, "d100", 10, "d100", 14), 0));
        assertTrue(push.tryTemperatureChange(twoHours(app, "d100", 10, "d100", 15), 0));
        assertEquals("\u21915\u00b0C", push.alertText);

        // Air quality: above level 2 (150) and above the level last stored for the city.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        int[] aqis = {149, 150, 199, 210};
        boolean[] alerted = {false, true, false, true};
        // 149 is under 150. 150 alerts and stores its level. 199 is no higher a level than the
        // stored one, so it does not alert; 210 is higher, so it alerts again.
        for (int i = 0; i < aqis.length; i++) {
            oslo.weatherData.current.airQuality.aqi = aqis[i];
            service.checkAqiAlert(app, oslo);
            assertEquals("aqi " + aqis[i], alerted[i], posted(app, 29474) != null);
            // startedScreens also drains the queue, so each round checks only its own pop-up.
            assertEquals("and its pop-up", alerted[i], startedScreens(app).contains(AqiAlertPopup.class.getName()));
            // Cancelling keeps one round's notification from counting in the next round.
            notifications.cancelAll();
        }
    }

    /** Makes the city's stored weather warrant each alert: tomorrow 10 degrees warmer, rain in the next hour, AQI 400. */
    static void warrantAlerts(Application app, CityWeather city) {
        WeatherData weather = city.weatherData;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        for (int i = 0; i + 1 < weather.days.size(); i++) {
            if (weather.days.get(i).date.equals(today)) {
                // Tomorrow's high is set 10 above today's, well past the 4-degree threshold.
                weather.days.get(i + 1).day.maxTemperature = weather.days.get(i).day.maxTemperature + 10;
            }
        }
        int hour = ColorUtils.findCurrentHourIndex(weather);
        weather.hours.get(hour).conditionCode = "d100";
        // The hour after the current one starts d220, the same change that tryWeatherCondition
        // accepted in eachAlertKeepsToItsThreshold.
        weather.hours.get(hour + 1).conditionCode = "d220";
        weather.current.airQuality.aqi = 400;
        // The weather is written back through the content provider, so the app's later reads see
        // the changed weather, not the fetched one.
        new SDKContentProvider.CityWeatherHelper().updateCity(app, city, false, true, false);
    }

    /** The notifications posted, less a weather warning: it comes to every user, and the tick's auto-update may bring one. */
    private static int notificationsButAWarning(Application app) {
        // Counts every posted notification and subtracts one when a warning is among them.
        return shadowOf(app.getSystemService(NotificationManager.class)).size() - (notification(app, 25378) == null ? 0 : 1);
    }

    @Test
    public void noAlertComesToAPremiumUser() throws Exception {
        startApp(app);
        NotificationService service = runService(app);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather oslo = manager.addCityWeatherSync(DataSdkTest.place(app, "Oslo", 59.91, 10.75), true);
        manager.setCurrentCityWeatherSync(oslo);
        // Both the manager's current city and the object's own flag are set.
        oslo.current = true;
        PremiumManager.setPremium(true);
        warrantAlerts(app, oslo);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNull(posted(app, 29474));
        assertEquals("only the ongoing notification", 1, notificationsButAWarning(app));

        PremiumManager.setPremium(false);
        // The weather is made to warrant alerts again before the second tick, since the first
        // tick's auto-update may have replaced it.
        warrantAlerts(app, oslo);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNotNull(posted(app, 29474));
        assertNotNull(posted(app, 33587));
        // Four notifications: the ongoing one, the AQI alert, the temperature change and the
        // next-hour push.
        assertEquals("and the next hour's push", 4, notificationsButAWarning(app));
    }

    @Test
    public void theTemperatureAlertComesAgainAfterTheNextHoursCheckNotWithinTheHour() throws Exception {
        startApp(app);
        runService(app);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather oslo = manager.addCityWeatherSync(DataSdkTest.place(app, "Oslo", 59.91, 10.75), true);
        manager.setCurrentCityWeatherSync(oslo);
        oslo.current = true;
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The ticks: the first, one within the hour, one after the hour (the last check moved back by it).
        for (long minutesAgo : new long[] {-1, 0, 61}) {
            // -1 marks the first tick, which leaves the stored check time unchanged.
            if (minutesAgo >= 0) {
                // Moving the last check back by 61 minutes puts it over an hour ago, while moving
                // it by 0 leaves it within the hour.
                AppSettings.setLastTempCheckTime(AppSettings.getLastTempCheckTime() - minutesAgo * 60 * 1000);
            }
            warrantAlerts(app, oslo);
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            // The alert is expected on the first tick and after 61 minutes, but not after 0.
            assertEquals("last check " + minutesAgo + " min back", minutesAgo != 0, posted(app, 33587) != null);
            // Cancelling lets each round detect only its own post.
            notifications.cancel(33587);
        }
    }
}
