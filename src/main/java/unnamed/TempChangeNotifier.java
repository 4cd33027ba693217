/*
 * Compares tomorrow's forecast high and low with today's for the current city and, when either
 * moves far enough, posts a custom notification describing the larger move. checkTomorrowChange
 * finds today's entry, notifyIfSignificant applies the threshold and picks high or low,
 * buildChangeInfo turns the chosen change into a title, HTML content and an icon, and saveMessage
 * fills the shared pushMessage field. showNotification reads that field into the click broadcast,
 * so saveMessage has to run before it, as notifyIfSignificant arranges.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.utils.MyUtils;
import com.weather.sdk.weatherdata.core.SDKContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TempChangeNotifier {

    /**
     * Comma-separated summary built by saveMessage and sent as the "send_event_message" extra on
     * click; it keeps its previous value when no current city is found.
     */
    public String pushMessage;
    public Context context;

    public TempChangeNotifier(Context context) {
        this.context = context;
    }

    public void checkTomorrowChange() {
        CityWeather cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        boolean shouldNotify = cityWeather != null && cityWeather.weatherData.fresh;
        if (!shouldNotify) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Scans for the entry dated today and compares it with the next entry; dates that fail to
        // parse are skipped.
        for (int i = 0; i < cityWeather.weatherData.days.size(); i++) {
            WeatherData.DayForecast today = cityWeather.weatherData.days.get(i);
            Date date;
            try {
                date = simpleDateFormat.parse(today.date);
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // The comparison is exact, so a day matches only when its parsed time equals
            // TimeUtils.getTodayStart() to the millisecond.
            if (date.getTime() == TimeUtils.getTodayStart()) {
                if (i < cityWeather.weatherData.days.size() - 1) {
                    WeatherData.DayForecast tomorrow = cityWeather.weatherData.days.get(i + 1);
                    int highChange = tomorrow.day.getMaxTemperature(context) - today.day.getMaxTemperature(context);
                    int lowChange = tomorrow.day.getMinTemperature(context) - today.day.getMinTemperature(context);
                    notifyIfSignificant(today.day, highChange, lowChange);
                }
                // Returns once today is found, even when it is the last entry and there is no
                // tomorrow to compare with.
                return;
            }
        }
    }

    public final void notifyIfSignificant(WeatherData.DayPart today, int highChange, int lowChange) {
        int highChangeAbs = Math.abs(highChange);
        int lowChangeAbs = Math.abs(lowChange);
        // With the Fahrenheit symbol, nothing is shown while both changes are below 8. Otherwise
        // the limit is 4.
        if ("\u2109".equals(TemperatureUnits.getUnitSymbol())) {
            // 华氏度
            if (highChangeAbs < 8 && lowChangeAbs < 8) {
                return;
            }
        } else {
            if (highChangeAbs < 4 && lowChangeAbs < 4) {
                return;
            }
        }

        int todayHigh = today.getMaxTemperature(context);
        int todayLow = today.getMinTemperature(context);
        PopData popData;
        // 寻找变化差值最大的温度
        if (highChangeAbs > lowChangeAbs) {
            popData = buildChangeInfo(highChange);
            saveMessage(todayHigh, highChange);
        } else if (highChangeAbs == lowChangeAbs) {
            // On equal magnitudes the larger signed value wins: +5 against -5 reports the high, -5
            // against +5 reports the low, so a rise is preferred over a fall.
            if (highChange >= lowChange) {
                popData = buildChangeInfo(highChange);
                saveMessage(todayHigh, highChange);
            } else {
                popData = buildChangeInfo(lowChange);
                saveMessage(todayLow, lowChange);
            }
        } else {
            popData = buildChangeInfo(lowChange);
            saveMessage(todayLow, lowChange);
        }
        showNotification(popData);
    }

    public final PopData buildChangeInfo(int change) {
        Resources resources = context.getResources();
        String title;
        String fmtString;
        int icon;
        String color;
        // Zero would take the cooler branch, but the threshold in notifyIfSignificant keeps the
        // magnitude at least 4 before this point is reached.
        if (change > 0) {
            title = resources.getString(StringIds.trending_hotter_tomorrow);
            fmtString = resources.getString(StringIds.the_temperature_tomorrow_will_rise_by);
            icon = DrawableResourceIds.temp_change_high;
            color = "#F88832";
        } else {
            title = resources.getString(StringIds.trending_cooler_tomorrow);
            fmtString = resources.getString(StringIds.the_temperature_tomorrow_will_fall_by);
            icon = DrawableResourceIds.temp_change_low;
            color = "#00A6F3";
        }
        CityWeather cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        PopData.Builder builder = new PopData.Builder();
        builder.setTitle(title);
        // The absolute change plus the unit is wrapped in a font tag of the branch colour and put
        // into the localized format; showNotification renders it with Html.fromHtml.
        builder.setContent(String.format(fmtString, "<font color='" + color + "'>" + Math.abs(change) +
                TemperatureUnits.getUnitSymbol() + "</font>"));
        builder.setTime(String.valueOf(System.currentTimeMillis()));
        builder.setCityName(cityWeather.location.name);
        builder.setCityKey(cityWeather.cityId);
        builder.setIconRes(icon);
        return builder.build();
    }

    public final void saveMessage(int temperature, int change) {
        CityWeather cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        if (cityWeather != null) {
            String cityName = cityWeather.location.name;
            // Example: "New York" with today's temperature 20 and a change of 7 becomes
            // "New_York,20,7" followed by the unit symbol; names longer than 15 characters are cut
            // to 15 before spaces are replaced.
            cityName = cityName.length() > 15 ?
                    cityName.substring(0, 15) : cityName;
            pushMessage = cityName.replace(" ", "_") + "," + temperature + "," + change + TemperatureUnits.getUnitSymbol();
        }
    }

    public final void showNotification(PopData popData) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), LayoutIds.push_temp_change);
        contentView.setTextViewText(ViewIdentifiers.push_time, ScreenUtils.formatTimestamp(System.currentTimeMillis()));
        contentView.setTextViewText(ViewIdentifiers.push_city_name, popData.getCityName());
        contentView.setTextViewText(ViewIdentifiers.push_title, popData.getTitle());
        contentView.setTextViewText(ViewIdentifiers.push_content, Html.fromHtml(popData.getContent()));
        contentView.setImageViewResource(ViewIdentifiers.push_icon, popData.getIconRes());
        Intent pushClickIntent = new Intent("notification.action.temp_change_push_click");
        pushClickIntent.setPackage(context.getPackageName());
        pushClickIntent.putExtra("send_event_message", pushMessage);
        //发送通知
        NotificationCompat.Builder builder = MyUtils.getNotificationBuilder(context, "0x8884");
        builder.setSmallIcon(DrawableResourceIds.temp_change_push_notify);
        // FLAG_UPDATE_CURRENT makes an existing pending broadcast with the same request code carry
        // the newest pushMessage extra instead of an earlier one.
        builder.setContentIntent(PendingIntent.getBroadcast(context, 9044,
                pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setCustomContentView(contentView);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The shown flag is set only when a NotificationManager was obtained; posting under a
            // fixed id replaces any earlier temperature-change notification.
            AppSettings.setTempChangePushShown(true);
            notificationManager.notify(33587, notification);
        }

    }
}
