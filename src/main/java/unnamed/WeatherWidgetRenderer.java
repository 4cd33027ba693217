/*
 * Fills an app widget's RemoteViews with the current city's weather and pushes the result to every
 * placed instance of WidgetProvider. updateWidgets gets the widget ids, buildRemoteViews gets a
 * base RemoteViews from the host activity class by reflection, and populateViews sets a click
 * intent and then calls one setter per field, each finding its view by resource name through
 * ResourceHelper. Most setters catch and print their own exceptions, so one missing view or field
 * does not stop the rest. The clock and the temperature are drawn as one bitmap per character by
 * renderTextBitmap. Icons and backgrounds come from resolveWeatherId, which asks the host activity
 * by reflection before falling back to the SDK adapter. The class has no fields, so every call
 * works only on its arguments.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.RemoteViews;

import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.widget.WidgetProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherWidgetRenderer {
        /**
         * Sends one shared RemoteViews to all widget ids in a single updateAppWidget call. Any
         * exception that reaches this point, including one from a setter that has no try of its
         * own, is printed here, and the widgets keep their previous content.
         */
        public static void updateWidgets(Context context) {
                try {
                        ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
                        // With no placed widgets the build step is skipped entirely, so no
                        // reflection or weather lookup runs.
                        if (appWidgetIds.length > 0 && context.getPackageName() != null) {
                                RemoteViews remoteViews = buildRemoteViews(context);
                                // A null from buildRemoteViews means no base layout was obtained;
                                // nothing is pushed in that case.
                                if (remoteViews != null) {
                                        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
                                }
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        public static RemoteViews buildRemoteViews(Context context) {
                // The cast accepts null or a RemoteViews. Any other return type throws
                // ClassCastException, which is not caught here but is caught by updateWidgets when
                // called from there.
                RemoteViews baseRemoteViews = (RemoteViews) ResourceHelper.invokeReflective(
                        context,
                        context,
                        "com.app.base.activity.WeatherMainActivity",
                        "getBaseRemoteViews");
                if (baseRemoteViews == null) {
                        return null;
                }
                // A new instance is enough because the renderer holds no state between calls.
                return new WeatherWidgetRenderer().populateViews(context, baseRemoteViews);
        }

        /**
         * Runs only when the bool resource isBackgroundChange is true. It then reads the integer
         * bg_id_count and sets the same bitmap on widget_bg_1 up to widget_bg_N; for example, a
         * count of 3 fills widget_bg_1, widget_bg_2 and widget_bg_3. NoSuchFieldError is an Error,
         * not an Exception, so it has to be named in the catch to be caught as well.
         */
        public final void setBackground(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        int backgroundPolicyId = ResourceHelper.getResourceIdOfType(context, "isBackgroundChange", "bool");
                        boolean backgroundEnabled = context.getResources().getBoolean(backgroundPolicyId);
                        if (backgroundEnabled) {
                                boolean daytime = weatherData.current.isDaytime();
                                int backgroundLayerCount = context.getResources().getInteger(
                                        ResourceHelper.getResourceIdOfType(context, "bg_id_count", "integer"));
                                // Indexes start at 1, not 0. A count of 0 or less leaves every
                                // background view unchanged.
                                for (int index = 1; index <= backgroundLayerCount; index++) {
                                        int backgroundViewId = ResourceHelper.getIdentifier(context, "widget_bg_" + index);
                                        remoteViews.setImageViewBitmap(
                                                backgroundViewId,
                                                getBackgroundBitmap(context, String.valueOf(weatherData.current.getIconCode(context)), daytime));
                                }
                        }
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        /**
         * All three views share one try, so a failure on the direction stops the speed and the
         * unit from being set.
         */
        public final void setWind(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "wind_direction"),
                                weatherData.current.getWindDirectionText(context));
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "wind_speed"),
                                String.valueOf(weatherData.current.getWindSpeedText(context)));
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "wind_unit"),
                                TemperatureUnits.getWindSpeedUnit());
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        /**
         * Draws text centred in a bitmap whose size comes from the bounds of the glyph "0" in the
         * given style, not from the text itself, so every character gets the same box. For
         * example, if "0" measures 30 by 40 px and 1 dp is 3 px, the bitmap is 33 by 43 px, and
         * the text is centred at x 15 with its baseline at y 40.
         */
        public final Bitmap renderTextBitmap(Context context, String text, TextStyle textStyle) {
                Paint paint = new Paint();
                Rect bounds = new Rect();
                int width;
                int height;
                paint.setColor(textStyle.getColor());
                paint.setAntiAlias(true);
                paint.setSubpixelText(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(textStyle.getSize());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(textStyle.getTypeface());
                // Measuring a fixed digit rather than the text keeps slots of equal width, so a
                // narrow character such as "1" does not shift its neighbours.
                paint.getTextBounds("0", 0, 1, bounds);
                width = bounds.width();
                height = bounds.height();
                // A single space, or a glyph that measures 0 wide or 0 high, gets a 1 by 20 box.
                // Bitmap.createBitmap throws for a zero width or height, so this keeps blank slots
                // valid.
                if (width == 0 || text.equals(" ")) {
                        width = 1;
                        height = 20;
                }
                if (height == 0 || text.equals(" ")) {
                        height = 20;
                        width = 1;
                }
                // The dot drawable is built before the try and returned if createBitmap throws.
                // Once createBitmap succeeds the variable is reassigned, so a failure in drawing
                // returns the new, possibly partly drawn bitmap instead.
                Bitmap fallbackBitmap = ScreenUtils.toBitmap(
                        DrawableHelper.getDrawable(DrawableResourceIds.onedot));
                try {
                        fallbackBitmap = Bitmap.createBitmap(
                                width + DensityUtil.dpToPx(1.0F),
                                height + DensityUtil.dpToPx(1.0F),
                                Bitmap.Config.ARGB_4444);
                        Canvas canvas = new Canvas(fallbackBitmap);
                        // With the paint centre-aligned, x = width / 2 (integer division) is the
                        // horizontal centre. y = height is the baseline, so the extra dp added to
                        // the height lies below the measured glyph.
                        canvas.drawText(text, width / 2, height, paint);
                        return fallbackBitmap;
                } catch (Exception e) {
                        e.printStackTrace();
                        return fallbackBitmap;
                }
        }

        /**
         * Tries three host method names in order and keeps the first non-zero id. resolveWeatherId
         * already falls back to the SDK adapter, so the second and third names are tried only when
         * both the host and the adapter give 0 for the name before.
         */
        public final Bitmap getBackgroundBitmap(Context context, String weatherKey, boolean day) {
                int resolvedId = this.resolveWeatherId(context, weatherKey, day, "get42BgIdByWeatherString");
                if (resolvedId == 0) {
                        resolvedId = this.resolveWeatherId(context, weatherKey, day, "get42ForecastBgIdByWeatherString");
                }
                if (resolvedId == 0) {
                        resolvedId = this.resolveWeatherId(context, weatherKey, day, "get41BgIdByWeatherString");
                }
                return ScreenUtils.toBitmap(DrawableHelper.getDrawable(resolvedId));
        }

        /**
         * Loads the named activity class through the context's class loader, creates it with its
         * no-argument constructor, and calls methodName(String, boolean). A non-zero answer is
         * returned as is. Otherwise weatherKey is parsed as an int and the SDK adapter is asked
         * for that code and day flag.
         */
        public final int resolveWeatherId(Context context, String weatherKey, boolean day, String methodName) {
                int result = 0;
                // Ask the host app for the resource first, then fall back to the SDK adapter
                try {
                        Class<?> mainActivityClass = context.getClassLoader()
                                .loadClass("com.app.base.activity.WeatherMainActivity");
                        Object mainActivityInstance = mainActivityClass.newInstance();
                        Method method = mainActivityClass.getMethod(methodName, String.class, boolean.class);
                        // The caught types do not include NullPointerException or
                        // ClassCastException, so a null or non-Integer return from the host method
                        // leaves this method through the caller.
                        result = (Integer) method.invoke(mainActivityInstance, weatherKey, day);
                } catch (ClassNotFoundException | NoSuchMethodException
                         | IllegalAccessException | InvocationTargetException
                         | InstantiationException error) {
                        error.printStackTrace();
                }
                // 0 is treated as "no resource", in line with Android never using 0 as a valid
                // resource id.
                if (result != 0) {
                        return result;
                }
                try {
                        // A non-numeric key such as "abc" leaves result at 0, so the adapter is
                        // then asked for code 0; "-1" parses to -1.
                        result = Integer.parseInt(weatherKey);
                } catch (Exception error) {
                        error.printStackTrace();
                }
                return SDKContext.getInstance().getWeatherDataAdapter().getIconResource(result, day);
        }

        /**
         * The int code is turned into a string only because resolveWeatherId and the host methods
         * take a String key.
         */
        public final Bitmap getIconBitmap(Context context, int iconCode, boolean day) {
                int resolvedId = this.resolveWeatherId(
                        context, String.valueOf(iconCode), day, "getIconIdByWeatherString");
                return ScreenUtils.toBitmap(DrawableHelper.getDrawable(resolvedId));
        }

        public final void setAddress(Context context, RemoteViews remoteViews, CityWeather cityWeather) {
                try {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "address"),
                                cityWeather.location.name);
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        /**
         * The click intent is set first, so the widget responds to taps even without data. With no
         * current city, only that is set. With stale data, a refresh is requested and only the
         * clock, weekday and date are filled, from the device clock; every other view keeps what
         * the base views held. With fresh data every setter runs. An exception from a setter
         * without its own try, such as setClock, setDate or setWeekday, leaves this method, and
         * the setters after it are skipped.
         */
        public final RemoteViews populateViews(Context context, RemoteViews remoteViews) {
                this.setClickIntent(context, remoteViews);
                CityWeather currentCityWeather = SDKContext.getInstance().getCityWeatherManager()
                        .getCurrentCityWeatherSync();
                if (currentCityWeather != null) {
                        WeatherData weatherData = currentCityWeather.weatherData;
                        // This pass does not use any refreshed data, whatever updateCityWeather
                        // does; weather fields appear only on a later call.
                        if (!weatherData.fresh) {
                                SDKContext.getInstance().getCityWeatherManager()
                                        .updateCityWeather(currentCityWeather);
                                // Passing null makes these three fall back to
                                // System.currentTimeMillis instead of the city's local time.
                                this.setClock(context, remoteViews, null);
                                this.setWeekday(context, remoteViews, null);
                                this.setDate(context, remoteViews, null);
                                return remoteViews;
                        }
                        this.setClock(context, remoteViews, weatherData);
                        this.setWeekday(context, remoteViews, currentCityWeather.weatherData);
                        this.setDate(context, remoteViews, currentCityWeather.weatherData);
                        this.setForecastLayout(context, remoteViews, currentCityWeather.weatherData);
                        this.setAddress(context, remoteViews, currentCityWeather);
                        this.setTemperatureImages(context, remoteViews, currentCityWeather.weatherData);
                        this.setHighLow(context, remoteViews, currentCityWeather.weatherData);
                        this.setSunTimes(context, remoteViews, currentCityWeather.weatherData);
                        this.setCondition(context, remoteViews, currentCityWeather.weatherData);
                        this.setHumidity(context, remoteViews, currentCityWeather.weatherData);
                        this.setWind(context, remoteViews, currentCityWeather.weatherData);
                        this.setFeelsLike(context, remoteViews, currentCityWeather.weatherData);
                        this.setUvIndex(context, remoteViews, currentCityWeather.weatherData);
                        this.setPressure(context, remoteViews, currentCityWeather.weatherData);
                        this.setTodayIcon(context, remoteViews, currentCityWeather.weatherData);
                        this.setBackground(context, remoteViews, currentCityWeather.weatherData);
                        this.setPrecipitation(context, remoteViews, currentCityWeather.weatherData);
                        this.setDewPoint(context, remoteViews, currentCityWeather.weatherData);
                        this.setVisibility(context, remoteViews, currentCityWeather.weatherData);
                        return remoteViews;
                }
                return remoteViews;
        }

        /**
         * A temperature of the model, in °C, in the unit chosen for the widget on its settings
         * screen: °C on the left, °F on the right. -999 (not set) is kept.
         */
        public static int toWidgetUnit(float celsius) {
                // The sentinel test is exact float equality, so only exactly -999 is passed
                // through; -998.6 would be converted.
                if (celsius == -999 || SettingsStore.isTempLeftUnit(0)) {
                        return Math.round(celsius);
                }
                // For example, 21.5 °C gives 21.5 · 9 / 5 + 32 = 70.7, which rounds to 71. In °C
                // mode, Math.round rounds halves up, so 21.5 gives 22 and -0.5 gives 0.
                return Math.round(celsius * 9f / 5f + 32);
        }

        public final void setCondition(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "condition"),
                                weatherData.current.getConditionText(context));
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        /**
         * There is no try here, so a failure in getDatePattern or the format leaves populateViews.
         * Locale.US keeps month and day names in English whatever the device locale is.
         */
        public final void setDate(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                long timeInMillis = weatherData != null
                        ? weatherData.getLocalTime()
                        : System.currentTimeMillis();
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        ScreenUtils.getDatePattern(context),
                        Locale.US);
                String formattedDate = dateFormat.format(new Date(timeInMillis));
                remoteViews.setTextViewText(
                        ResourceHelper.getIdentifier(context, "date"),
                        formattedDate);
        }

        public final void setDewPoint(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        // A dew point of -999 is kept by toWidgetUnit and shows as "-999°".
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "dew_point"),
                                toWidgetUnit(weatherData.current.dewPoint) + "°");
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        /**
         * The hourly layout is hidden first. It is shown again only when the
         * "forest_contain_day_and_hour" bool resource exists and is true. An id of 0 means the
         * layout has no such view. Daily rows are filled either way.
         */
        public final void setForecastLayout(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                // The hourly layout is hidden before the daily rows are filled, so it stays hidden
                // whenever the bool check below fails.
                int hourForecastLayoutId = ResourceHelper.getIdentifier(context, "hourforest_main_layout");
                if (hourForecastLayoutId != 0) {
                        remoteViews.setViewVisibility(hourForecastLayoutId, View.GONE);
                }
                this.setDailyForecast(context, remoteViews, weatherData);
                int showHourForecast = ResourceHelper.getResourceIdOfType(
                        context, "forest_contain_day_and_hour", "bool");
                // The 0 check has to come first: getBoolean with an id that does not exist throws
                // Resources.NotFoundException, which this method does not catch.
                if (showHourForecast != 0 && context.getResources().getBoolean(showHourForecast)) {
                        this.setHourlyForecast(context, remoteViews, weatherData);
                        if (hourForecastLayoutId != 0) {
                                remoteViews.setViewVisibility(hourForecastLayoutId, View.VISIBLE);
                        }
                }
        }

        public final void setDailyForecast(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                // Rows 1 to 7 read days[1] to days[7]; days[0] is shown by high and low,
                // precipitation and the sun times instead. Each row has its own try, so with 5
                // days, rows 1 to 4 are filled and rows 5 to 7 throw IndexOutOfBoundsException and
                // stay unchanged. Within a row, fields set before a failure stay set.
                for (int index = 1; index <= 7; index++) {
                        try {
                                remoteViews.setTextViewText(
                                        ResourceHelper.getIdentifier(context, "day" + index + "_name"),
                                        weatherData.days.get(index).dayName);
                                remoteViews.setTextViewText(
                                        ResourceHelper.getIdentifier(context, "day" + index + "_temp_high"),
                                        toWidgetUnit(weatherData.days.get(index).day.maxTemperature) + "°");
                                remoteViews.setTextViewText(
                                        ResourceHelper.getIdentifier(context, "day" + index + "_temp_low"),
                                        toWidgetUnit(weatherData.days.get(index).day.minTemperature) + "°");
                                // Daily icons always pass true as the day flag, unlike the hourly
                                // icons, which use the current daytime.
                                remoteViews.setImageViewBitmap(
                                        ResourceHelper.getIdentifier(context, "day" + index + "_icon"),
                                        getIconBitmap(
                                                context,
                                                weatherData.days.get(index).day.getWeatherCode(context),
                                                true));
                                remoteViews.setTextViewText(
                                        ResourceHelper.getIdentifier(context, "day" + index + "_condition"),
                                        weatherData.days.get(index).day.getConditionText(context));
                                String dateText = weatherData.days.get(index).getDate(context);
                                // The "-" placeholder becomes "--" without any parsing.
                                if ("-".equals(dateText)) {
                                        remoteViews.setTextViewText(
                                                ResourceHelper.getIdentifier(context, "day" + index + "_date"),
                                                "--");
                                } else {
                                        SimpleDateFormat outputFormat = new SimpleDateFormat(
                                                ScreenUtils.getDatePattern(context),
                                                Locale.US);
                                        // A date in yyyy-MM-dd form is parsed and then reformatted
                                        // with the widget's pattern. A string that does not match
                                        // throws ParseException, which the row's try catches,
                                        // leaving only the date view of that row unchanged.
                                        SimpleDateFormat parseFormat = new SimpleDateFormat(
                                                "yyyy-MM-dd",
                                                Locale.US);
                                        String formattedDate = outputFormat.format(parseFormat.parse(dateText));
                                        if (formattedDate != null) {
                                                remoteViews.setTextViewText(
                                                        ResourceHelper.getIdentifier(context, "day" + index + "_date"),
                                                        formattedDate);
                                        }
                                }
                        } catch (Exception error) {
                                error.printStackTrace();
                        }
                }
        }

        public final void setHourlyForecast(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                int hourCount = weatherData.hours.size();
                // Slots 1 to hourCount - 1 read hours[1] onward; hours[0] is not shown. For
                // example, 8 hours fill slots 1 to 7.
                for (int index = 1; index < hourCount; index++) {
                        try {
                                // The day flag comes from the current conditions, so every hourly
                                // icon uses the same day or night variant.
                                boolean daytime = weatherData.current.isDaytime();
                                remoteViews.setTextViewText(
                                        ResourceHelper.getIdentifier(context, "hour" + index + "_name"),
                                        weatherData.hours.get(index).getTimeText(context));
                                remoteViews.setTextViewText(
                                        ResourceHelper.getIdentifier(context, "hour" + index + "_temp"),
                                        toWidgetUnit(weatherData.hours.get(index).temperature) + "°");
                                remoteViews.setImageViewBitmap(
                                        ResourceHelper.getIdentifier(context, "hour" + index + "_icon"),
                                        getIconBitmap(
                                                context,
                                                weatherData.hours.get(index).getWeatherCode(context),
                                                daytime));
                        } catch (Exception | NoSuchFieldError error) {
                                error.printStackTrace();
                                // Unlike the daily rows, one failing slot ends the whole method,
                                // so later slots and the "--" padding are skipped.
                                return;
                        }
                }
                // Pads slots hourCount to 12 with "--" and the icon for code -1; 8 hours pad slots
                // 8 to 12. An empty list pads from slot 0, which addresses the hour0 views.
                if (hourCount < 13) {
                        for (int index = hourCount; index < 13; index++) {
                                try {
                                        remoteViews.setTextViewText(
                                                ResourceHelper.getIdentifier(context, "hour" + index + "_name"),
                                                "--");
                                        remoteViews.setTextViewText(
                                                ResourceHelper.getIdentifier(context, "hour" + index + "_temp"),
                                                "--");
                                        remoteViews.setImageViewBitmap(
                                                ResourceHelper.getIdentifier(context, "hour" + index + "_icon"),
                                                getIconBitmap(context, -1, true));
                                } catch (Exception error) {
                                        error.printStackTrace();
                                }
                        }
                }
        }

        /**
         * High comes from the maximum and low from the minimum of days[0]'s day part. This matches
         * the pairing used in the day rows.
         */
        public final void setHighLow(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        // Both views share one try, so a missing days[0] throws before either is
                        // set.
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "high"),
                                toWidgetUnit(weatherData.days.get(0).day.maxTemperature) + "°");
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "low"),
                                toWidgetUnit(weatherData.days.get(0).day.minTemperature) + "°");
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setHumidity(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "humidity"),
                                weatherData.current.getHumidityText(context));
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
         * setPackage keeps the action inside this app. With request code 753 and FLAG_IMMUTABLE
         * alone, a later call with an equal intent reuses the existing PendingIntent.
         */
        public final void setClickIntent(Context context, RemoteViews remoteViews) {
                try {
                        // setPackage limits which apps the intent can resolve to, so only a
                        // component in this package that matches the action can be started.
                        Intent intent = new Intent("com.weather.sdk.widget.click.rootview");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(context.getPackageName());
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 753, intent, PendingIntent.FLAG_IMMUTABLE);
                        remoteViews.setOnClickPendingIntent(
                                ResourceHelper.getIdentifier(context, "widgetlayout"),
                                pendingIntent);
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setPrecipitation(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        // The value is shown with "%" as is, with no conversion or rounding.
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "precipitation"),
                                weatherData.days.get(0).precipitation + "%");
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setPressure(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        // A tab, not a space, separates the value from the unit.
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "pressure"),
                                weatherData.current.getPressureValue(context) + "\t" + TemperatureUnits.getPressureUnit());
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setFeelsLike(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "feel_like"),
                                toWidgetUnit(weatherData.current.feelsLike) + "°");
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setSunTimes(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "sunrise"),
                                weatherData.days.get(0).getSunriseText(context));
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "sunset"),
                                weatherData.days.get(0).getSunsetText(context));
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setTemperatureImages(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                // Slot names are listed from right to left: index 0 is the rightmost slot, and
                // index 3 is where a minus sign is placed.
                String[] digitIds = new String[] {
                                "temp4_image",
                                "temp3_image",
                                "temp2_image",
                                "temp1_image"
                };
                try {
                        // The value from hours[0] is used only when the current temperature is
                        // exactly -999; if both are -999, "-999°" is drawn.
                        int currentTemperature = toWidgetUnit(weatherData.current.temperature);
                        int temperatureFallback = weatherData.hours != null && weatherData.hours.size() > 0
                                ? toWidgetUnit(weatherData.hours.get(0).temperature)
                                : -999;
                        String temperatureText = (currentTemperature == -999 ? temperatureFallback : currentTemperature) + "°";
                        int temperatureTextLength = temperatureText.length();
                        // Characters are laid out right to left; a minus sign always goes to the leftmost slot
                        String reversedTemperatureText = new StringBuffer(temperatureText)
                                .reverse()
                                .toString();
                        TextStyle textStyle = new TextStyle();
                        // If the color or size resource is missing, the catch is reached before
                        // any slot is blanked, so the previous digits stay on screen.
                        textStyle.setColor(context.getResources().getColor(
                                ResourceHelper.getResourceIdOfType(context, "widget_temp_color", "color")));
                        textStyle.setSize(DensityUtil.dpToPx(
                                context.getResources().getInteger(ResourceHelper.getResourceIdOfType(
                                        context, "widget_temp_size_dp", "integer"))));
                        // Every slot is blanked with a 1 by 20 bitmap first, so a shorter value
                        // does not leave digits from a longer one behind.
                        for (int index = 0; index < digitIds.length; index++) {
                                int digitViewId = ResourceHelper.getIdentifier(context, digitIds[index]);
                                remoteViews.setImageViewBitmap(
                                        digitViewId,
                                        renderTextBitmap(context, " ", textStyle));
                        }
                        int digitIndex = 0;
                        // Example: 23 gives "23°", reversed to "°32": "°" goes to temp4, "3" to
                        // temp3, "2" to temp2, and temp1 stays blank. -5 gives "°5-": "°" to
                        // temp4, "5" to temp3, and "-" to temp1, with temp2 blank. "-999°" has
                        // five characters: the last "9" goes to temp1 and is then replaced by "-".
                        while (digitIndex < temperatureTextLength) {
                                String digitText = reversedTemperatureText.substring(digitIndex, digitIndex + 1);
                                int digitViewId = digitText.equals("-")
                                        ? ResourceHelper.getIdentifier(context, digitIds[3])
                                        : ResourceHelper.getIdentifier(context, digitIds[digitIndex]);
                                Bitmap digitBitmap = renderTextBitmap(context, digitText, textStyle);
                                remoteViews.setImageViewBitmap(digitViewId, digitBitmap);
                                digitIndex++;
                        }
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setClock(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                // The text is read as a fixed layout: characters 0, 1, 3 and 4 are the digits, and
                // character 2 is replaced by a drawn ":". A text shorter than 5 characters throws
                // StringIndexOutOfBoundsException, which is not caught here.
                String displayTime = weatherData != null
                        ? weatherData.getLocalTimeText(context, true)
                        : TimeFormats.formatTime(context, true, System.currentTimeMillis());
                TextStyle textStyle = new TextStyle();
                try {
                        textStyle.setColor(context.getResources().getColor(
                                ResourceHelper.getResourceIdOfType(context, "widget_clock_color", "color")));
                } catch (Exception ignored) {
                        // A missing clock color falls back to white, and a missing size falls back
                        // to 50, used as pixels with no dp conversion.
                        textStyle.setColor(context.getResources().getColor(ColorRes.white));
                }
                try {
                        textStyle.setSize(DensityUtil.dpToPx(
                                context.getResources().getInteger(ResourceHelper.getResourceIdOfType(
                                        context, "widget_clock_size_dp", "integer"))));
                } catch (Exception ignored) {
                        textStyle.setSize(50);
                }
                // Each character gets its own bitmap so all slots keep the same box from
                // renderTextBitmap, whatever the glyph.
                Bitmap digit1Bitmap = renderTextBitmap(context, displayTime.substring(0, 1), textStyle);
                Bitmap digit2Bitmap = renderTextBitmap(context, displayTime.substring(1, 2), textStyle);
                Bitmap separatorBitmap = renderTextBitmap(context, ":", textStyle);
                Bitmap digit4Bitmap = renderTextBitmap(context, displayTime.substring(3, 4), textStyle);
                Bitmap digit5Bitmap = renderTextBitmap(context, displayTime.substring(4, 5), textStyle);
                remoteViews.setImageViewBitmap(ResourceHelper.getIdentifier(context, "clock1_image"), digit1Bitmap);
                remoteViews.setImageViewBitmap(ResourceHelper.getIdentifier(context, "clock2_image"), digit2Bitmap);
                remoteViews.setImageViewBitmap(ResourceHelper.getIdentifier(context, "clock3_image"), separatorBitmap);
                remoteViews.setImageViewBitmap(ResourceHelper.getIdentifier(context, "clock4_image"), digit4Bitmap);
                remoteViews.setImageViewBitmap(ResourceHelper.getIdentifier(context, "clock5_image"), digit5Bitmap);
                // Layouts without msign stop after the digits.
                if (ResourceHelper.getIdentifier(context, "msign") == 0) {
                        return;
                }
                // For a text such as "09:41 AM" (8 characters), substring(6) is "AM" and msign is
                // shown. A 5-character "09:41" hides it.
                if (displayTime.length() > 7) {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "msign"),
                                displayTime.substring(6));
                        remoteViews.setViewVisibility(ResourceHelper.getIdentifier(context, "msign"), View.VISIBLE);
                        return;
                }
                remoteViews.setViewVisibility(ResourceHelper.getIdentifier(context, "msign"), View.GONE);
        }

        public final void setUvIndex(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "uv"),
                                weatherData.current.getUvIndex(context));
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setVisibility(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        // " Km" is appended literally, whatever unit the value is in.
                        remoteViews.setTextViewText(
                                ResourceHelper.getIdentifier(context, "visibility"),
                                weatherData.current.getVisibility(context) + " Km");
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setTodayIcon(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                try {
                        // The icon of hours[hourIndex] is used only when findCurrentHourIndex
                        // returns 2 or more and that entry exists. Otherwise the current icon is
                        // used.
                        int hourIndex = ColorUtils.findCurrentHourIndex(weatherData);
                        // The day flag comes from the current conditions even when the icon code
                        // is taken from an hourly entry.
                        boolean daytime = weatherData.current.isDaytime();
                        int iconCode = hourIndex >= 2 && weatherData.hours.size() > hourIndex
                                ? weatherData.hours.get(hourIndex).getWeatherCode(context)
                                : weatherData.current.getIconCode(context);
                        remoteViews.setImageViewBitmap(
                                ResourceHelper.getIdentifier(context, "todayimage"),
                                getIconBitmap(context, iconCode, daytime));
                } catch (Exception | NoSuchFieldError error) {
                        error.printStackTrace();
                }
        }

        public final void setWeekday(Context context, RemoteViews remoteViews, WeatherData weatherData) {
                long timeInMillis = weatherData != null
                        ? weatherData.getLocalTime()
                        : System.currentTimeMillis();
                // The "E" pattern with Locale.US gives a three-letter English abbreviation such as
                // "Mon", drawn from the city's local time or, when data is null, from the device
                // clock.
                SimpleDateFormat dateFormat = new SimpleDateFormat("E", Locale.US);
                String formattedDate = dateFormat.format(new Date(timeInMillis));
                remoteViews.setTextViewText(
                        ResourceHelper.getIdentifier(context, "weekday"),
                        formattedDate);
        }
}
