/*
 * Draws a dashed line across the middle of the view, horizontal for orientation 0 or vertical for
 * 1, styled from XML attributes. The constructor reads the attributes before it builds the Paint,
 * because the dash pattern, colour and stroke width are copied from the fields at that point.
 * Later changes to those fields are not used, except the colour, which setLineColor sets on the
 * Paint.
 */
package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DotLineViewStyleable;

/**
 * 虚线分割线组件
 * 存在两种方向： 0. 水平 - 1. 垂直
 */
public class DotLineView extends View {

    //  分割线的颜色
    public int dotLineColor;
    //  画笔绘制的实线长度
    public int solidLength;
    //  画笔绘制的间隔长度
    public int gapLength;
    //  画笔的宽度
    public int strokeWidth;
    //  分割线的方向 - 水平(默认), 垂直
    public int orientation;

    //  画笔和绘制路径
    public Paint paint;
    public Path path;

    public Context context;

    public DotLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initPaint();
    }

    //  读取xml中定义的属性
    public final void readAttributes(AttributeSet attrs) {
        // When attributes are absent the defaults are gray, a 4 px dash, a 3 px gap, a 2 px stroke
        // and horizontal; these defaults are in pixels, not dp.
        TypedArray array = context.obtainStyledAttributes(attrs, DotLineViewStyleable.DotLineView);
        dotLineColor = array.getColor(DotLineViewStyleable.DotLineView_dotLineColor, Color.GRAY);
        solidLength = array.getDimensionPixelSize(DotLineViewStyleable.DotLineView_solidLength, 4);
        gapLength = array.getDimensionPixelSize(DotLineViewStyleable.DotLineView_gapLength, 3);
        strokeWidth = array.getDimensionPixelSize(DotLineViewStyleable.DotLineView_strokeWidth, 2);
        orientation = array.getInt(DotLineViewStyleable.DotLineView_line_orientation, 0);
        // The TypedArray is recycled once all values are copied into fields, and must not be read
        // after this.
        array.recycle();
    }

    //  初始化画笔并设置画笔属性以及路径
    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // Dash, gap, dash, gap with phase 0, so the line starts with a dash; with the defaults it
        // is 4 px on, 3 px off.
        paint.setPathEffect(new DashPathEffect(new float[]{solidLength, gapLength, solidLength, gapLength}, 0));
        paint.setColor(dotLineColor);
        paint.setStrokeWidth(strokeWidth);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cleared on each draw so the path holds a single line at the current size.
        path.reset();
        switch (orientation) {
            case 0:
                // The line runs at half the height so the stroke, centred on the path, stays
                // inside the view; a height of 2 puts it at y 1.
                path.moveTo(0, getHeight() / 2f);
                path.lineTo(getWidth(), getHeight() / 2f);
                break;
            case 1:
                path.moveTo(getWidth() / 2f, 0);
                path.lineTo(getWidth() / 2f, getHeight());
                // Any other orientation leaves the path empty, so nothing is drawn.
                break;
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When the parent gives no limit, that side becomes strokeWidth; otherwise it takes the
        // given size for both exact and at-most specs, so wrap_content in a 300 px parent measures
        // 300.
        setMeasuredDimension(widthMode == MeasureSpec.UNSPECIFIED ? strokeWidth : widthSize,
                heightMode == MeasureSpec.UNSPECIFIED ? strokeWidth : heightSize);
    }

    public void setLineColor(int color) {
        // Only the Paint changes; the dotLineColor field keeps the XML value.
        paint.setColor(color);
        invalidate();
    }
}
