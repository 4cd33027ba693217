package com.mobiledev.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.google.android.utils.UtilLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppSettings;
import unnamed.DensityUtil;
import unnamed.SettingsStore;

/** The shared UI foundation: dp conversion and settings that one caller writes and another reads. */
@RunWith(RobolectricTestRunner.class)
public class UiBaseTest {
    private Application app;

    @Before
    public void startLibrary() {
        app = RuntimeEnvironment.getApplication();
        UtilLib.d(app);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpConvertsAtTheScreenDensity() {
        assertEquals(20, DensityUtil.dpToPx(10));
        assertEquals(5, DensityUtil.dpToPx(2.4f));
    }

    @Test
    public void settingsWrittenByOneCallerAreReadByAnother() {
        // The first launch is known by the open count that the main screen records.
        assertEquals(0, AppSettings.getOpenCount());
        AppSettings.recordAppOpen();
        assertEquals(1, AppSettings.getOpenCount());
        // Auto-update: saved when the first-run flow ends, checked at the next start.
        assertFalse(SettingsStore.isAutoUpdateEnabled());
        SettingsStore.saveAutoUpdateTime();
        assertTrue(SettingsStore.isAutoUpdateEnabled());
    }

    @Test
    public void widgetClockFollowsTheDeviceUntilChosenForIt() {
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertFalse(SettingsStore.is24HourFormat(0));
        SettingsStore.setTimeFormatCustomized(0, true);
        SettingsStore.set24HourFormat(true, 0);
        assertTrue(SettingsStore.is24HourFormat(0));
    }
}
