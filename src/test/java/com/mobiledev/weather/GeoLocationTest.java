/*
 * Exercises GeoLocationManager's lookups against the server rule. With location permission, the
 * device's last fix is named by reverse geocoding and then served from a cache while it is fresh.
 * Without permission, the device is located by IP. When that fails too, the async call reports an
 * error and then completes, and the sync call returns a result with no coordinates. The manager is
 * a singleton, set up again before each test with init.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.weather.sdk.weatherdata.geo.GeoLocationManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GeoLocation;
import unnamed.GeoLocationAsyncCallback;

/** Locating the device: its last fix named by reverse geocoding and saved, the cache, the IP fallback, the failure result. */
@RunWith(RobolectricTestRunner.class)
public class GeoLocationTest {
    /**
     * Reverse geocoding address served by the rule. answerBadly makes calls to it fail.
     */
    static final String GEOCODE = "http://w.ws.forecast-api.example/api/v1/geocode";
    /**
     * IP location address served by the rule, failed the same way in the second test.
     */
    static final String IP = "http://w.ws.forecast-api.example/api/v1/iplocation";

    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private GeoLocationManager geo;

    @Before
    public void setUp() {
        geo = GeoLocationManager.getInstance();
        // The singleton keeps its state across tests, so each test initialises it again with the
        // application.
        geo.init(app);
    }

    @Test
    public void deviceFixIsNamedByReverseGeocodingThenAnsweredFromTheCacheWhileFresh() {
        // With fine location granted, the manager reads the device's last fix before it tries
        // anything else.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        List<String> providers = manager.getAllProviders();
        // The fix is on the last provider only: the lookup must not skip it.
        String last = providers.get(providers.size() - 1);
        Location fix = new Location(last);
        fix.setLatitude(45.75);
        fix.setLongitude(4.85);
        shadowOf(manager).setLastKnownLocation(last, fix);

        GeoLocation located = geo.getGeoLocation("test");
        assertTrue(located.isSuccess());
        assertEquals("Lyon", located.getName());
        assertEquals("Lyon, Auvergne-Rhone-Alpes, France", located.getDisplayName());
        assertEquals(45.75, located.getLatitude(), 1e-9);

        // With reverse geocoding now failing, the name still comes back as Lyon, so the second
        // call is answered from the cache.
        server.answerBadly(GEOCODE);
        assertEquals("Lyon", geo.getGeoLocation("test").getName());

        // A maximum age of 0 makes the cached answer stale at once. With geocoding still failing,
        // the success that follows is not Lyon, so it comes from elsewhere than the device fix.
        geo.setServiceCacheMaxAge(0);
        GeoLocation byIp = geo.getGeoLocation("test");
        assertTrue(byIp.isSuccess());
        assertFalse("Lyon".equals(byIp.getName()));
    }

    @Test
    public void withoutPermissionTheIpLocatesTheDeviceAndWhenThatFailsTheResultIsAnError() {
        // No permission is granted here, so the device fix is never read, yet the lookup still
        // yields coordinates.
        GeoLocation byIp = geo.getGeoLocation("test");
        assertTrue(byIp.isSuccess());
        assertTrue(byIp.hasCoordinates());

        server.answerBadly(IP);
        // The string records the order in which the callbacks ran. The callbacks run on another
        // thread, hence the atomic reference.
        AtomicReference<String> events = new AtomicReference<>("");
        geo.getGeoLocationAsync("test", new GeoLocationAsyncCallback() {
            @Override
            public void onSuccess(GeoLocation location) {
                events.set(events.get() + "success ");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                events.set(events.get() + "error ");
            }

            @Override
            public void onComplete() {
                events.set(events.get() + "complete");
            }
        });
        // Polls for up to 500 × 10 ms = 5 seconds and stops as soon as onComplete has run.
        for (int i = 0; i < 500 && !events.get().endsWith("complete"); i++) {
            sleep();
        }
        // The failed lookup calls onError and then onComplete, and never onSuccess.
        assertEquals("error complete", events.get());
        GeoLocation failed = geo.getGeoLocation("test");
        // After a failure the sync call still returns an object, without coordinates and under a
        // generic name.
        assertFalse(failed.hasCoordinates());
        assertEquals("Current location", failed.getName());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of being silently ignored.
            throw new AssertionError(e);
        }
    }
}
