/*
 * Tests the SDK's city store, unit settings and weather update interval, each on an SDK restarted
 * by startSdk. startSdk clears static singletons by reflection and reinitialises SDKContext. It
 * then re-creates the content provider and reruns the application's onCreate, draining the main
 * looper before and after. The tests drive CityWeatherManager, WeatherDataUnitManager and
 * SDKConfigManager directly and record observer callbacks into lists. They then read the same
 * values through the provider at PROVIDER, so the managers and what other apps query must agree.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.weather.sdk.protocol.impl.ImplUtil;
import com.weather.sdk.weatherdata.core.SDKContentProvider;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.config.SDKConfigManager;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CityWeather;
import unnamed.LocationInfo;
import unnamed.WeatherData;

/** The SDK's city store, its provider, units and intervals (issue 3), on cities and values made here. */
@RunWith(RobolectricTestRunner.class)
public class DataSdkTest {
    /**
     * Base URI; tests append paths such as "CityWeather/query" and "UnitConfig/query".
     */
    static final String PROVIDER = "content://com.mobiledev.weather.SDKContentProvider/";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the app as in a new process: fresh SDK singletons, initialised as the application's
     * attachBaseContext does, then the manifest's application's own start on them, run to its end.
     */
    static void startSdk(Application app) throws Exception {
        // What the application's start at its creation, on the last test's singletons, left queued.
        shadowOf(Looper.getMainLooper()).idle();
        // getDeclaredField throws NoSuchFieldException if the private field sMap is renamed, and
        // then every test fails in setUp.
        Field cache = ImplUtil.class.getDeclaredField("sMap");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The old context and authority manager are cleared before initialize, so initialize
        // builds new ones instead of keeping the last test's.
        Field context = SDKContext.class.getDeclaredField("sContext");
        context.setAccessible(true);
        context.set(null, null);
        SDKContentProvider.AuthorityManager.instance = null;
        SDKContext.initialize(app, false);
        // The provider, made with the application, is made again on the new store, as in a new process.
        try (ContentProviderClient provider = app.getContentResolver().acquireContentProviderClient(Uri.parse(PROVIDER))) {
            provider.getLocalContentProvider().onCreate();
        }
        // onCreate runs only after SDKContext is initialised, and the idle that follows runs
        // whatever it posts.
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LocationInfo place(Context context, String name, double lat, double lon) {
        // Only name and coordinates are set; every other field keeps what the LocationInfo
        // constructor gives it.
        LocationInfo location = new LocationInfo(context);
        location.name = name;
        location.latitude = lat;
        location.longitude = lon;
        return location;
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts from a new SDK, so cities, units and intervals from one test never
        // reach another.
        startSdk(app);
    }

    @Test
    public void citiesAreAddedListedMadeCurrentDeletedAndServedToOtherApps() {
        // canDeleteCityWeather answers false, yet the test expects the delete further down to
        // succeed, so that answer does not stop deleteCityWeatherSync.
        CityWeatherManager manager = CityWeatherManager.getInstance();
        final List<String> events = new ArrayList<>();
        manager.registerCityWeatherObserver(app, new CityWeatherManager.CityWeatherObserver() {
            public void onCityWeatherAdded(Context c, List<CityWeather> list, int position, CityWeather city) {
                events.add("added " + city.location.name);
            }

            public void onCityWeatherDeleted(Context c, List<CityWeather> list, int position, CityWeather city) {
                events.add("deleted " + city.cityId);
            }

            public void onCityWeatherUpdated(Context c, List<CityWeather> list, int type, int op, CityWeather city) {
                events.add("updated " + city.location.name);
            }

            public boolean canDeleteCityWeather(Context c, CityWeather city) {
                return false;
            }
        });
        CityWeather paris = manager.addCityWeatherSync(place(app, "Paris", 48.85, 2.35));
        // Events are queued to the main looper; this idle and the one after the delete drain them,
        // and their order must still match the call order.
        shadowOf(Looper.getMainLooper()).idle();
        CityWeather oslo = manager.addCityWeatherSync(place(app, "Oslo", 59.91, 10.75));
        assertEquals(2, manager.getAllCityWeathersSync().size());
        assertTrue(manager.setCurrentCityWeatherSync(oslo));
        assertEquals("Oslo", manager.getCurrentCityWeatherSync().location.name);
        assertNotNull("a delete that worked is reported", manager.deleteCityWeatherSync(paris));
        shadowOf(Looper.getMainLooper()).idle();

        // Making Oslo current is reported as an update of Oslo; the delete is reported by cityId.
        assertEquals(Arrays.asList("added Paris", "added Oslo", "updated Oslo", "deleted " + paris.cityId), events);
        List<CityWeather> left = manager.getAllCityWeathersSync();
        assertEquals(Arrays.asList(oslo), left);
        assertTrue(left.get(0).current);
        assertEquals(59.91, left.get(0).location.latitude, 1e-9);
        // The provider serves the manager's store: one row, with Oslo's id and iscurrent 1.
        try (Cursor rows = app.getContentResolver().query(Uri.parse(PROVIDER + "CityWeather/query"), null, null, null, null)) {
            assertTrue(rows.moveToFirst());
            assertEquals(1, rows.getCount());
            assertEquals(oslo.cityId, rows.getInt(rows.getColumnIndex("cityid")));
            assertEquals(1, rows.getInt(rows.getColumnIndex("iscurrent")));
        }
        // Only paths ending in "/query" are answered; the bare table path gives a null cursor.
        assertNull("a path the provider doesn't serve", app.getContentResolver().query(Uri.parse(PROVIDER + "CityWeather"), null, null, null, null));
    }

    @Test
    public void theLocatedCityAndNegativeIdsAreNotDeleted() {
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather located = new CityWeather(place(app, "Lyon", 45.75, 4.85));
        located.weatherData = null;
        // The located city (id 0) is stored by updating it, which adds its row the first time, also
        // before it has any weather.
        assertEquals(0, new SDKContentProvider.CityWeatherHelper().updateCity(app, located, true, false, false).cityId);
        // Deleting the located city, or a negative id such as -3, returns null, and the located
        // city can still be read back.
        assertNull(manager.deleteCityWeatherSync(located));
        assertNull(manager.deleteCityWeatherByIdSync(-3));
        assertEquals("Lyon", manager.getLocationCityWeatherSync().location.name);
        // A city deleted while its weather was being fetched is not brought back by that update.
        CityWeather paris = manager.addCityWeatherSync(place(app, "Paris", 48.85, 2.35));
        assertNotNull(manager.deleteCityWeatherSync(paris));
        // Once a city is deleted, updateCity returns null for it and does not add its row again.
        assertNull(new SDKContentProvider.CityWeatherHelper().updateCity(app, paris, true, false, false));
        assertFalse(manager.getAllCityWeathersSync().contains(paris));
    }

    @Test
    public void unitsAndIntervalsAreStoredReadBackServedAndTheirObserversTold() {
        WeatherDataUnitManager units = WeatherDataUnitManager.getInstance();
        final List<String> told = new ArrayList<>();
        // The observer leaves inside onSpeedChanged, so any later speed change would no longer
        // reach it.
        units.registerUnitObserver(app, new WeatherDataUnitManager.UnitObserver() {
            public void onSpeedChanged(Context c, String speed, int pos) {
                told.add(speed + pos);
                // An observer may leave from its own callback.
                units.unregisterUnitObserver(c, this);
            }

            public void onDistanceChanged(Context c, String distance, int pos) {
            }

            public void onTempChanged(Context c, String temp, int pos) {
                told.add(temp + pos);
            }

            public void onPrecChanged(Context c, String prec, int pos) {
            }

            public void onPresChanged(Context c, String pres, int pos) {
            }

            public void onClockChanged(Context c, String clock, int pos) {
            }
        });
        units.setTempUnit(WeatherDataUnitManager.TEMP_UNIT_F);
        units.setSpeedUnit(WeatherDataUnitManager.SPEED_UNIT_KPH);
        // Each entry is the unit string followed by the position the SDK passes; told is filled
        // with no idle, so observers run before each setter returns.
        assertEquals(Arrays.asList("℉1", "kph4"), told);
        assertEquals(WeatherDataUnitManager.TEMP_UNIT_F, units.getTempUnit());
        // The provider's UnitConfig row holds the same units the getters return.
        try (Cursor row = app.getContentResolver().query(Uri.parse(PROVIDER + "UnitConfig/query"), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("℉", row.getString(row.getColumnIndex("temp_")));
            assertEquals("kph", row.getString(row.getColumnIndex("speed_str")));
        }
        // What is shown follows: 20 °C and 10 m/s read as 68 °F and 36 km/h.
        WeatherData.DayPart day = new WeatherData.DayPart(app);
        day.maxTemperature = 20;
        day.windSpeed = 10;
        // The stored 20 is converted to the chosen unit: 20 × 9/5 + 32 = 68; the speed text, 10 ×
        // 3.6, parses as 36 within 0.01.
        assertEquals(68, day.getMaxTemperature(app));
        assertEquals(36f, Float.parseFloat(day.getWindSpeedText(app)), 0.01f);

        // A one-element array so the anonymous observer can write the value it is given.
        final long[] interval = {0};
        SDKConfigManager config = SDKConfigManager.getInstance();
        config.registerConfigObserver(app, new SDKConfigManager.ConfigObserver() {
            public void onAutoLocationChanged(Context c, long time) {
            }

            public void onUpdateWeatherChanged(Context c, long time) {
                interval[0] = time;
            }
        });
        // 3600000 ms is one hour; it must reach the observer, the manager's getter and the
        // provider helper's config.
        config.setAutoUpdateWeatherConfig(app, 3600000L);
        assertEquals(3600000L, interval[0]);
        assertEquals(3600000L, config.getAutoUpdateWeatherConfig(app));
        assertEquals(3600000L, new SDKContentProvider.CityWeatherHelper().getSDKConfigUnit(app).getUpdateWeatherTime());
    }
}
