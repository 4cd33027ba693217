/*
 * Items are built only through fill, which turns each daily forecast into display-ready text and
 * an icon. highY and lowY start at 0 and are set later by the code that lays out the curves. Dates
 * are compared as yyyy-MM-dd strings formatted in GMT after the millis are shifted by hand, so the
 * formatter adds no second offset.
 */
package unnamed;

import android.content.Context;

import com.mobiledev.weather.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One day of the daily card: its high and low, where the card puts them on its curves, and its
 * labels. Today and yesterday are the dates at the city (the weather's time offset).
 */
public class DayItem {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private int highTemp;
    private int lowTemp;
    private int highY;
    private int lowY;
    private boolean today;
    private boolean yesterday;
    private String weekName;
    private String dateText;
    private String rainChance;
    private int iconRes;

    /** Adds the city's forecast days to the list, in their order. */
    public static void fill(Context context, CityWeather cityWeather, List<DayItem> list) {
        WeatherData weather = cityWeather.weatherData;
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The date label uses the app's pattern and the device locale, but also GMT, since
        // midnight is already shifted.
        SimpleDateFormat dateFormat = new SimpleDateFormat(ScreenUtils.getDatePattern(context), Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        long now = System.currentTimeMillis();
        // Shifts now by the city's offset so that GMT formatting gives the city's date; a
        // timeOffset of -999 falls back to the device zone's current offset. Example: 23:30 UTC
        // with an offset of +2h gives the next day as today.
        long atCity = now + (weather.timeOffset != -999 ? weather.timeOffset : TimeZone.getDefault().getOffset(now));
        String todayText = dayFormat.format(atCity);
        String yesterdayText = dayFormat.format(atCity - DAY_MILLIS);
        for (WeatherData.DayForecast day : weather.days) {
            DayItem item = new DayItem();
            // The high is read from the day part of the forecast and the low from the night part.
            item.highTemp = day.day.getMaxTemperature(context);
            item.lowTemp = day.night.getMinTemperature(context);
            // dayStart is the day's midnight at the city less the city's and the device's offsets.
            long midnight = day.dayStart + day.timeOffset + TimeZone.getDefault().getRawOffset();
            // Each day's date string is compared with today's and yesterday's, so at most one flag
            // is set and other days get neither.
            item.today = todayText.equals(dayFormat.format(midnight));
            item.yesterday = yesterdayText.equals(dayFormat.format(midnight));
            item.weekName = day.dayName;
            item.dateText = dateFormat.format(midnight);
            // The unknown placeholder shows the unknown_value string; otherwise the chance is
            // rounded, e.g. 37.6 becomes "38".
            item.rainChance = day.rainChance == Placeholders.UNKNOWN_VALUE ? context.getString(R.string.unknown_value)
                    : String.valueOf(Math.round(day.getRainChance(context)));
            item.iconRes = day.day.getIconResource(context);
            list.add(item);
        }
    }

    public int getHighTemp() {
        return highTemp;
    }

    public int getLowTemp() {
        return lowTemp;
    }

    public int getHighY() {
        return highY;
    }

    public void setHighY(int highY) {
        this.highY = highY;
    }

    public int getLowY() {
        return lowY;
    }

    public void setLowY(int lowY) {
        this.lowY = lowY;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isYesterday() {
        return yesterday;
    }

    public String getWeekName() {
        return weekName;
    }

    public String getDateText() {
        return dateText;
    }

    public String getRainChance() {
        return rainChance;
    }

    public int getIconRes() {
        return iconRes;
    }
}
