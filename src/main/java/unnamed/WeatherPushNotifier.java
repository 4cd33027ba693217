/*
 * Decides whether the next forecast hour differs enough from the current one to push an alert,
 * then builds and posts that alert. checkWeatherAlert tries a condition change first, and tries a
 * temperature swing of 5 degrees or more only if that fails; whichever succeeds writes alertText
 * and alertType to shared fields. buildAlertData and showNotification read those fields, so a
 * successful check must come first, or they carry stale values, or null text and type 0. Posting
 * uses a custom layout, a click broadcast and a delete broadcast, with sound only by day.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.utils.MyUtils;
import com.weather.sdk.weatherdata.core.SDKContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 天气推送类
 */
public class WeatherPushNotifier {

    public Context context;
    /**
     * Set by the last successful try method: 4 for a temperature rise, 1 for a fall, otherwise the
     * icon type of the next hour's condition.
     */
    public int alertType;
    public String alertText;

    public WeatherPushNotifier(Context context) {
        this.context = context;
    }

    /**
     * 检查未来1小时的天气情况
     * 如果有天气变化的情况, 准备推送的内容
     */
    public final boolean tryWeatherCondition(WeatherData weatherData, int currentIndex) {
        // An entry must exist after currentIndex: with 5 hours, index 3 goes on to be checked,
        // while index 4 returns false.
        if (weatherData == null || weatherData.hours == null || weatherData.hours.size() <= currentIndex + 1) {
            return false;
        }
        String conditionId = weatherData.hours.get(currentIndex).conditionCode;
        //获取下一个小时的天气
        WeatherData.HourForecast nextHour = weatherData.hours.get(currentIndex + 1);
        String nextConditionId = nextHour.conditionCode;
        // A missing code in either hour, or no change between them, means there is nothing to
        // push.
        if (conditionId == null || nextConditionId == null || conditionId.equals(nextConditionId)) {
            return false;
        }
        //判断是不是我们支持的天气类型, 如果不支持，就放弃推送
        if (!isWeatherIdSupported(context, nextConditionId)) {
            return false;
        }

        // The content is the next hour's condition text. The type comes from mapping its condition
        // ID to an icon type.
        String title = WeatherData.getConditionText(context, nextHour.summary);
        //获取下一个小时的icon 的类型
        int type = WeatherIconTypes.getIconType(nextHour.conditionCode);

        this.alertText = title;
        this.alertType = type;

        return true;
    }

    /**
     * 温度的变化
     * 下一个小时的气温和当前气温变化幅度如果不小于5度, 准备推送的内容
     */
    public final boolean tryTemperatureChange(WeatherData weatherData, int currentIndex) {
        //下一个小时的索引
        int nextIndex = currentIndex + 1;
        // Unlike tryWeatherCondition, weatherData must be non-null. Without hours, no alert is
        // raised.
        if (weatherData.hours == null || weatherData.hours.size() <= nextIndex) {
            return false;
        }
        WeatherData.HourForecast curHour = weatherData.hours.get(currentIndex);
        //获取下一个小时
        WeatherData.HourForecast nextHour = weatherData.hours.get(nextIndex);

        // Worked example: 20 now and 26 next gives 6, so alertText becomes an up arrow, 6° and the
        // unit letter, with type 4. Going from 26 to 20 gives a down arrow and type 1. A
        // difference of exactly 5 still triggers.
        int tempCha = nextHour.getTemperature(context) - curHour.getTemperature(context);
        // 温差
        int maxTemperatureBias = Math.abs(tempCha);
        // 判断使用 °C 还是 °F
        boolean isCentigradeUnit = "\u2103".equals(TemperatureUnits.getUnitSymbol());
        //如果温差小于5度，就放弃推送
        if (maxTemperatureBias < 5) {
            return false;
        }
        // The temperatures are read a second time here. The text holds the absolute difference and
        // the degree sign; the arrow and unit letter are added below.
        this.alertText = Math.abs(nextHour.getTemperature(context) - curHour.getTemperature(context)) + "\u00b0";
        String temperatureUnitText = isCentigradeUnit ? "C" : "F";

        if (tempCha > 0) {
            alertText = "\u2191" + alertText + temperatureUnitText;
            alertType = 4;
        } else {
            alertText = "\u2193" + alertText + temperatureUnitText;
            alertType = 1;
        }
        return true;
    }

