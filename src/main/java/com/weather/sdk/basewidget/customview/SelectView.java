/*
 * A two-segment toggle view with a rounded border, a background fill in each half and a label
 * centred in each half. A tap on the unselected half flips `mIsSelectLeft`, notifies the listener
 * and redraws. Attributes are read once at construction, and geometry is computed in
 * `onSizeChanged`. That geometry is the centre, the inset bounds and the text baseline. Drawing
 * relies on it, so these values stay zero until the view has been sized.
 */
package com.weather.sdk.basewidget.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.DensityUtil;
import unnamed.DotLineViewStyleable;

public class SelectView extends View {

    /**
     * Pixel distance from the down point that a move must exceed before the gesture counts as a
     * drag; it is not scaled by density.
     */
    private static final int DRAG_EXPECT = 40;
    /**
     * Corner radius in dp; `initPaints` converts it to pixels through `DensityUtil.dpToPx`.
     */
    private static final float DEFAULT_TINY_RADIUS = 4;

    /**
     * 边框画笔
     */
    public Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 文字画笔*/
    public Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int mSelectBgColor;
    public int mNormalBgColor;
    public int mSelectTextColor;
    public int mNormalTextColor;

    public String mLeftText;
    public String mRightText;

    /** 左区域是否被选中 */
    public boolean mIsSelectLeft = true;

    public int mTextSize;
    public int mBorderColor;

    /**
     * `mCenterX`, `mCenterY` and `mTextBaseline` are written in `onSizeChanged`, so they stay 0
     * until the first layout.
     */
    public int mCenterX;
    public int mCenterY;
    public float mTextBaseline;

    /** 边框区域范围 */
    public RectF mBounds = new RectF();
    /** 整个控件的外边框宽*/
    public int mBorderWidth = 1;
    /** 左/右背景半区域*/
    public RectF mHalfBounds = new RectF();
    /** 圆角效果的Path */
    public Path mClipPath = new Path();
    /**
     * 左区域圆角
     */
    public float[] mLeftRadius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * 右区域圆角
     */
    public float[] mRightRadius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * 圆角矩形圆角半径
     */
    public int mCornerRadius;
    /**
     * May be null; `onTouchEvent` checks it before calling back.
     */
    public OnStateChangeListener mListener;
    public float mDowntX;
    public float mDownY;
    /**
     * Cleared on every `ACTION_DOWN` and set once a move passes `DRAG_EXPECT`; while set,
     * `ACTION_UP` does not toggle.
     */
    public boolean isDrag;
    public Context mContext;


