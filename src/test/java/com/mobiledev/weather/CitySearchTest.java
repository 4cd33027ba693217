/*
 * Searches cities by name through CityDataSource against the rule's server. Each callback becomes
 * one string holding the result code and the list of display names, so a single assertEquals
 * checks both. Each test first initialises GeoLocationManager with the application.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.weather.sdk.weatherdata.core.module.city.CityDataSource;
import com.weather.sdk.weatherdata.geo.GeoLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocationInfo;

/** City search by name: CityDataSource → GeoLocationManager.searchGeoLocation → CityParser, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {
    /**
     * Endpoint that the second test makes answer badly through the rule.
     */
    static final String SEARCH = "http://w.ws.forecast-api.example/api/v1/search";

    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void searchingTwoNamesReturnsTheMatchingCities() {
        GeoLocationManager.getInstance().init(app);
        // Code -1 comes with the matched list; matching is case-insensitive, as "sao paulo" still
        // finds Sao Paulo.
        assertEquals("-1 [Sydney, Australia]", search("Sydney"));
        assertEquals("-1 [Sao Paulo, Brazil]", search("sao paulo"));
    }

    @Test
    public void noMatchIsAParseFailureAndNoReplyIsCode3() {
        GeoLocationManager.getInstance().init(app);
        assertEquals("2 null", search("Qwzxv"));
        // After answerBadly, the same name that matched before gives code 3 and no list.
        server.answerBadly(SEARCH);
        assertEquals("3 null", search("Sydney"));
    }

    private String search(String name) {
        AtomicReference<String> result = new AtomicReference<>();
        CityDataSource.get(app, name, null, (context, code, cities, bundle) -> {
            List<String> names = null;
            // A null list prints as "null", so "2 null" can be told apart from an empty match,
            // which would print "2 []".
            if (cities != null) {
                names = new ArrayList<>();
                for (LocationInfo city : cities) {
                    names.add(city.displayName);
                }
            }
            result.set(code + " " + names);
        });
        return NetManagerTest.awaitOnMainLooper(result);
    }
}
