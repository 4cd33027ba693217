package com.weather.sdk.basewidget.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.utils.MyUtils;
import com.google.android.utils.iap.PremiumManager;
import com.google.android.utils.language.LBaseService;
import com.weather.sdk.basewidget.otheractivity.WeatherWarnActivity;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppSettings;
import unnamed.SettingsStore;
import unnamed.AqiInfo;
import unnamed.AqiLevels;
import unnamed.CityAlertNotifier;
import unnamed.CityWeather;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.LifecycleHelper;
import unnamed.LocationInfo;
import unnamed.NotificationIcons;
import unnamed.Placeholders;
import unnamed.PopData;
import unnamed.PopManager;
import unnamed.ResultCallback;
import unnamed.ScreenUtils;
import unnamed.StringIds;
import unnamed.TempChangeNotifier;
import unnamed.TickerManager;
import unnamed.ViewIdentifiers;
import unnamed.WeatherData;
import unnamed.WeatherPushNotifier;
import unnamed.WeatherRefreshTask;
import unnamed.WeatherWidgetRenderer;

/**
 * Foreground service that keeps the ongoing weather notification (id 849) in step with the current
 * city's weather. It also posts AQI and severe-warning notifications as city weather changes, and
 * runs a one-minute ticker for temperature-change and weather pushes.
 */
public class NotificationService extends LBaseService implements CityWeatherManager.CityWeatherObserver {

