package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.utils.UtilLib;
import com.weather.sdk.report.BriefReportMainActivity;
import com.weather.sdk.report.ReportManger;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CityWeather;
import unnamed.ReportEventCallback;
import unnamed.WeatherData;

/** The morning and evening brief report and its guide (job 17). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        DataSdkTest.startSdk(app);
        UtilLib.d(app);
        ReportManger.getInitializer(app).setEventCallback(new ReportEventCallback() {
            @Override
            public void onBackPressed(Activity activity, int rawType, int type) {
                activity.finish();
            }
        }).finish();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the device's time zone so that now falls on this weekday at this hour. */
    static void at(int dayOfWeek, int hour) {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Calendar now = Calendar.getInstance();
        long days = (dayOfWeek - now.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        long offset = TimeUnit.DAYS.toMillis(days) + TimeUnit.HOURS.toMillis(hour - now.get(Calendar.HOUR_OF_DAY));
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "report"));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void subscribedMorningReportOpensOnStartWithTodaysForecast() throws Exception {
        at(Calendar.WEDNESDAY, 8);
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather city = manager.addCityWeatherSync(DataSdkTest.place(app, "Lisbon", 38.72, -9.14), true);
        manager.setCurrentCityWeatherSync(city);
        ReportManger.openMorningBriefReport(app);

        Robolectric.buildActivity(Activity.class).setup();
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(BriefReportMainActivity.class.getName(), report.getComponent().getClassName());
        BriefReportMainActivity activity = Robolectric.buildActivity(BriefReportMainActivity.class, report).setup().get();
        waitFor(() -> activity.mTvLocation.getText().length() > 0);
        assertEquals("Lisbon", activity.mTvLocation.getText().toString());
        assertEquals("Today's weather", activity.mTvReportType.getText().toString());
        WeatherData.DayForecast today = manager.getCurrentCityWeatherSync().weatherData.days.get(0);
        assertEquals(today.day.getMaxTemperature(app) + "°", activity.tvTempHigh.getText().toString());
        assertEquals(View.GONE, activity.llTempLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.llTempLayout.getVisibility());
        activity.mTvGotIt.performClick();
        assertTrue(activity.isFinishing());
    }
}
