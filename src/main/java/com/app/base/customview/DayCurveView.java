/*
 * Draws one day's column. The card's adapter fills the two paths through the getters, sets the
 * card and the day, and then calls refresh to repaint. onDraw centres everything on the view's
 * middle x and takes every size from the card, so the columns match across the row.
 */
package com.app.base.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.base.card.DailyCardView;

import unnamed.DayItem;

/**
 * One day's piece of the daily card's curves: the high and low paths the card's adapter builds,
 * a dot at each of the day's points with its temperature, and the day's icon above them. Sizes
 * come from the card.
 */
public class DayCurveView extends View {
    private final Path highPath = new Path();
    private final Path lowPath = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DailyCardView card;
    private DayItem dayItem;

    public DayCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Returns the live Path object. The caller writes the curve into it, and this view draws it
     * unchanged.
     */
    public Path getHighPath() {
        return highPath;
    }

    public Path getLowPath() {
        return lowPath;
    }

    /**
     * Both must be set before anything is drawn; onDraw returns early while either is null.
     */
    public void setSizeAndPosition(DailyCardView card, DayItem dayItem) {
        this.card = card;
        this.dayItem = dayItem;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (card == null || dayItem == null) {
            return;
        }
        int x = getWidth() / 2;
        Drawable icon = ContextCompat.getDrawable(getContext(), dayItem.getIconRes());
        if (icon != null) {
            // Centres the icon vertically in the band above the curve. For example, a top padding
            // of 60 and an icon size of 24 give top 18, so the icon spans 18 to 42.
            int top = (card.getCurveViewTopPadding() - card.getIconSize()) / 2;
            icon.setBounds(x - card.getIconSize() / 2, top, x + card.getIconSize() / 2, top + card.getIconSize());
            icon.draw(canvas);
        }
        linePaint.setStrokeWidth(card.getLineStrokeWidth());
        linePaint.setColor(Color.WHITE);
        canvas.drawPath(highPath, linePaint);
        // The low line reuses the paint with a translucent white, after the high line has been
        // drawn opaque.
        linePaint.setColor(0x99FFFFFF);
        canvas.drawPath(lowPath, linePaint);
        dotPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, dayItem.getHighY(), card.getDotInRadius(), dotPaint);
        canvas.drawCircle(x, dayItem.getLowY(), card.getDotInRadius(), dotPaint);
        textPaint.setTextSize(card.getHighTempHeight());
        // drawText's y is the baseline, so the high value sits above its dot by the bottom
        // padding.
        canvas.drawText(dayItem.getHighTemp() + "°", x, dayItem.getHighY() - card.getHighTempBottomPadding(), textPaint);
        textPaint.setTextSize(card.getLowTempHeight());
        // The low value goes below its dot. Its baseline is pushed down by the top padding plus
        // the text height so the glyphs clear the dot.
        canvas.drawText(dayItem.getLowTemp() + "°", x, dayItem.getLowY() + card.getLowTempTopPadding() + card.getLowTempHeight(), textPaint);
    }
}
