/*
 * Calls the SDK's weather sources and parsers directly against the server and checks the data they
 * build. assertFilled and assertDayAndNight hold what every full reply must contain: fresh data,
 * forecasts, air quality, and local times derived from offsets. Tests that wait on asynchronous
 * SDK work poll for at most 500 rounds of 20 ms. Each round idles the main looper so callbacks
 * posted there can run.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataSource;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CityWeather;
import unnamed.LocationInfo;
import unnamed.WeatherData;
import unnamed.WeatherParser;

/** Weather for a location (job 25): the sources in order, the air quality, and the parsers' fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class WeatherSourceTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        DataSdkTest.startSdk(app);
    }

    private static void assertFilled(WeatherData weather) {
        assertTrue(weather.fresh);
        // -999 is the value the XML check below expects for a missing id; a temperature equal to
        // it counts as unfilled.
        assertNotEquals(-999f, weather.current.temperature, 0f);
        assertFalse(weather.hours.isEmpty());
        assertFalse(weather.days.isEmpty());
        assertTrue(weather.days.get(0).day.maxTemperature >= weather.days.get(0).day.minTemperature);
        assertTrue(weather.current.airQuality.aqi > 0);
        // The local times: an hour's start, a day's sunrise and sunset.
        WeatherData.HourForecast hour = weather.hours.get(0);
        // Local times add the location's offset to the UTC instant; for UTC+3, an hour at
        // timestamp 0 starts at 10800000.
        assertEquals(hour.timestamp + hour.timeOffset, hour.startTime);
        WeatherData.DayForecast day = weather.days.get(0);
        assertEquals(day.sunriseMillis + day.timeOffset, day.nightEnd);
        assertEquals(day.sunsetMillis + day.timeOffset, day.nightStart);
    }

    /** Hours are day or night by the location's clock, as its sunrise and sunset are. */
    private static void assertDayAndNight(WeatherData weather) {
        WeatherData.DayForecast today = weather.days.get(0);
        for (WeatherData.HourForecast hour : weather.hours) {
            // String comparison orders the times correctly as long as they share one zero-padded
            // format, for example "07:00" < "12:00" < "18:30". An hour exactly at sunrise or
            // sunset counts as night, and the hour's text labels any failure.
            boolean light = hour.timeText.compareTo(today.sunrise) > 0 && hour.timeText.compareTo(today.sunset) < 0;
            assertEquals(hour.timeText, light, hour.daytime);
        }
    }

    @Test
    public void weatherForTwoPlacesComesFromTheJsonSourceAndTheXmlSourceWhenItFails() {
        LocationInfo sydney = DataSdkTest.place(app, "Sydney", -33.87, 151.21);
        WeatherData weather = WeatherDataSource.getSync(app, sydney, null);
        assertFilled(weather);
        // The JSON source fills in a positive location id.
        assertTrue("the JSON source names the location", weather.locationCache.id > 0);
        assertDayAndNight(weather);

        // The JSON base URL now answers 503, so the next request is served by the XML source.
        server.answerBadly(WeatherDataSource.AMBER_WEATHER_DATA_BASE_URL);
        weather = WeatherDataSource.getSync(app, DataSdkTest.place(app, "Reykjavik", 64.15, -21.94), null);
        assertFilled(weather);
        assertEquals("the XML source has no location id", -999, weather.locationCache.id);
        // Its hours are given as "h a": "12 AM" is midnight, an hour after 11 PM.
        for (int i = 1; i < weather.hours.size(); i++) {
            // Consecutive hours must sit exactly 3600000 ms apart, so a misread "12 AM" breaks the
            // step.
            assertEquals(weather.hours.get(i).timeText, 3600000, weather.hours.get(i).timestamp - weather.hours.get(i - 1).timestamp);
        }
        // It gives no moon times, which a 12-hour clock shows as none.
        SDKContext.getInstance().getWeatherConfig().setClock24Unit(WeatherDataUnitManager.CLOCK_12);
        // On a 12-hour clock, a day without moon times gives null rather than a text.
        assertNull(weather.days.get(0).getMoonriseText(app));
        // Its UV index may come as a word.
        weather.current.uvIndex = "Extreme";
        // The word "Extreme" reads as the index 12.
        assertEquals("12", weather.current.getUvIndex(app));
    }

    @Test
    public void aCityAddedWithWeatherIsStoredWithItAndRefreshedThroughTheManager() throws Exception {
        CityWeatherManager manager = CityWeatherManager.getInstance();
        // The true argument fetches the weather as the city is added; passing false adds a city
        // without it.
        CityWeather added = manager.addCityWeatherSync(DataSdkTest.place(app, "Nairobi", -1.29, 36.82), true);
        assertFilled(added.weatherData);
        // Read back from the store, the hours keep the location's clock (UTC+3).
        assertDayAndNight(added.weatherData);
        // One-element arrays let the callback lambda write its result where the test can read it.
        final int[] code = {0};
        final CityWeather[] refreshed = {null};
        manager.updateCityWeather(added, true, (context, result, city, extra) -> {
            code[0] = result;
            refreshed[0] = city;
        });
        // Polls for up to 500 rounds of 20 ms, about 10 s, and stops as soon as the callback sets
        // a non-zero code.
        for (int i = 0; i < 500 && code[0] == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The refresh reports -1 and hands back the refreshed city.
        assertEquals(-1, code[0]);
        assertFilled(refreshed[0].weatherData);
        // Reading back by id checks the stored copy, not the object in hand.
        assertTrue("the location id of the reply is kept", manager.getCityWeathersByIdSync(added.cityId).location.cache.id > 0);
    }

    @Test
    public void initLocatesTheDeviceThenRefreshesStaleCities() throws Exception {
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather kept = manager.addCityWeatherSync(DataSdkTest.place(app, "Lima", -12.05, -77.04));
        final List<Integer> progress = new ArrayList<>();
        // The init listener records each progress code in the order it arrives.
        SDKContext.getInstance().init((context, code, data, extra) -> progress.add(code));
        // Waits until two codes have arrived and Lima's stored weather is fresh, or until about 10
        // s pass.
        for (int i = 0; i < 500 && (progress.size() < 2 || !manager.getCityWeathersByIdSync(kept.cityId).weatherData.fresh); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two codes arrive, 774 then 775, and the located city now has coordinates.
        assertEquals(Arrays.asList(774, 775), progress);
        assertTrue(manager.getLocationCityWeatherSync().location.hasCoordinates());
        assertFilled(manager.getCityWeathersByIdSync(kept.cityId).weatherData);
    }

    @Test
    public void badRepliesGiveNoWeatherInsteadOfAnError() {
        LocationInfo here = DataSdkTest.place(app, "Here", 1, 1);
        // A reply missing fields, one with status "error", and a cut-off XML body each give null;
        // the XML case passes 1 as the third argument.
        assertNull(WeatherParser.parseForecast(app, here, 0, 0, "{\"d_id\":1,\"status\":\"ok\",\"cc\":{\"s\":\"dx\"}}"));
        assertNull(WeatherParser.parseForecast(app, here, 0, 0, "{\"d_id\":1,\"status\":\"error\"}"));
        assertNull(WeatherParser.parseForecast(app, here, 1, 0, "<weather><currentconditions><temperature>warm"));
        WeatherData weather = new WeatherData(app);
        // Air quality without data, or with a pollutant that is not a number, returns false
        // instead of throwing.
        assertFalse(WeatherParser.parseAirQuality(app, weather, "{\"status\":\"ok\"}"));
        assertFalse(WeatherParser.parseAirQuality(app, weather, "{\"status\":\"ok\",\"data\":{\"aqi\":3,\"detail_aqi\":{\"pm10\":\"n/a\"}}}"));
    }
}
