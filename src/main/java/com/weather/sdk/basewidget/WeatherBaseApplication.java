/*
 * Base application that sets up the weather SDK and its features for the whole app. SDKContext is
 * initialized in attachBaseContext, and onCreate then prepares the utility library, the network
 * manager with the device id, the sync manager, first-launch unit defaults, the pop manager, the
 * notification service when push is enabled, and the brief report callbacks. The application
 * itself serves as the PopConfig, whose pop-click hooks are empty here for subclasses to override.
 * The report callbacks open whichever activity class LifecycleHelper returns.
 */
package com.weather.sdk.basewidget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.utils.UtilLib;
import com.google.android.utils.language.LBaseApplication;
import com.weather.sdk.basewidget.service.NotificationService;
import com.weather.sdk.net.NetManager;
import com.weather.sdk.report.ReportManger;
import com.weather.sdk.weatherdata.core.SDKContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppCallbacks;
import unnamed.AppSettings;
import unnamed.DeviceIdentifier;
import unnamed.WeatherUnitDefault;
import unnamed.LifecycleHelper;
import unnamed.PopConfig;
import unnamed.PopManager;
import unnamed.ReportEventCallback;
import unnamed.ReportGuideEventCallback;
import unnamed.SDKSyncManager;
import unnamed.SettingsStore;
import unnamed.SyncConfig;

public abstract class WeatherBaseApplication extends LBaseApplication implements PopConfig {
    @Override
    @SuppressLint("MissingPermission")
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Running this before onCreate means the getInstance calls made from onCreate find an
        // initialized SDKContext.
        SDKContext.initialize(this, false);
    }

    /**
     * The screen that the app's notifications open.
     */
    public void setMainActivityClass(Class<?> mainActivityClass) {
        // Registers the class with LifecycleHelper but, unlike registerLifecycle, does not bind
        // it.
        LifecycleHelper.register(mainActivityClass);
    }

    /**
     * 注册生命周期监听，不需要使用不用调用
     *
     * @param lifecycleClass 自定义的生命周期监听类
     */
    public void registerLifecycle(Class lifecycleClass) {
        LifecycleHelper.register(lifecycleClass);
        LifecycleHelper.bind(this, this);
    }

    /**
     * 初始化天气默认单位
     */
    public void initWeatherUnits() {
        // Runs only while the open count is below 1. Later launches skip both the unit defaults
        // and the update interval.
        if (AppSettings.getOpenCount() < 1) {

            SDKContext.getInstance().setWeatherUnitDefault(new WeatherUnitDefault() {
                @Override
                public int getVersion(Context context) {
                    return 1;
                }

                @Override
                public String getSpeedUnit(Context context) {
                    return "mph";
                }

                @Override
                public String getClockUnit(Context context) {
                    return "24\u5c0f\u65f6\u5236";
                }

                @Override
                public String getPrecUnit(Context context) {
                    return "mm";
                }

                /**
                 * 温度单位
                 * @param context 上下文
                 * @return 温度单位
                 */
                @Override
                public String getTempUnit(Context context) {
                    return "\u2103";
                }

                @Override
                public String getPresUnit(Context context) {
                    return "kPa";
                }

                /**
                 * 距离公里/英里
                 * @param context 上下文
                 * @return 距离公里/英里
                 */
                @Override
                public String getDistanceUnit(Context context) {
                    return "Km";
                }
            });
            // 默认每3小时更新一次
            SDKContext.getInstance().getSDKConfig().setAutoUpdateWeatherConfig(this, AlarmManager.INTERVAL_HOUR * 3);
        }
    }

    public final void initSyncManager() {
        SDKContext.getInstance().setSDKSyncManager(new SDKSyncManager() {
            @Override
            public List<SyncConfig> getSyncConfigs(Context context) {
                // The list is always empty; getSyncConfig returns a single config built from this
                // package name.
                return new ArrayList<>();
            }

            @Override
            public SyncConfig getSyncConfig(Context context) {
                return new SyncConfig(context.getPackageName());
            }
        });
        //检查SDK是否已设置为自动更新内容，未设置则进行更新
        if (!SettingsStore.isAutoUpdateEnabled()) {
            SDKContext.getInstance().startAutoUpdate();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UtilLib.d(this);

        // The network manager is set up with the device id before initSyncManager, which may start
        // automatic updates.
        NetManager.getInstance().init(this, DeviceIdentifier.getDeviceId(this));

        initSyncManager();

        initWeatherUnits();

        // The pop-ups and the notification taps call back into the application.
        PopManager.getInstance().init(this, this);
        // The notification service starts only when LifecycleHelper reports push notifications as
        // enabled.
        if (LifecycleHelper.isPushNotificationEnabled(this)) {
            NotificationService.startNotificationService(this);
        }
        initBriefReport();
    }

    /**
     * The morning and evening brief report: shown in its slot when the app comes to the front.
     * Back closes it; its detail button and its guide's settings button open the main screen,
     * where the drawer's report switches are.
     */
    public final void initBriefReport() {
        ReportManger.getInitializer(this).setEventCallback(new ReportEventCallback() {
            @Override
            public void onBackPressed(Activity activity, int rawType, int type) {
                // Finishes only the report activity, without opening anything else.
                activity.finish();
            }

            @Override
            public void onDetailClick(Activity activity, int rawType, int type) {
                openMain(activity);
            }
        }).setGuideEventCallback(new ReportGuideEventCallback() {
            @Override
            public void onSettingsClicked(Activity activity, int reportType, int nextReportDays) {
                openMain(activity);
            }
        }).finish();
    }

    private static void openMain(Activity activity) {
        // With CLEAR_TOP and SINGLE_TOP, a main activity already in the task keeps its instance:
        // the activities above it are finished, and it receives the intent through onNewIntent.
        activity.startActivity(new Intent(activity, LifecycleHelper.getActivityClass())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * These PopConfig hooks do nothing here; subclasses override the ones they handle.
     */
    @Override
    public void onHourlyChangeClick(Context context, String actionId) {

    }

    @Override
    public void onAqiPopClick(Context context, String actionId) {

    }

    @Override
    public void onWarningPopClick(Context context, String actionId, boolean isFailed) {

    }

    @Override
    public void onTempChangeClick(Context context, String actionId) {

    }
}
