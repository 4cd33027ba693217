package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for SwipeBackLayout's SwipeBackActivityHelper (not served): the activity's content
 * follows a drag that starts at the left edge, and the activity finishes when the content is let
 * go past a third of the width or flung right; otherwise it slides back.
 */
public class SwipeBackHelper {
    public final Activity activity;
    public SwipeLayout layout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    /** The window is made see-through, so that what lies below shows beside the dragged content. */
    public void init() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackground(null);
        layout = new SwipeLayout(activity);
    }

    /** Moves the decor's content, given the theme's window background, into the swipe layout. */
    public void onPostCreate() {
        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = array.getResourceId(0, 0);
        array.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        content.setBackgroundResource(background);
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout);
    }

    public View findViewById(int id) {
        return layout == null ? null : layout.findViewById(id);
    }

    /**
     * Unlike SwipeBackLayout, this layout draws no edge shadow or dimming scrim beside the dragged
     * content, and it cannot be switched off or given another edge or threshold.
     */
    public class SwipeLayout extends FrameLayout {
        public final ViewDragHelper dragHelper;

        public SwipeLayout(Context context) {
            super(context);
            dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    return dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                    if (left >= getWidth() && !activity.isFinishing()) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }

                @Override
                public void onViewReleased(View child, float xvel, float yvel) {
                    boolean away = xvel > 0 || (xvel == 0 && child.getLeft() > getWidth() / 3);
                    dragHelper.settleCapturedViewAt(away ? getWidth() : 0, 0);
                    invalidate();
                }
            });
            dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return dragHelper.shouldInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            if (dragHelper.continueSettling(true)) {
                postInvalidateOnAnimation();
            }
        }
    }
}