    /**
     * 获取当前城市天气(同步方法)并检查是否需要推送
     */
    public boolean checkCurrentWeather() {
        CityWeather cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        return checkWeatherAlert(cityWeather);
    }

    /**
     * 检查未来1小时的天气变化
     */
    public boolean checkWeatherAlert(CityWeather cityWeather) {
        // Stale data, where fresh is false, never raises an alert; weatherData itself is assumed
        // to be present.
        if (cityWeather == null || !cityWeather.weatherData.fresh) {
            return false;
        }
        //获取当前小时的索引
        int hourIndex = ColorUtils.findCurrentHourIndex(cityWeather.weatherData);

        // 判断发送未来1小时内的天气变化提醒
        return tryWeatherCondition(cityWeather.weatherData, hourIndex)
                || tryTemperatureChange(cityWeather.weatherData, hourIndex);// 判断一个小时内的温度变化
    }

    public PopData buildAlertData() {
        // Fetched again rather than reusing the data checked earlier, so the city name and time
        // reflect the moment of building.
        CityWeather cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        if (cityWeather == null) {
            return null;
        }
        //当前的时间
        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        PopData.Builder builder = new PopData.Builder();
        // The city name fills both the city field and the location field.
        builder.setCityName(cityWeather.location.name);
        builder.setLocationName(cityWeather.location.name);
        builder.setIconRes(DrawableResourceIds.ic_alerts);
        builder.setAlertType(alertType);
        builder.setTime(currentTime);
        //预警
        builder.setTitle(StringResolver.resolve(StringIds.push_weather_title));
        builder.setContent(alertText);
        return builder.build();
    }

    public final boolean isDaytime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Daytime runs from 7:00 up to but not including 20:00 local time: 19:59 is day, and 20:00
        // is night.
        if (hour >= 7 && hour < 20) {
            return true;
        }
        return false;
    }

    /**
     * Check the weather id is within the specific weather ids that is needed for showing notification
     */
    public final boolean isWeatherIdSupported(Context context, String weatherId) {
        String[] weatherIds = context.getResources().getStringArray(ArrayIds.array_weather_id);
        for (String id : weatherIds) {
            // Exact string match against the resource array; a null weatherId matches nothing.
            if (id.equals(weatherId)) {
                return true;
            }
        }
        return false;
    }

    public void showNotification(Context context, PopData alertData) {
        //view
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.weather_push_layout);
        remoteViews.setTextViewText(ViewIdentifiers.weather_push_address, alertData.getLocationName());
        remoteViews.setTextViewText(ViewIdentifiers.weather_push_content, alertData.getContent());
        remoteViews.setTextViewText(ViewIdentifiers.weather_push_time, alertData.getTime());
        remoteViews.setTextViewText(ViewIdentifiers.weather_push_title, alertData.getTitle());
        remoteViews.setImageViewResource(ViewIdentifiers.weather_push_icon, alertData.getIconRes());

        // This id is both the notification id and the request code of both broadcasts. Their
        // actions differ, so the two PendingIntents stay distinct, and FLAG_UPDATE_CURRENT
        // refreshes the extras when a notification with the same id is posted again.
        int notifyId = alertData.getId();

        // Despite its name, this is the tap intent, and it is the only one that carries alertType.
        Intent cancelIntent = new Intent("notification.action.weather_condition_click");
        cancelIntent.putExtra("notification_cancel_id", notifyId);
        cancelIntent.putExtra("push_weather_type", alertType);
        cancelIntent.setPackage(context.getPackageName());

        Intent intent = new Intent("notification.action.weather_condition_cancel");
        intent.putExtra("notification_cancel_id", notifyId);
        intent.setPackage(context.getPackageName());
        // The builder argument, and the default sound below, both depend on the time of day.
        NotificationCompat.Builder builder = MyUtils.getNotificationBuilder(context,
                isDaytime() ? "0x8886" : "0x9000");
        builder.setSmallIcon(DrawableResourceIds.push_icon);

        builder.setContentIntent(PendingIntent
                .getBroadcast(context, notifyId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setDeleteIntent(PendingIntent
                .getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setContent(remoteViews);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        if (isDaytime()) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        Notification notification = builder.build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
        }
        // The push time (one setting under the two names the code wrote it by) is stored even when
        // no NotificationManager was available and nothing was posted.
        SettingsStore.setLastPopTime(System.currentTimeMillis());

    }
}
