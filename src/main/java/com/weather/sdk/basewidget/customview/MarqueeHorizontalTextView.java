/*
 * Draws its text itself on one line. When the text is wider than the view, it scrolls the text
 * left by scrollStep pixels per draw and pauses for scrollDelay milliseconds each time it returns
 * to the start. scrollOffset and the scrolling flag carry the state. onDraw advances the offset
 * and invalidates again, and a zero offset schedules startScrolling. setText and setTextColor
 * restart the cycle through resumeScrolling.
 */
package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeHorizontalTextView extends AppCompatTextView {
    public float textWidth = 0;
    /**
     * Pixels the text is shifted left: 0 is the resting start where it pauses, and negative values
     * mean it is coming back in from the right edge.
     */
    public float scrollOffset = 0;
    /**
     * While false, onDraw neither schedules a pause nor advances, so it only repaints.
     */
    public boolean scrolling = false;
    public Paint paint = null;
    public String text = "";

    public long scrollDelay = 1000;
    public int scrollStep = 2;

    public int textY;

    public MarqueeHorizontalTextView(Context context) {
        super(context);
        init(context);
    }

    public MarqueeHorizontalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarqueeHorizontalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        // Scrolling view's maximum width
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
        setMaxWidth(maxWidth);

        paint = getPaint();
        paint.setColor(getTextColors().getColorForState(getDrawableState(), 0));

        // Field initializers run after the base constructor and overwrite what its setText stored,
        // so the text and width are read again here; empty text leaves scrolling false.
        text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textWidth = paint.measureText(text);
        scrolling = true;
    }

    private void startScrolling() {
        // Starting at 1 moves the offset off 0, so the next draw advances instead of scheduling
        // another pause.
        scrollOffset = 1;
        scrolling = true;
        invalidate();
    }

    public void resumeScrolling() {
        scrolling = true;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the text vertically: with height 40, top -30 and bottom 8, the baseline is (40 -
        // 8 + 30) / 2 = 31.
        textY = (getHeight() - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // Text that fits is drawn at the left edge with no timer and no invalidate, so it stays
        // still.
        if (textWidth <= getWidth()) {
            canvas.drawText(text, 0, textY, paint);
            return;
        }

        canvas.drawText(text, -scrollOffset, textY, paint);

        if (!scrolling) return;

        if (scrollOffset == 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startScrolling();
                }
            }, scrollDelay);
            // Cleared so that draws during the delay do not post more timers.
            scrolling = false;
        } else {
            scrollOffset += scrollStep;
            // Past the end, the text restarts at the right edge, rounded to a multiple of
            // scrollStep so that the offset comes back exactly to 0 and pauses: with step 2,
            // width 301 restarts at -300.
            if (scrollOffset > textWidth)
                scrollOffset = -getWidth() / scrollStep * scrollStep;
            invalidate();
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Read back from the view, which shows null as empty text.
        this.text = getText().toString();
        // Uses getPaint() because the paint field is still null when the base constructor calls
        // setText.
        textWidth = getPaint().measureText(this.text);
        scrollOffset = 0;
        resumeScrolling();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        paint.setColor(color);
        resumeScrolling();
    }
}
