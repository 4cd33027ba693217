/*
 * Drives the morning and evening brief report: the report screen, its guide dialog, the
 * subscriptions kept by ReportManger, and the return to the front that opens either one. Time is
 * steered by shifting the default time zone, not the clock. at() picks a fixed offset that makes
 * now fall on a chosen weekday and hour, which the report code reads to choose a slot and a
 * layout. waitFor, click and the idle calls pump the main looper so that posted work and delayed
 * reveals run. Subscriptions set in a test carry into its later steps, so the order of steps
 * matters; the zone is restored after each test.
 */
package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PathMeasure;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.app.base.activity.WeatherMainActivity;
import com.weather.sdk.report.BriefReportGuideDialog;
import com.weather.sdk.report.BriefReportMainActivity;
import com.weather.sdk.report.BriefReportTrendView;
import com.weather.sdk.report.ReportManger;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.CityWeather;
import unnamed.WeatherData;

/** The morning and evening brief report and its guide (job 17). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Rule
    public WeatherServerRule server = new WeatherServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved before any call to at(), so restoreZone puts the real zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the device's time zone so that now falls on this weekday at this hour. */
    static void at(int dayOfWeek, int hour) {
        // UTC first, so the fields read next are UTC fields and the offset worked out is an offset
        // from UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Calendar now = Calendar.getInstance();
        // Days ahead to the wanted weekday, 0 to 6; the +7 keeps the left operand non-negative
        // before %. Example: now Friday (6), wanted Wednesday (4): (4 - 6 + 7) % 7 = 5.
        long days = (dayOfWeek - now.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        // Minutes are left alone and only the hour moves, which never leaves the target day.
        // Example: at 15:40 UTC with hour 8, this gives 5 days minus 7 hours, an offset of 113
        // hours.
        long offset = TimeUnit.DAYS.toMillis(days) + TimeUnit.HOURS.toMillis(hour - now.get(Calendar.HOUR_OF_DAY));
        // At most 6 days and 23 hours, about 6.0e8 ms, which fits in an int; SimpleTimeZone here
        // has no daylight saving, so the offset stays fixed.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "report"));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds; sleeping first lets background work post
        // its result before the idle runs it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void subscribedMorningReportOpensOnStartWithTodaysForecast() throws Exception {
        at(Calendar.WEDNESDAY, 8);
        // Subscribes to the morning slot before launch, so the start at 8 on a Wednesday opens the
        // report itself.
        ReportManger.openMorningBriefReport(app);
        Activity main = AppStart.launch(38.72, -9.14);
        CompoundButton morningSwitch = main.findViewById(R.id.sc_morning_report);
        assertTrue("the drawer shows the subscription", morningSwitch.isChecked());
        Intent report = shadowOf(app).getNextStartedActivity();
        // Other screens can be started before the report, so intents are skipped until the
        // report's own; if it never started, this ends at null and assertOpens fails.
        while (report != null && !new ComponentName(app, BriefReportMainActivity.class).equals(report.getComponent())) {
            report = shadowOf(app).getNextStartedActivity();
        }
        assertOpens(BriefReportMainActivity.class, 0, report);
        BriefReportMainActivity activity = Robolectric.buildActivity(BriefReportMainActivity.class, report).setup().get();
        // The location is filled in asynchronously, and the other fields are read only after it
        // appears.
        waitFor(() -> activity.mTvLocation.getText().length() > 0);
        CityWeather city = CityWeatherManager.getInstance().getCurrentCityWeatherSync();
        assertEquals(city.location.name, activity.mTvLocation.getText().toString());
        assertEquals("Today's weather", activity.mTvReportType.getText().toString());
        assertEquals(city.weatherData.days.get(0).day.getMaxTemperature(app) + "°", activity.tvTempHigh.getText().toString());
        // The temperature block starts hidden and must be visible after 2.5 seconds of looper
        // time.
        assertEquals(View.GONE, activity.llTempLayout.getVisibility());
        assertTrue(activity.quoteTv.isShown() && activity.quoteTv.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.llTempLayout.getVisibility());
        // The detail button must close the report and open the main screen.
        click(activity.mTvDetail);
        assertTrue(activity.isFinishing());
        assertEquals(WeatherMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Clearing the switch in the drawer must clear the subscription.
        morningSwitch.setChecked(false);
        assertFalse("the drawer's switch unsubscribes", ReportManger.isMorningReportOpen(app));
    }

    /** A report opened for this slot at this weekday and hour, its forecast shown. */
    private BriefReportMainActivity openReport(int dayOfWeek, int hour, int slot) throws Exception {
        // Set before the activity is built, so it already sees the new weekday and hour when it is
        // created.
        at(dayOfWeek, hour);
        BriefReportMainActivity activity = Robolectric.buildActivity(BriefReportMainActivity.class,
                new Intent(app, BriefReportMainActivity.class).putExtra("report_type", slot)).setup().get();
        waitFor(() -> activity.mTvLocation.getText().length() > 0);
        return activity;
    }

    private WeatherData addCurrentCity() {
        CityWeatherManager manager = CityWeatherManager.getInstance();
        CityWeather city = manager.addCityWeatherSync(DataSdkTest.place(app, "Lisbon", 38.72, -9.14), true);
        manager.setCurrentCityWeatherSync(city);
        return city.weatherData;
    }

    @Test
    public void theFormFollowsTheSlotAndTheWeekday() throws Exception {
        WeatherData weather = addCurrentCity();
        // Monday evening gives tomorrow's forecast, taken from day index 1; the multi-day row does
        // not exist in this form, so its view is null.
        BriefReportMainActivity monday = openReport(Calendar.MONDAY, 20, 1);
        assertEquals("Tomorrow's forecast", monday.mTvReportType.getText().toString());
        assertEquals(weather.days.get(1).day.getMinTemperature(app) + "°", monday.tvTempLow.getText().toString());
        assertNull(monday.tvReportDay1Temp);

        // On a Sunday morning the form is still today's weather.
        BriefReportMainActivity sunday = openReport(Calendar.SUNDAY, 8, 0);
        assertEquals("Today's weather", sunday.mTvReportType.getText().toString());

        // Friday evening switches to the weekend form, which has no single high temperature; the
        // day row shows "/" until its data arrives.
        BriefReportMainActivity friday = openReport(Calendar.FRIDAY, 20, 1);
        assertEquals("Weekend forecast", friday.mTvReportType.getText().toString());
        assertNull(friday.tvTempHigh);
        assertEquals("Tomorrow", friday.tvReportDay1Date.getText().toString());
        assertEquals("/", friday.tvReportDay1Temp.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        assertTrue(friday.tvReportDay1Temp.getText().toString().matches("-?\\d+°/-?\\d+°"));
        // The weekend form hides its progress bar as GONE, while the week form below leaves it
        // INVISIBLE.
        assertEquals(View.GONE, friday.progressBar.getVisibility());


        // Fixes a 360 by 640 dp screen at xhdpi for the activities built after this, so the check
        // that the buttons fit has a known size.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        // Sunday evening gives the week form, whose trend view must have its data ready for 7
        // days.
        BriefReportMainActivity week = openReport(Calendar.SUNDAY, 20, 1);
        assertEquals("Week forecast", week.mTvReportType.getText().toString());
        assertTrue(week.briefReportTrendView.dataReady);
        assertEquals(7, week.briefReportTrendView.dayCount);
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, week.progressBar.getVisibility());
        View root = week.getWindow().getDecorView();
        for (int id : new int[] {R.id.report_more_detail_tv, R.id.report_got_tv}) {
            View button = week.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // The top of the button in the window plus its height must not pass the bottom of the
            // decor view.
            assertTrue("on the screen", button.getHeight() > 0 && at[1] + button.getHeight() <= root.getHeight());
        }
        BriefReportTrendView trend = week.briefReportTrendView;
        // A 700 by 600 bitmap gives the view a fixed size to lay out and draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888));
        trend.layout(0, 0, 700, 600);
        trend.draw(canvas);
        float length = trend.pathLength;
        trend.draw(canvas);
        // A second draw must give the same path length; if each draw added to the old path, the
        // length would grow.
        assertEquals("the lines are drawn anew, not added to", length, trend.pathLength, 0.01f);
        // Lows that swing more than the highs: once revealed, the low line shows to its end.
        for (int i = 0; i < weather.days.size(); i++) {
            weather.days.get(i).day.maxTemperature = 20;
            weather.days.get(i).day.minTemperature = i % 2 == 0 ? 0 : 15;
        }
        trend.setData(weather);
        trend.draw(canvas);
        assertTrue(trend.pathLength > 0);
        // The length measured for the dash must be at least the whole low line, or its end would
        // stay hidden.
        assertTrue("the dash covers the low line", new PathMeasure(trend.lowPath, false).getLength() <= trend.pathLength);

        click(week.findViewById(R.id.report_got_tv));
        assertTrue(week.isFinishing());

        // Saturday morning uses the weekend form with today as its first day.
        BriefReportMainActivity saturday = openReport(Calendar.SATURDAY, 8, 0);
        assertEquals("Today", saturday.tvReportDay1Date.getText().toString());
    }

    /** The app leaves the front and comes back; what that opened, if anything. */
    private Intent backToFront(ActivityController<Activity> front) {
        // Pause and stop send the app to the back; restart and resume bring it to the front again.
        front.pause().stop();
        front.restart().resume();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, int slot, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // -1 is the default when the extra is missing, so an intent without a slot fails for both
        // slots.
        assertEquals(slot, intent.getIntExtra("report_type", -1));
    }

    @Test
    public void theAppsReturnToTheFrontOpensASubscribedSlotsReportOnceADayAndAnOtherSlotsGuideOnce() {
        at(Calendar.WEDNESDAY, 14);
        ActivityController<Activity> front = Robolectric.buildActivity(Activity.class).setup();
        // At 14:00 neither slot applies, so starting the activity opens nothing.
        assertNull("between the slots", shadowOf(app).getNextStartedActivity());

        at(Calendar.WEDNESDAY, 8);
        // Without a subscription the morning slot shows its guide once; the next return opens
        // nothing.
        assertOpens(BriefReportGuideDialog.class, 0, backToFront(front));
        assertNull(backToFront(front));

        ReportManger.openMorningBriefReport(app);
        // Once subscribed, the report opens once in that day and again on the next day.
        assertOpens(BriefReportMainActivity.class, 0, backToFront(front));
        assertNull(backToFront(front));
        at(Calendar.THURSDAY, 8);
        assertOpens(BriefReportMainActivity.class, 0, backToFront(front));

        ReportManger.closeMorningBriefReport(app);
        at(Calendar.FRIDAY, 8);
        // After unsubscribing, and with the morning guide already shown, a Friday morning opens
        // nothing.
        assertNull(backToFront(front));

        at(Calendar.FRIDAY, 20);
        // The evening slot's guide is tracked apart from the morning one, so it still opens.
        assertOpens(BriefReportGuideDialog.class, 1, backToFront(front));
    }

    private static void click(View view) {
        view.performClick();
        // Idles after the click so that work the click posts has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReportsCheckBoxBackAndHome() throws Exception {
        addCurrentCity();
        ReportManger.openEveningBriefReport(app);
        BriefReportMainActivity evening = openReport(Calendar.TUESDAY, 20, 1);
        // With the evening slot already subscribed, the tick box is hidden.
        assertEquals("subscribed: nothing to tick", View.INVISIBLE, evening.mCtvWeatherReport.getVisibility());
        // The system's dialog-closing broadcast with reason homekey stands for the Home key and
        // must finish the report.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(evening.isFinishing());

        BriefReportMainActivity morning = openReport(Calendar.TUESDAY, 8, 0);
        assertEquals(View.VISIBLE, morning.mCtvWeatherReport.getVisibility());
        // Each click flips the morning subscription along with the box, and the evening
        // subscription is left alone.
        click(morning.mCtvWeatherReport);
        assertFalse(morning.mCtvWeatherReport.isChecked());
        assertFalse(ReportManger.isMorningReportOpen(app));
        click(morning.mCtvWeatherReport);
        assertTrue(morning.mCtvWeatherReport.isChecked());
        assertTrue(ReportManger.isMorningReportOpen(app));
        assertTrue("the evening slot is apart", ReportManger.isEveningReportOpen(app));
        morning.onBackPressed();
        assertTrue(morning.isFinishing());
    }

    @Test
    public void theGuidesButtons() {
        at(Calendar.TUESDAY, 20);
        ActivityController<BriefReportGuideDialog> leaving = guide(1);
        // Slot 1 shows the night text of the guide.
        assertEquals(app.getString(R.string.brief_report_guide_night_content), leaving.get().mContent.getText().toString());
        // Stopping the guide as the app leaves the front must finish it.
        leaving.pause().stop();
        assertTrue("the app left the front", leaving.get().isFinishing());
        leaving.destroy();

        BriefReportGuideDialog evening = guide(1).get();
        // Settings opens the main screen but keeps the guide open.
        click(evening.mSettings);
        assertFalse(evening.isFinishing());
        assertEquals(WeatherMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The check button subscribes the evening slot and closes the guide.
        click(evening.mCheck);
        assertTrue(evening.isFinishing());
        assertTrue(ReportManger.isEveningReportOpen(app));

        BriefReportGuideDialog morning = guide(0).get();
        // Close dismisses the guide without subscribing.
        click(morning.mClose);
        assertTrue(morning.isFinishing());
        assertFalse(ReportManger.isMorningReportOpen(app));
    }

    private ActivityController<BriefReportGuideDialog> guide(int slot) {
        return Robolectric.buildActivity(BriefReportGuideDialog.class,
                new Intent(app, BriefReportGuideDialog.class).putExtra("report_type", slot)).setup();
    }
}
