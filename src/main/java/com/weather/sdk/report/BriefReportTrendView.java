/*
 * Draws a chart of up to seven day columns. Each column shows a weekday, a date, a weather icon,
 * high and low temperature labels, an umbrella and a rain percentage, and two polylines join the
 * daily highs and the daily lows. setData fills per-day arrays and tracks the overall temperature
 * extremes. Nothing is drawn until it has received at least one day. Each onDraw recomputes the
 * sizes and paths from the current view size. startAnimation moves a value from 0 to the day
 * count, which reveals the lines through a dash offset and fades and slides each column's points
 * and labels in turn.
 */
package com.weather.sdk.report;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppSettings;
import unnamed.DensityUtil;
import unnamed.DrawableResourceIds;
import unnamed.IntegerIds;
import unnamed.ScreenUtils;
import unnamed.WeatherData;
import unnamed.WeatherIconProvider;

public class BriefReportTrendView extends View {

    public Context context;
    /**
     * Recomputed in computeLayout from the height left for the chart divided by the temperature
     * range.
     */
    public int pixelsPerDegree;
    /**
     * Runs from 0 to 1 and sets the dash offset that reveals the lines.
     */
    public float animFraction = 0.0f;
    /**
     * Runs from 0 to dayCount. Column i fades in while this value moves from i to i + 1.
     */
    public float animProgress = 0f;
    public Paint pointPaint;
    public Paint linePaint;
    public Paint iconPaint;
    public Paint datePaint;
    public Paint weekPaint;
    public int pointRadius;
    public int chartTop;
    public Rect iconRect;
    public Rect umbrellaRect;
    public Paint percentPaint;
    public Path highPath;
    public Path lowPath;
    public WeatherIconProvider iconMapper;
    public Paint tempTextPaint;

    public int weekTextTop;
    public int weekTextSize;
    public int dateTop;
    public int dateTextSize;
    public int iconTopGap;
    public int iconSize;
    public int iconGap;
    public int tempTextSize;
    public int umbrellaSize;
    public int percentGap;
    public int highTextSize;
    public int bottomPadding;

    public int[] highTemps;
    public int[] lowTemps;
    public String[] weekDays;
    public String[] dateStrings;
    public int[] iconResIds;
    public int[] rainProbs;

    public int viewWidth;
    public int viewHeight;
    public int columnWidth;
    public int dayCount;
    /**
     * Start values lie outside any real temperature, so the first day sets both. setData never
     * resets them, so across calls the range can only widen.
     */
    public int maxTemp = -999;
    public int minTemp = 999;
    public ValueAnimator animator;
    /**
     * Length of the longer of the two paths, set by buildPaths and used to size the dash.
     */
    public float pathLength;
    /**
     * Set only by setData once it has received at least one day. Until then onDraw draws nothing.
     */
    public boolean dataReady = false;

    public BriefReportTrendView(Context ctx) {
        this(ctx, null);
    }

