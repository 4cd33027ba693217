/*
 * Animated check mark. Each frame grows an arc into a full circle and then draws the short and
 * long strokes of a tick inside it. When the tick is done, it resizes two views passed in through
 * setAnimView. onDraw counts frames and redraws itself every 10 ms while animating, so all
 * progress depends on how many times it has been drawn.
 */
package com.weather.sdk.basewidget.customview;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ColorRes;
import unnamed.DensityUtil;

/**
 *  画钩的组件
 */
public class DrawHookView extends View {
    public int textLineNum = 1;
    public View animView;
    public View contentView;
    public boolean animating = true, animStarted = false;
    public int hookStep = 0;
    public int hookY = 0;
    public int tickStep = 0;
    public int tickY = 0;
    /**
     * Number of onDraw calls; the arc closes at 30 and the tick starts on that frame.
     */
    public int frameCount = 0;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frameCount++;
        // The Paint is built again on every frame, with a stroke of 2 dp.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(ColorRes.arc_blue));
        paint.setStrokeWidth(DensityUtil.dpToPx(2.0F));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // centerX is used as both the x and y of the circle centre, so the view is drawn as a
        // square. hookStartX is the x where the hook starts. For example, a width of 90 gives
        // centre 45, hook start 25 and R 40.
        int centerX = getWidth() / 2;
        int hookStartX = centerX - getWidth() * 2 / 9;

        // R sits 5 px inside half the width, and the arc's box reaches 1 px past R on each side.
        int R = getWidth() / 2 - 5;
        RectF rf = new RectF(centerX - R - 1, centerX - R - 1, centerX + R + 1, centerX + R + 1);

        // Starts at -125 degrees and sweeps 12 degrees more per frame: frame 15 gives -180 and
        // frame 30 the full -360; after that the sweep passes 360 and the circle stays whole.
        canvas.drawArc(rf, -125, -360 * frameCount / 30, false, paint);


        if (frameCount >= 30) {
            // The short stroke grows one step per frame from frame 30, each step R/24 to the right
            // and R/24 down.
            if (hookStep <= 8) {
                hookStep++;
                hookY++;
            }

            canvas.drawLine(hookStartX, centerX, (float) (hookStartX + hookStep / 24.0d * R), (float) (centerX + hookY / 24.0d * R), paint);

            // On frame 37 the long stroke is anchored at step 8 and the short stroke moves to 9,
            // its final length.
            if (hookStep == 8) {
                tickStep = hookStep;
                tickY = hookY;
                hookStep += 1;
                hookY += 1;
            }

            // The end of the long stroke then moves one step right and one step up each frame,
            // reaching tickStep 25 and tickY -9 on frame 53.
            if (hookStep >= 8 && tickStep <= 24) {
                tickStep += 1;
                tickY -= 1;
            }

            // Once, on the frame the tick is finished, animView grows from 0 to lines*10+275 dp (2
            // lines gives 295 dp) and contentView shrinks to 0. contentView must be set together
            // with animView.
            if (tickStep == 25 && animating) {
                if (animView != null) {
                    animateHeight(animView, 0, DensityUtil.dpToPx(textLineNum * 10 + 275));
                    animateHeight(contentView, contentView.getHeight(), 0);
                    animStarted = true;
                }
                animating = false;
            }

            // Starts just left of the short stroke's end and runs up and right to the tick end.
            canvas.drawLine((float) (hookStartX + R * (double) hookStep / 24.0d - 1),
                    (float) (centerX + R * (double) hookY / 24),
                    (float) (hookStartX + tickStep / 24.0d * R), (float) (centerX + tickY / 24.0d * R), paint);

        }

        // Redraws stop once animating turns false on frame 53, and this happens even when animView
        // is null.
        if (animating) {
            postInvalidateDelayed(10);
        }
    }

    public DrawHookView(Context context) {
        super(context);
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(11)
    public final ValueAnimator animateHeight(final View view, int start, int end) {
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        // Runs for 550 ms; each update sets the height in LinearLayout.LayoutParams, so the view
        // must sit in a LinearLayout.
        anim.setDuration(550);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
                        .getLayoutParams();
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });

        anim.start();
        return anim;
    }

    public void setAnimView(View view, View contentView) {
        this.animView = view;
        this.contentView = contentView;
    }

    public void setContentTextLineNum(int lineNum) {
        if (this.textLineNum != lineNum) {
            this.textLineNum = lineNum;
            // Before the grow starts, the new line count is used only when the tick finishes;
            // after it starts, the view animates from its current height, so going to 3 lines
            // targets 305 dp.
            if (animStarted) {
                animateHeight(animView, animView.getHeight(), DensityUtil.dpToPx(lineNum * 10 + 275));
            }
        }
    }
}