    /**
     * The callback receives `mIsSelectLeft` after the flip, so true means the left half is now
     * selected.
     */
    public interface OnStateChangeListener {
        /** 回调当前选中状态*/
        void onStateChanged(boolean isPositive);
    }

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    /**
     * `defStyleAttr` is not passed on; this behaves the same as the two-argument constructor.
     */
    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Attributes must be read first because `initPaints` uses `mTextSize` and `mNormalTextColor`.
     */
    public final void init(AttributeSet attrs) {
        readAttributes(attrs);
        initPaints();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, DotLineViewStyleable.SelectView);
        // Falls back to 80 px when the attribute is absent.
        mTextSize = ta.getDimensionPixelSize(DotLineViewStyleable.SelectView_text_size, 80);
        mLeftText = ta.getString(DotLineViewStyleable.SelectView_left_text);
        if (mLeftText == null) {
            mLeftText = "off";
        }
        mRightText = ta.getString(DotLineViewStyleable.SelectView_right_text);
        if (mRightText == null) {
            mRightText = "on";
        }
        mNormalBgColor = ta.getColor(DotLineViewStyleable.SelectView_normal_bg_color, 0);
        mSelectBgColor = ta.getColor(DotLineViewStyleable.SelectView_select_bg_color,Color.parseColor("#4a90e2"));
        mBorderColor = ta.getColor(DotLineViewStyleable.SelectView_border_color,0xFF000000);
        // Border width in px, default 1; it is also the inset for `mBounds` and both half
        // rectangles.
        mBorderWidth = ta.getDimensionPixelSize(DotLineViewStyleable.SelectView_border_width, 1);
        mSelectTextColor = ta.getColor(DotLineViewStyleable.SelectView_select_text_color,0xFF000000);
        mNormalTextColor = ta.getColor(DotLineViewStyleable.SelectView_normal_text_color,0xFF000000);
        ta.recycle();
    }

    public final void initPaints() {
        // `mCornerRadius` must be set before `setLeftCorners`/`setRightCorners` copy it into the
        // radius arrays.
        mCornerRadius = DensityUtil.dpToPx(DEFAULT_TINY_RADIUS);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mNormalTextColor);
        setLeftCorners();
        setRightCorners();
    }

    public int getTextSize() {
        return mTextSize;
    }

    /** 更新当前字体的baseline*/
    public final void updateTextBaseline() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the centre by half of (-ascent - descent) to centre the glyphs vertically; for
        // example, ascent -30 and descent 8 give (30 - 8) / 2 = 11, so the baseline is `mCenterY`
        // + 11.
        mTextBaseline = mCenterY + (-fm.ascent - fm.descent) / 2f;
    }

    public final void setLeftCorners() {
        // `Path.addRoundRect` takes (x, y) radius pairs for the top-left, top-right, bottom-right
        // and bottom-left corners; only top-left (0,1) and bottom-left (6,7) are rounded, so the
        // left half has square inner corners.
        mLeftRadius[0] = mLeftRadius[1] = mCornerRadius;
        mLeftRadius[6] = mLeftRadius[7] = mCornerRadius;
    }

    public final void setRightCorners() {
        // Rounds only top-right (2,3) and bottom-right (4,5), so the right half is square where it
        // meets the left half.
        mRightRadius[2] = mRightRadius[3] = mCornerRadius;
        mRightRadius[4] = mRightRadius[5] = mCornerRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is drawn first so the labels paint on top of it.
        drawBackground(canvas);
        drawLabels(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division; a width of 301 gives `mCenterX` = 150.
        mCenterX = w / 2;
        mCenterY = h / 2;
        // The baseline depends on `mCenterY`, so it is recomputed on every size change.
        updateTextBaseline();
        mBounds.setEmpty();
        // The border rectangle is inset by `mBorderWidth` on every side.
        mBounds.set(mBorderWidth, mBorderWidth, w - mBorderWidth, h - mBorderWidth);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDowntX = event.getX();
                mDownY = event.getY();
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动超过一定距离才判断是滑动行为
                boolean moved = event.getX() - mDowntX > DRAG_EXPECT || event.getY() - mDownY > DRAG_EXPECT;
                if (!isDrag && moved) {
                    isDrag = true;
                    // Only the first move past the threshold returns false; later moves in the
                    // same gesture fall through to return true.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The side is decided by x against `mCenterX`; a tap exactly at the centre counts
                // as the right half.
                boolean isSelectLeft = event.getX() < mCenterX;
                boolean consistent = (isSelectLeft == mIsSelectLeft);
                // Toggles only for a non-drag tap on the unselected half; a tap on the
                // already-selected half changes nothing and fires no callback.
                if (!isDrag && !consistent) {
                    mIsSelectLeft = !mIsSelectLeft;
                    if (mListener != null) {
                        mListener.onStateChanged(mIsSelectLeft);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * `mBorderPaint` serves both as the border stroke and as the half fills, so its style and
     * colour are set again on each draw.
     */
    public final void drawBackground(Canvas canvas) {
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        canvas.drawRoundRect(mBounds, mCornerRadius, mCornerRadius, mBorderPaint);
        mBorderPaint.setStyle(Paint.Style.FILL);
        if (mIsSelectLeft) {
            drawLeftHalf(canvas, mSelectBgColor);
            drawRightHalf(canvas, mNormalBgColor);
        } else {
            drawLeftHalf(canvas, mNormalBgColor);
            drawRightHalf(canvas, mSelectBgColor);
        }
    }

    /** 绘制左半区域(带宽度缩进)*/
    public final void drawLeftHalf(Canvas canvas, int color) {
        mHalfBounds.setEmpty();
        mClipPath.reset();
        // The left half spans `mBorderWidth` to `mCenterX` + `mBorderWidth`, and the right half
        // starts at that same x; for example, width 200 and border 2 give 2..102 and 102..198.
        mHalfBounds.set(mBorderWidth, mBorderWidth, mCenterX + mBorderWidth, getHeight() - mBorderWidth);
        // `mHalfBounds` and `mClipPath` are shared with `drawRightHalf` and reset on each call, so
        // the two halves must be drawn one after the other.
        mClipPath.addRoundRect(mHalfBounds, mLeftRadius, Path.Direction.CW);
        mBorderPaint.setColor(color);
        canvas.drawPath(mClipPath, mBorderPaint);
    }

    /** 绘制右半区域(带宽度缩进)*/
    public final void drawRightHalf(Canvas canvas, int color) {
        mHalfBounds.setEmpty();
        mClipPath.reset();
        mHalfBounds.set(mCenterX + mBorderWidth, mBorderWidth, getWidth() - mBorderWidth, getHeight() - mBorderWidth);
        mClipPath.addRoundRect(mHalfBounds, mRightRadius, Path.Direction.CW);
        mBorderPaint.setColor(color);
        canvas.drawPath(mClipPath, mBorderPaint);
    }

    public final void drawLabels(Canvas canvas) {
        // 算出字符的最终绘制位置, 使其在半区域渲染后刚好居中
        float leftTextWidth = mTextPaint.measureText(mLeftText);
        // Centres the left text in [0, `mCenterX`]; for example, centre 150 and text width 60 give
        // x = 45.
        float leftTextMargin = (mCenterX - leftTextWidth) / 2f;
        // The text colour follows the selection, just as the background does.
        mTextPaint.setColor(mIsSelectLeft ? mSelectTextColor : mNormalTextColor);
        canvas.drawText(mLeftText, leftTextMargin, mTextBaseline, mTextPaint);

        float rightTextWidth = mTextPaint.measureText(mRightText);
        // Same centring shifted into the right half; with the numbers above, x = 45 + 150 = 195.
        float rightTextMargin = (mCenterX - rightTextWidth) / 2f + mCenterX;
        mTextPaint.setColor(mIsSelectLeft ? mNormalTextColor : mSelectTextColor);
        canvas.drawText(mRightText, rightTextMargin, mTextBaseline, mTextPaint);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Each colour setter only stores the value and calls `invalidate`; the paints pick it up on
     * the next draw.
     */
    public void setItemSelectedColor(int color) {
        mSelectBgColor = color;
        invalidate();
    }

    public void setItemNormalColor(int color) {
        mNormalBgColor = color;
        invalidate();
    }

    public void setTextSelectedColor(int color) {
        mSelectTextColor = color;
        invalidate();
    }

    public void setTextNormalColor(int color) {
        mNormalTextColor = color;
        invalidate();
    }

    /**
     * The baseline is derived from the paint's font metrics, so the size is applied to the paint
     * before `updateTextBaseline` runs.
     */
    public void setTextSize(int size) {
        mTextSize = size;
        mTextPaint.setTextSize(mTextSize);
        updateTextBaseline();
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    /**
     * 选中状态切换
     *
     * @param selectLeftOrRight true = 选中左区域; false = 选中右区域
     */
    public void setSelectLeftOrRight(boolean selectLeftOrRight) {
        // Unlike a tap, this does not call the listener, even when the selection changes.
        mIsSelectLeft = selectLeftOrRight;
        invalidate();
    }
}