    public BriefReportTrendView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public BriefReportTrendView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initPaints(ctx);
        // initPaints must run first, because initDimensions sets text sizes and typefaces on the
        // paints it creates.
        initDimensions();
    }

    public final void computeLayout() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The width is split evenly among the days and truncated. For example, 700 px and 7 days
        // give columns of 100 px.
        columnWidth = (int) (viewWidth * 1.0 / dayCount);
        int fit = getResources().getInteger(IntegerIds.report_one_week_temp_one_high_fit);
        // The height left after the fixed rows above and below the chart is divided by the
        // temperature range, the resource fit is subtracted, and the result is truncated. For
        // example, 150 px left with a high of 30 and a low of 20 gives 150 / 10 = 15, and a fit of
        // 1 leaves 14 px per degree.
        pixelsPerDegree = (int)((viewHeight - chartTop - iconTopGap - tempTextSize - percentGap * 2 - umbrellaSize - highTextSize - bottomPadding)
                * 1.0 / (maxTemp - minTemp) - fit);
        // The paths depend on columnWidth and pixelsPerDegree, so they are rebuilt whenever those
        // change.
        buildPaths();
    }

    public final void buildPaths() {
        // Built anew on each draw, from the current layout.
        highPath.reset();
        lowPath.reset();
        // Screen y grows downward, so a point sits (maxTemp minus its value) degrees below
        // chartTop, and the warmest high lies on chartTop. For example, with maxTemp 30, a low of
        // 22 and 14 px per degree, the point is 8 × 14 = 112 px below chartTop.
        highPath.moveTo(columnWidth / 2, chartTop + (maxTemp - highTemps[0]) * pixelsPerDegree);
        lowPath.moveTo(columnWidth / 2, chartTop + (maxTemp - lowTemps[0]) * pixelsPerDegree);
        // Both paths start at the centre of the first column. From the second day on, each day
        // adds one segment to each path.
        for (int i = 0; i < dayCount; i++) {
            float x1 = (float) (i * columnWidth + columnWidth * 1.0 / 2);
            float y1 = chartTop + (maxTemp - highTemps[i]) * pixelsPerDegree;
            if (i != 0) {
                highPath.lineTo(x1, y1);
                linePaint.setColor(0xFFFF4949);
            }
            float x2 = (float) (i * columnWidth + columnWidth * 1.0 / 2);
            float y2 = chartTop + (maxTemp - lowTemps[i]) * pixelsPerDegree;
            if (i != 0) {
                lowPath.lineTo(x2, y2);
                linePaint.setColor(0xFF3CB4DC);
            }
        }
        // With forceClosed false, each length is that of the open polyline, without a closing
        // segment back to the start.
        PathMeasure m1 = new PathMeasure(highPath, false);
        PathMeasure m2 = new PathMeasure(lowPath, false);
        // The dash for both lines is sized from the longer path, so each shows to its end.
        pathLength = Math.max(m1.getLength(), m2.getLength());
    }

    /**
     * Base for the text paints: white and antialiased. initDimensions then gives each paint its
     * own size and typeface.
     */
    public final Paint createPaint() {
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        return p;
    }

    // The dash offset shrinks as the animation advances, revealing the path.
    public final PathEffect createDashEffect(float pathLength, float animFraction) {
        // Dash and gap are both one path length long, so a single dash spans the whole line. With
        // length L, the offset is L at fraction 0, so the line is hidden in the gap. At 0.5 the
        // offset is L/2 and a line's first L/2 shows; at 1 the offset is 0 and the full line shows.
        return new DashPathEffect(new float[] { pathLength, pathLength }, pathLength - pathLength * animFraction);
    }

    /**
     * Only a running animator is cancelled and dropped. A finished one stays referenced until the
     * next startAnimation replaces it.
     */
    public final void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }

    public void setData(WeatherData data) {
        List<WeatherData.DayForecast> days = data.days;
        // A null or empty list leaves every field as it was. Otherwise at most the first seven
        // days are used, so ten days give seven columns.
        if (days != null && days.size() > 0) {
            dayCount = days.size();
            if (dayCount > 7) {
                dayCount = 7;
            }
            highTemps = new int[dayCount];
            lowTemps = new int[dayCount];
            weekDays = new String[dayCount];
            dateStrings = new String[dayCount];
            iconResIds = new int[dayCount];
            rainProbs = new int[dayCount];
            // Dates arrive as year-month-day. The shown date uses a pattern from ScreenUtils in
            // the default locale, and the weekday uses its short name.
            SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputSdf = new SimpleDateFormat(ScreenUtils.getDatePattern(context), Locale.getDefault());
            SimpleDateFormat weekSdf = new SimpleDateFormat("EEE");
            for (int i = 0; i < dayCount; i++) {
                WeatherData.DayForecast day = days.get(i);
                WeatherData.DayPart dayPart = day.day;
                int high = dayPart.getMaxTemperature(context);
                if (high > maxTemp) {
                    maxTemp = high;
                }
                int low = dayPart.getMinTemperature(context);
                if (low < minTemp) {
                    minTemp = low;
                }
                highTemps[i] = high;
                lowTemps[i] = low;
                rainProbs[i] = (int) day.getRainChance(context);
                iconResIds[i] = dayPart.getIconResource(context, iconMapper);
                try {
                    Date date = inputSdf.parse(day.getDate(context));
                    dateStrings[i] = outputSdf.format(date);
                    weekDays[i] = weekSdf.format(date);
                } catch (ParseException pe) {
                    pe.printStackTrace();
                    dateStrings[i] = "--";
                    weekDays[i] = "--";
                }
            }
            dataReady = true;
        }
    }

    /**
     * Opacity of a column: 255 once animProgress reaches index + 1, 0 until it passes index, and
     * linear in between. For example, at a progress of 2.5, index 1 gives 255, index 2 gives 127
     * and index 3 gives 0.
     */
    public final int getPointAlpha(int index) {
        return animProgress >= index + 1 ? 255 : animProgress > index ? (int)(255 * (animProgress - index)) : 0;
    }

    /**
     * Text starts 30 px below baseY and rises to baseY over the same span as the fade. For
     * example, at a progress of 2.5 and index 2, y = baseY + 30 − 0.5 × 30 = baseY + 15.
     */
    public final float getTextY(float baseY, int index) {
        float top = baseY + 30.0f;
        return animProgress >= index + 1 ? top - 30.0f : animProgress > index ? (top - (animProgress - index) * 30.0f) : top;
    }

    public final void initPaints(Context ctx) {
        // Kept for the resource and weather lookups in setData and onDraw.
        context = ctx;
        iconMapper = new WeatherIconProvider();
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.WHITE);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(DensityUtil.dpToPx(1.0f));
        linePaint.setStyle(Paint.Style.STROKE);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        percentPaint = createPaint();
        tempTextPaint = createPaint();
        weekPaint = createPaint();
        datePaint = createPaint();
        highPath = new Path();
        lowPath = new Path();
        iconRect = new Rect();
        umbrellaRect = new Rect();
        pointRadius = DensityUtil.dpToPx(3.0f);
    }

    public final void initDimensions() {
        weekTextTop = DensityUtil.dpToPx(13.0f);
        weekTextSize = DensityUtil.dpToPx(10.0f);
        // Rows stack downward: the weekday text, a 7 dp gap, then the date row.
        dateTop = weekTextTop + weekTextSize + DensityUtil.dpToPx(7.0f);
        dateTextSize = DensityUtil.dpToPx(10.0f);
        iconTopGap = DensityUtil.dpToPx(10.0f);
        iconSize = DensityUtil.dpToPx(getResources().getInteger(IntegerIds.report_one_week_icon_size));
        iconGap = DensityUtil.dpToPx(10.0f);
        tempTextSize = DensityUtil.dpToPx(10.0f);
        umbrellaSize = DensityUtil.dpToPx(12.0f);
        percentGap = DensityUtil.dpToPx(6.0f);
        highTextSize = DensityUtil.dpToPx(12.0f);
        bottomPadding = DensityUtil.dpToPx(8.0f);
        // The chart starts below the date row, the icon gap, the icon, half the icon gap and one
        // text row, where the high-temperature labels sit.
        chartTop = dateTop + dateTextSize + iconTopGap + iconSize + iconGap / 2 + tempTextSize;
        percentPaint.setTypeface(AppSettings.getTypeface("lib_report_roboto_light.ttf"));
        percentPaint.setTextSize(highTextSize);
        weekPaint.setTextSize(weekTextSize);
        weekPaint.setTypeface(AppSettings.getTypeface("lib_report_roboto_medium.ttf"));
        datePaint.setTypeface(AppSettings.getTypeface("lib_report_roboto_light.ttf"));
        datePaint.setTextSize(dateTextSize);
        tempTextPaint.setTypeface(AppSettings.getTypeface("lib_report_roboto_regular.ttf"));
        tempTextPaint.setTextSize(tempTextSize);
    }

    public void startAnimation() {
        cancelAnimation();
        // Runs from 0 to dayCount linearly over 1.5 s, one unit per column. With 7 days, each
        // column takes about 214 ms.
        animator = ValueAnimator.ofFloat(0.0f, dayCount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // animFraction drives the line reveal and animProgress drives the per-column
                // fades. postInvalidate requests a redraw from any thread.
                animFraction = value / dayCount;
                animProgress = value;
                postInvalidate();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1500L);
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator's redraw requests once the view leaves the window.
        cancelAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataReady) {
            // Sizes and paths are recomputed on every frame, so a size change needs no separate
            // handling.
            computeLayout();
            PathEffect dashEffect = createDashEffect(pathLength, animFraction);
            linePaint.setPathEffect(dashEffect);
            for (int i = 0; i < dayCount; i++) {
                canvas.drawText(weekDays[i], (float)(i * columnWidth + (columnWidth - weekPaint.measureText(weekDays[i])) * 1.0 / 2), weekTextTop + weekTextSize, weekPaint);
                canvas.drawText(dateStrings[i], (float)(i * columnWidth + (columnWidth - datePaint.measureText(dateStrings[i])) / 2.0), dateTop + dateTextSize, datePaint);
                float iconY = dateTop + dateTextSize + iconTopGap;
                float iconX = (float) (i * columnWidth + (columnWidth - iconSize) / 2.0);
                // The icon box is the full icon width but 83% of its height, using integer
                // division. For example, a size of 40 gives a box 40 wide and 33 tall.
                iconRect.set((int) iconX, (int) iconY, (int)(iconX + iconSize), (int)(iconY + iconSize * 83 / 100));
                BitmapDrawable iconBitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(iconResIds[i]);
                Bitmap iconBitmap = iconBitmapDrawable != null ? iconBitmapDrawable.getBitmap() : null;
                if (iconBitmap != null) {
                    canvas.drawBitmap(iconBitmap, null, iconRect, iconPaint);
                }
                // The high and low labels share the column's fade alpha, the same one its points
                // use.
                tempTextPaint.setAlpha(getPointAlpha(i));
                // The high label settles iconGap above chartTop, above the highest point the chart
                // can hold.
                canvas.drawText(highTemps[i] + "\u00B0", (float)(i * columnWidth + (columnWidth - tempTextPaint.measureText(highTemps[i] + "\u00B0")) * 1.0 / 2), getTextY(chartTop - iconGap, i), tempTextPaint);
                tempTextPaint.setTextSize(tempTextSize);
                // The low label sits one gap plus one text row below chartTop plus the full
                // temperature range in pixels, which is the lowest point the chart can hold.
                canvas.drawText(lowTemps[i] + "\u00B0", (float)(i * columnWidth + (columnWidth - tempTextPaint.measureText(lowTemps[i] + "\u00B0")) * 1.0 / 2), getTextY(chartTop + (maxTemp - minTemp) * pixelsPerDegree + iconGap + tempTextSize, i), tempTextPaint);
                // The umbrella row sits one more gap below the low-label row, centred in the
                // column.
                float umbrellaY = chartTop + (maxTemp - minTemp) * pixelsPerDegree + iconGap + tempTextSize + iconGap;
                float umbrellaX = (float)(i * columnWidth + (columnWidth - umbrellaSize) / 2.0);
                umbrellaRect.set((int) umbrellaX, (int) umbrellaY, (int)(umbrellaX + umbrellaSize), (int)(umbrellaY + umbrellaSize));
                BitmapDrawable umbrellaDrawable = (BitmapDrawable) context.getResources().getDrawable(DrawableResourceIds.lib_report_ic_umbrella);
                iconBitmap = umbrellaDrawable != null ? umbrellaDrawable.getBitmap() : null;
                if (iconBitmap != null) {
                    canvas.drawBitmap(iconBitmap, null, umbrellaRect, iconPaint);
                }
                // The baseline of the percentage text lies below the umbrella by percentGap plus
                // bottomPadding.
                canvas.drawText(rainProbs[i] + "%", (float)(i * columnWidth + (columnWidth - percentPaint.measureText(rainProbs[i] + "%")) / 2.0), umbrellaY + umbrellaSize + percentGap + bottomPadding, percentPaint);
            }
            // Lines are drawn after all the column content, and points last, so the points cover
            // the joints in the lines.
            linePaint.setColor(0xFFFF4949);
            canvas.drawPath(highPath, linePaint);
            linePaint.setColor(0xFF3CB4DC);
            canvas.drawPath(lowPath, linePaint);
            for (int i = dayCount - 1; i >= 0; i--) {
                float x = (float) (i * columnWidth + columnWidth * 1.0 / 2);
                float y = chartTop + (maxTemp - lowTemps[i]) * pixelsPerDegree;
                // Each column's low and high points share the same fade alpha as its labels.
                pointPaint.setAlpha(getPointAlpha(i));
                canvas.drawCircle(x, y, pointRadius, pointPaint);
                canvas.drawCircle(x, chartTop + (maxTemp - highTemps[i]) * pixelsPerDegree, pointRadius, pointPaint);
            }
        }
    }
}