    /** Single reused RemoteViews for the minimal foreground. */
    public RemoteViews noDataViews;
    /** Single reused RemoteViews for the detailed foreground (init once). */
    public RemoteViews normalViews;
    /** Single reused RemoteViews for the big detailed foreground (init once). */
    public RemoteViews bigNormalViews;
    /** app context */
    public Context appContext;
    /** Current city's weather data */
    public CityWeather currentWeather;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        SDKContext.getInstance().getCityWeatherManager().registerCityWeatherObserver(appContext, this);
        // The task keeps only a weak reference, so it does not keep the service alive.
        TickerManager.getInstance(this).register(this, new RefreshCallback(this, this));
    }

    @Override
    public void onDestroy() {
        SDKContext.getInstance().getCityWeatherManager().unregisterCityWeatherObserver(this, this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Posting before fetching means every start calls startForeground at once, showing the
        // no-data layout until weather is available.
        refreshNotification();
        fetchCurrentWeather();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCityWeatherAdded(Context context, List<CityWeather> existed, int index, CityWeather added) {
        // The alert checks run when a city's weather is updated (onCityWeatherUpdated).
    }

    @Override
    public void onCityWeatherDeleted(Context context, List<CityWeather> existed, int index, CityWeather deleted) {
        // Ignore
    }

    @Override
    public boolean canDeleteCityWeather(Context context, CityWeather cityWeather) {
        // Returns true only for valid, available weather with coordinates while alerts are not
        // suppressed, and then only after posting the warning notification; otherwise returns
        // false.
        if (cityWeather == null || !cityWeather.weatherData.fresh ||
                !cityWeather.location.hasCoordinates() || !cityWeather.isValid()
                || AppSettings.isAlertSuppressed()) {
            return false;
        }

        showWarningNotification(cityWeather);
        return true;
    }

    /**
     * Called when the current CityWeather is updated
     */
    @Override
    public void onCityWeatherUpdated(Context context, List<CityWeather> existed, int index, int referrer, CityWeather updated) {
        // Updates without coordinates or usable data are dropped, so currentWeather keeps the last
        // complete city.
        if (updated == null || !updated.isValid()) return;

        LocationInfo location = updated.location;
        if (location == null || !location.hasCoordinates()) return;

        WeatherData weather = updated.weatherData;
        if (weather == null || !weather.fresh) return;

        CityAlertNotifier.notifyAlert(context, updated);
        checkAqiAlert(context, updated);
        // Any city's update is checked for alerts; the notification shows the current city.
        if (!updated.current) return;

        // Set before refreshing because refreshNotification reads this field.
        currentWeather = updated;

        refreshNotification();
        WeatherWidgetRenderer.updateWidgets(context);
    }

    // ---------------------------------------------------------------------------------------------
    // notification
    // ---------------------------------------------------------------------------------------------

    /**
     * Returns a SimpleDateFormat configured with the user's hour-format preference (24h or 12h AM/PM).
     * Used across all notification layouts for timestamp display.
     */
    public final SimpleDateFormat getTimeFormat() {
        // A new instance on each call avoids sharing a SimpleDateFormat. Locale.US keeps the AM/PM
        // marker in Latin text. For example, 14:05 shows as "14:05" or "02:05PM".
        boolean is24h = SDKContext.getInstance().getWeatherConfig().isClock24Unit();
        return is24h ? new SimpleDateFormat("HH:mm", Locale.US)
                : new SimpleDateFormat("hh:mma", Locale.US);
    }

    /**
     * Fills the current weather and the forecast cards in the large notification layout.
     * Reads the 2nd and 3rd forecast days (skipping today's index 0) and binds their
     * low/high temperature and weather icon, plus the right day's name.
     * Also sets a click PendingIntent on the more-detail area to open the app's main screen.
     */
    public final void fillForecast(Context context, RemoteViews remoteViews, CityWeather weather) {
        // Current weather is filled first, so it still shows when the forecast is too short.
        fillCurrentWeather(context, remoteViews, weather);
        List<WeatherData.DayForecast> forecastList = weather.weatherData.days;
        // Indexes 1 and 2 are read below, so at least three days are needed. With fewer, the
        // forecast cards keep whatever they last showed. Temperatures render like "12°/20°".
        if (forecastList == null || forecastList.size() < 3) return;

        // Next 2 days forecast (index 1..2)
        remoteViews.setTextViewText(
                ViewIdentifiers.tv_left_day_low_high_temp,
                forecastList.get(1).day.getMinTemperature(context) + "°"
                        + "/"
                        + forecastList.get(1).day.getMaxTemperature(context) + "°"
        );
        remoteViews.setImageViewResource(
                ViewIdentifiers.iv_left_day_icon,
                forecastList.get(1).day.getIconResource(context)
        );

        remoteViews.setTextViewText(
                ViewIdentifiers.tv_right_day_name,
                forecastList.get(2).dayName
        );
        remoteViews.setTextViewText(
                ViewIdentifiers.tv_right_day_low_high_temp,
                forecastList.get(2).day.getMinTemperature(context) + "°"
                        + "/"
                        + forecastList.get(2).day.getMaxTemperature(context) + "°"
        );
        remoteViews.setImageViewResource(
                ViewIdentifiers.iv_right_day_icon,
                forecastList.get(2).day.getIconResource(context)
        );

        // Opens main UI when the more-detail area is tapped
        Intent intent = new Intent("com.weather.sdk.basewidget.notification.start.main");
        intent.setPackage(getPackageName());
        intent.putExtra("referrer", "force_notification");
        // Request code 996 keeps this PendingIntent apart from the root one (997).
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching one.
        PendingIntent ping = PendingIntent.getActivity(context, 996, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(ViewIdentifiers.ll_notification_more_detail, ping);
    }

    /**
     * Fills the current-weather views shared by both the normal and big normal notification layouts.
     * Binds current temperature, high/low° values, today's weather summary, address,
     * update time, and current weather icon.
     */
    public final void fillCurrentWeather(Context context, RemoteViews remoteViews, CityWeather weather) {
        List<WeatherData.HourForecast> hourList = weather.weatherData.hours;
        // An empty hourly list stops here. A null list passes this check and is stopped by the
        // next one.
        if (hourList != null && hourList.size() == 0) return;

        List<WeatherData.HourForecast> hourForecastList = weather.weatherData.hours;
        List<WeatherData.DayForecast> dayForecastList = weather.weatherData.days;
        if (hourForecastList == null || dayForecastList == null || dayForecastList.size() == 0) return;

        // Index 0 of both lists is the current hour and today.
        WeatherData.HourForecast currentHour = weather.weatherData.hours.get(0);
        WeatherData.DayForecast today = weather.weatherData.days.get(0);

        WeatherData.DayPart day = today.day;
        WeatherData.DayPart night = today.night;

        // -999 marks a missing temperature. The same value is passed for the icon when no
        // temperature is known.
        int currentTemp = weather.weatherData.current.getTemperature(this);
        // Fall back to the first hour's temperature when the current one is missing (-999)
        if (currentTemp == Placeholders.UNKNOWN_VALUE) {
            currentTemp = currentHour.getTemperature(context);
        }

        remoteViews.setTextViewText(
                ViewIdentifiers.tv_temp,
                currentTemp + "°"
        );

        // High and low span both day and night parts. For example, day 20/12 and night 15/9 give
        // high 20 and low 9.
        int highTemp = Math.max(day.getMaxTemperature(context), night.getMaxTemperature(context));
        int lowTemp = day.getMinTemperature(context) < night.getMinTemperature(context)
                ? day.getMinTemperature(context)
                : night.getMinTemperature(context);

        remoteViews.setTextViewText(ViewIdentifiers.tv_high, highTemp + "°");
        remoteViews.setTextViewText(ViewIdentifiers.tv_low, lowTemp + "°");

        remoteViews.setTextViewText(
                ViewIdentifiers.tv_text,
                weather.weatherData.current.getConditionText(context)
        );

        remoteViews.setTextViewText(
                ViewIdentifiers.tv_address,
                weather.location.shortName
        );

        remoteViews.setTextViewText(
                ViewIdentifiers.tv_time,
                getTimeFormat().format(new Date(weather.weatherData.updateTime))
        );

        remoteViews.setImageViewResource(
                ViewIdentifiers.iv_icon,
                weather.weatherData.current.getDefaultIconResource(context)
        );
    }

    /**
     * Sets the root click PendingIntent on the given RemoteViews, which opens the main activity.
     */
    public final void bindRootClick(RemoteViews remoteViews, Context context) {
        Intent forecastIntent = new Intent(context, LifecycleHelper.getActivityClass());
        forecastIntent.putExtra("referrer", "force_notification");
        forecastIntent.putExtra("extra_from_notification_data", "extra_from_notification_store");

        Intent rootIntent = new Intent(context, LifecycleHelper.getActivityClass());
        rootIntent.putExtra("referrer", "force_notification");

        // Request code 997 keeps this apart from the more-detail PendingIntent (996).
        PendingIntent rootPing = PendingIntent.getActivity(context, 997, rootIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(ViewIdentifiers.ll_root, rootPing);
    }

    /**
     * Determines whether the current time falls within the daytime window (7:00 – 19:59).
     * Used to select the appropriate warning notification channel (day vs. night).
     */
    public final boolean isDaytime() {
        // Hours 7 through 19 count as day, so 19:59 is day and 20:00 is night.
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return now >= 7 && now < 20;
    }

    /**
     * Posts the foreground notification for the given RemoteViews without a temperature for the icon.
     * Convenience wrapper around startForegroundNotification.
     */
    public final void showDefaultForeground(Context context, RemoteViews contentViews, RemoteViews bigContentViews) {
        // -999 is the no-temperature value used throughout this class.
        startForegroundNotification(context, contentViews, bigContentViews, Placeholders.UNKNOWN_VALUE);
    }

    /**
     * Builds and starts the ongoing foreground notification (id=849) using the provided RemoteViews,
     * optionally attaching a big-view layout, and uses the given temperature to pick the status-bar icon.
     */
    public final void startForegroundNotification(Context context, RemoteViews remoteViews, RemoteViews bigRemoteViews, int temperature) {
        NotificationCompat.Builder builder = MyUtils.getNotificationBuilder(context, "0x8881");

        builder.setSmallIcon(NotificationIcons.getIcon(temperature));
        builder.setContent(remoteViews);
        builder.setCustomBigContentView(bigRemoteViews);
        builder.setAutoCancel(false);
        // Ongoing and not auto-cancelled, so the user cannot swipe it away and tapping it leaves
        // it in place.
        builder.setOngoing(true);
        if (bigRemoteViews != null) {
            builder.setCustomBigContentView(bigRemoteViews);
        }

        Notification notification = builder.build();

        // A fixed id means each call updates the same foreground notification rather than adding
        // another.
        startForeground(849, notification);
    }

    /**
     * Renders the normal (non-failure) notification with current weather and forecast.
     * Fills both the small (normal) and large (bigNormal) RemoteViews, binds click actions,
     * determines the status-bar icon from current temperature, and posts the foreground notification.
     */
    public final void showWeatherNotification(Context context, SDKContext sdkContext, CityWeather weather) {
        // Each layout is created once and reused; every refresh overwrites its views.
        if (normalViews == null || bigNormalViews == null) {
            if (normalViews == null) {
                normalViews = new RemoteViews(context.getPackageName(), LayoutIds._ui_notification_normal_layout);
            }
            if (bigNormalViews == null) {
                bigNormalViews = new RemoteViews(context.getPackageName(), LayoutIds._ui_notification_big_normal_layout);
            }
        }
        fillCurrentWeather(context, normalViews, weather);
        fillForecast(context, bigNormalViews, weather);
        bindRootClick(normalViews, context);
        bindRootClick(bigNormalViews, context);
        // Prefer current temp for icon; fallback to first hour temp if missing
        int currentTemp = weather.weatherData.current.getTemperature(this);
        List<WeatherData.HourForecast> hourForecastList = weather.weatherData.hours;
        int firstHourTemp = (hourForecastList != null && hourForecastList.size() > 0)
                ? weather.weatherData.hours.get(0).getTemperature(this)
                : Placeholders.UNKNOWN_VALUE;
        // For example, current -999 with a first hour of 18 gives 18; with no hours, -999.
        int iconTemp = (currentTemp == Placeholders.UNKNOWN_VALUE) ? firstHourTemp : currentTemp;
        startForegroundNotification(context, normalViews, bigNormalViews, iconTemp);
    }

    /**
     * Posts an AQI notification only when the level is above 2 and higher than the last level
     * stored for this city. For example, stored 2 and now 4 notifies; the next update at 4 does
     * not.
     */
    public final void checkAqiAlert(Context context, CityWeather weather) {
        if (!AppSettings.isAqiPushEnabled()) {
            return;
        }

        WeatherData.AirQuality air = weather.weatherData.current.airQuality; // Current air quality data
        AqiInfo aqiInfo = new AqiInfo();
        aqiInfo.category = AqiLevels.levelOf(air.aqi);
        aqiInfo.aqi = air.aqi;
        // Sub-details are copied only when AqiInfo already holds detail objects; otherwise they
        // stay as AqiInfo created them.
        if (aqiInfo.secondaryDetail != null && air.density != null) {
            aqiInfo.secondaryDetail.pm25 = air.density.pm25;
            aqiInfo.secondaryDetail.pm10 = air.density.pm10;
            aqiInfo.secondaryDetail.o3 = air.density.o3;
            aqiInfo.secondaryDetail.no2 = air.density.no2;
            aqiInfo.secondaryDetail.so2 = air.density.so2;
        }
        if (aqiInfo.primaryDetail != null && air.normal != null) {
            aqiInfo.primaryDetail.pm25 = air.normal.pm25;
            aqiInfo.primaryDetail.pm10 = air.normal.pm10;
            aqiInfo.primaryDetail.o3 = air.normal.o3;
            aqiInfo.primaryDetail.no2 = air.normal.no2;
            aqiInfo.primaryDetail.so2 = air.normal.so2;
        }
        aqiInfo.timestamp = air.updateTime;
        // The level comparison and the store run on the main looper. For premium users neither
        // runs, so the stored level is left unchanged.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (PremiumManager.isPremium()) {
                    return;
                }
                int currentLevel = AqiLevels.levelOf(aqiInfo.aqi);
                int lastLevel = AppSettings.getLastAqiLevel(weather.cityId);

                if (currentLevel > 2) {
                    if (currentLevel > lastLevel) {
                        if (MyUtils.isSimpleMode()) {
                            showAqiNotification(weather);
                            PopManager.getInstance().dismiss(PopManager.EventType.AQI);
                        } else {
                            showAqiNotification(weather);
                            PopManager.getInstance().requestShow(context, PopManager.EventType.AQI, aqiInfo);
                        }
                    }
                }
                // Stored even when nothing is posted, so a drop lowers the baseline. For example,
                // 4 then 3 then 4 notifies again on the second 4.
                AppSettings.setLastAqiLevel(weather.cityId, currentLevel);
            }
        });
    }

    /**
     * Posted under id 29474, which the receiver cancels on click. Both PendingIntents use request
     * code 29473 but differ in action, so they stay separate. Nothing is posted when the city has
     * notifications turned off.
     */
    public void showAqiNotification(CityWeather cw) {
        RemoteViews views = new RemoteViews(getPackageName(), LayoutIds.notification_aqi);
        Resources res = getResources();

        views.setTextViewText(
                ViewIdentifiers.notification_aqi_title,
                cw.location.shortName + " - " + res.getString(StringIds.aqi_alert_title)
        );

        views.setTextViewText(
                ViewIdentifiers.notification_aqi_time,
                ScreenUtils.formatTimestamp(System.currentTimeMillis())
        );

        views.setTextViewText(
                ViewIdentifiers.notification_aqi_desc,
                res.getString(AqiLevels.getDescriptionRes(cw.weatherData.current.airQuality.aqi))
        );

        views.setImageViewResource(
                ViewIdentifiers.notification_aqi_icon,
                AqiLevels.getIconRes(cw.weatherData.current.airQuality.aqi)
        );

        Intent clickIntent = new Intent("notification.action.aqi_click");
        clickIntent.setPackage(appContext.getPackageName());

        Intent deleteIntent = new Intent("notification.action.aqi_cancel");
        deleteIntent.setPackage(appContext.getPackageName());

        NotificationCompat.Builder builder = MyUtils.getNotificationBuilder(
                appContext,
                "0x8883"
        );
        builder.setSmallIcon(DrawableResourceIds.push_icon);
        builder.setContentIntent(
                PendingIntent.getBroadcast(appContext, 29473, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        );
        builder.setDeleteIntent(
                PendingIntent.getBroadcast(appContext, 29473, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        );

        builder.setContent(views);
        // Left to the receiver, which cancels the notification after handling the click.
        builder.setAutoCancel(false);
        builder.setPriority(0);

        Notification n = builder.build();


        NotificationManager nm =
                (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);

        if (nm != null && cw.notificationEnabled) {
            nm.notify(29474, n);
        }
    }

    /**
     * Renders the service-unavailable notification when weather data cannot be loaded.
     * Inflates the no-data layout lazily and starts a minimal foreground notification.
     */
    public final void showNoDataNotification(Context context) {
        // Created lazily once and reused on later no-data refreshes.
        if (noDataViews == null) {
            noDataViews = new RemoteViews(context.getPackageName(), LayoutIds._ui_notification_no_data_layout);
        }
        // A null big view leaves the notification without an expanded layout.
        showDefaultForeground(context, noDataViews, null);

    }

    /**
     * Refresh notification.
     */
    public void refreshNotification() {
        // Falls back to the no-data layout when any part is missing, so a foreground notification
        // is always posted.
        if (currentWeather != null
                && currentWeather.weatherData != null && currentWeather.weatherData.fresh
                && currentWeather.location != null && currentWeather.location.hasCoordinates()) {
            showWeatherNotification(appContext, SDKContext.getInstance(), currentWeather);
            return;
        }

        showNoDataNotification(appContext);
    }

    /**
     * Fetches the latest current-city weather data from SDKContext.
     * If currentWeather has already been set (from a previous fetch), this is a no-op.
     * On success, stores the result into currentWeather and triggers a notification refresh.
     * Retries on the next onStartCommand if the fetch fails or data is not yet valid.
     */
    public final void fetchCurrentWeather() {
        // Once any weather is held, later starts skip the fetch; updates then arrive through
        // onCityWeatherUpdated.
        if (currentWeather != null) return;
        SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeather(new ResultCallback<CityWeather>() {
            @Override
            public void onResult(Context context, int resultCode, CityWeather result, Bundle extras) {
                // Only result code -1 with complete data is accepted. Anything else leaves
                // currentWeather null, so the next start fetches again.
                if (resultCode != -1 || result == null ||
                        result.weatherData == null || !result.weatherData.fresh ||
                        result.location == null || !result.location.hasCoordinates()) {
                    return;
                }

                currentWeather = result;
                refreshNotification();
            }
        });
    }

    /**
     * Shows a severe weather warning notification for the given city when warning push is enabled.
     * During daytime the warning is posted on the day channel, otherwise on the night channel.
     */
    public final void showWarningNotification(CityWeather city) {
        if (!AppSettings.isWarningPushEnabled()) return;
        // Show severe weather warning notification
        WeatherData.Alert alert = city.weatherData.alert;
        // Only ever set to true here, never cleared.
        if (alert.active) {
            SettingsStore.setAlertPending(true);
        }
        RemoteViews cv = new RemoteViews(
                appContext.getPackageName(),
                LayoutIds._ui_notification_warning_layout
        );

        Intent warnIntent = new Intent(appContext, WeatherWarnActivity.class);
        warnIntent.putExtra("open_from_extra", "notification");


        Intent startMain = new Intent("com.weather.sdk.basewidget.notification.start.main");
        startMain.putExtra("referrer", "force_notification");
        startMain.setPackage(getPackageName());
        // getActivities puts the warning screen on top of the main screen, so going back from the
        // warning lands on the main UI.
        PendingIntent mainPing = PendingIntent.getActivities(appContext, 9998, new Intent[]{startMain, warnIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
        cv.setOnClickPendingIntent(
                ViewIdentifiers.rl_root,
                mainPing
        );
        cv.setTextViewText(
                ViewIdentifiers.tv_city,
                city.location.name
        );

        cv.setTextViewText(
                ViewIdentifiers.tv_time,
                getTimeFormat().format(new Date())
        );
        cv.setTextViewText(
                ViewIdentifiers.tv_warning_weather,
                alert.title
        );

         // Any other level leaves the layout's default warning image.
         switch (alert.severity) {
        case "Y":
            //  Yellow
            cv.setImageViewResource(
                    ViewIdentifiers.iv_warning,
                    DrawableResourceIds._ic_notify_warning_yellow
            );
            break;

        case "O":
            //  Orange
            cv.setImageViewResource(
                    ViewIdentifiers.iv_warning,
                    DrawableResourceIds._ic_notify_warning_orange
            );
            break;

        case "R":
            //  Red
            cv.setImageViewResource(
                    ViewIdentifiers.iv_warning,
                    DrawableResourceIds._ic_notify_warning_red
            );
            break;
    }
        NotificationCompat.Builder builder;
        boolean isDay = isDaytime();
        // Day and night warnings use different channels, and only day warnings also set
        // FLAG_SHOW_LIGHTS.
        if (isDay) {
            builder = MyUtils.getNotificationBuilder(
                    appContext,
                    "0x8887"
            );
        } else {
            builder = MyUtils.getNotificationBuilder(
                    appContext,
                    "0x9001"
            );
        }
        builder.setSmallIcon(DrawableResourceIds._ic_notification);
        builder.setContent(cv);
        builder.setAutoCancel(true);
        builder.build();
        Notification notification = builder.build();
        if (isDay) {
            notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS;
        }
        NotificationManager nm = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
        if (nm != null) {
            // A fixed id means a newer warning replaces the previous one.
            nm.notify(25378, notification);
        }
    }

    /**
     * Timed task for the weather refresh.
     * Runs every 60 seconds via TickerManager; checks temperature-change alerts and weather pushes,
     * runs the SDK's auto-update, then updates the foreground notification, or unregisters itself
     * once the service is gone.
     * Holds a weak reference to the service to avoid memory leaks.
     */
    public static class RefreshCallback extends TickerManager.TimedTask {
        /** weak reference */
        public WeakReference<NotificationService> serviceRef;

        public RefreshCallback(Context context, NotificationService service) {
            // Interval is 60 × 1000 ms, i.e. one minute.
            super(context, WeatherRefreshTask.class.getSimpleName(), false, true, 60 * 1000);
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public boolean onTick(Context context, int prevDay) {
            // The push checks run on every tick, even after the service is gone.
            checkTempChangePush(context);
            scheduleWeatherPush(context);
            // While auto-update is on, the SDK's init refreshes each city whose weather is older than
            // the interval chosen in the drawer.
            if (SDKContext.getInstance().isOpenAutoUpdate()) {
                SDKContext.getInstance().init(null);
            }

            // Once the service has been collected, the task unregisters itself instead of
            // refreshing.
            NotificationService service = serviceRef == null ? null : serviceRef.get();
            if (service == null) {
                TickerManager.getInstance(context).unregister(context, this);
            } else {
                service.refreshNotification();
            }
            return true;
        }
    }
    /**
     * Checks whether a temperature-change alert should be sent.
     * Skipped for premium users, when the feature is disabled or an alert is pending,
     * and rate limited to once an hour via the last check time.
     */
    public static void checkTempChangePush(Context context) {
        if (PremiumManager.isPremium()) {
            return;
        }
        if (!AppSettings.isTempChangePushEnabled()) {
            return;
        }
        if (!AppSettings.isTempAlertEnabled()) {
            return;
        }
        if (AppSettings.isTempAlertPending()) {
            return;
        }
        long now = System.currentTimeMillis();
        long lastCheck = AppSettings.getLastTempCheckTime();
        // More than one hour (3,600,000 ms) must have passed since the stored check time.
        if (now - lastCheck > 60 * 60 * 1000) {
            AppSettings.setTempAlertPending(false);
            AppSettings.setLastTempCheckTime(now);
            new TempChangeNotifier(context)
                    .checkTomorrowChange();
        }
    }
    /**
     * Periodically checks whether a weather push notification should be sent.
     * Checks the enabled flag, premium state, time since last push, and time since
     * last alert to avoid duplicate notifications before delegating to WeatherPushNotifier
     * to build and show the alert.
     */
    public static void scheduleWeatherPush(Context context) {
        if (!AppSettings.isWeatherPushEnabled()) return;
        if (PremiumManager.isPremium()) { return; }
        long now = System.currentTimeMillis();
        long last = AppSettings.getLastPushTime();
        if (now - last < 60 * 60 * 1000) return;
        // The push time is recorded before the remaining checks, so a tick that fails them still
        // waits another hour before trying again.
        AppSettings.setLastPushTime(now);
        long lastAlert = SettingsStore.getLastPopTime();
        // No weather push within two hours (7,200,000 ms) of the last alert.
        if (now - lastAlert < 2 * 60 * 60 * 1000) return;
        WeatherPushNotifier notifier = new WeatherPushNotifier(context);
        boolean valid = notifier.checkCurrentWeather();
        if (!valid) return;
        PopData data = notifier.buildAlertData();
        if (data == null) return;
        notifier.showNotification(context, data);
    }

    /**
     * Starts the notification service, falling back to startForegroundService
     * on Android O and later if startService fails.
     */
    public static void startNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        ApplicationInfo info = context.getApplicationInfo();
        // From Android O, for apps targeting O or later, startService throws when the app is in
        // the background. The fallback startForegroundService then requires startForeground soon,
        // which onStartCommand always reaches through refreshNotification. A null ApplicationInfo
        // is treated as targeting O or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (info == null || info.targetSdkVersion >= Build.VERSION_CODES.O)) {
            try {
                context.startService(intent);
            } catch (Exception ignore) {
                ignore.printStackTrace();
                context.startForegroundService(intent);
            }
        } else {
            context.startService(intent);
        }
    }
}
