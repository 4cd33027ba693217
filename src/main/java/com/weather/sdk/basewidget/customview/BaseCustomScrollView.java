/*
 * NestedScrollView that reports to one listener its scroll state (0 idle, 1 dragging, 2 fling),
 * each scroll change, and reaching the bottom. onTouchEvent keeps the touching flag, and
 * onScrollChanged reads it to choose between dragging and fling. Both methods post a delayed check
 * on one handler, and that check reports idle once the offset has stayed still.
 * onInterceptTouchEvent gives up a gesture that moves mostly sideways past the touch slop, so a
 * horizontal child can take it. Over-scroll is turned off, and smoothScrollBy drives a private
 * Scroller that computeScroll steps frame by frame.
 */
package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView 处理滚动事件的优化类
 */
public class BaseCustomScrollView extends NestedScrollView {

    public static final String TAG = BaseCustomScrollView.class.getSimpleName();

    /**
     * Built with the looper of the thread that creates the view, and shared by both idle checks.
     */
    public Handler handler = new Handler();
    /**
     * True from down through move, false after up or cancel; onScrollChanged uses it to tell a
     * drag (1) from a fling (2).
     */
    public boolean touching = false;
    public int lastScrollY = 0;
    public Scroller scroller;
    /**
     * Once the gesture is judged horizontal, this stays true until the next down, up or cancel.
     */
    public boolean intercepted;
    public float downX;
    public float downY;
    public final int touchSlop;
    public ScrollStateListener scrollListener;

    public static interface ScrollStateListener {
        /**
         * callback when scroll state changed, state is 0 (idle), 1 (dragging) or 2 (fling)
         */
        void onScrollStateChanged(BaseCustomScrollView scrollView, int scrollState);

        /**
         * callback when scrolling
         */
        void onScrolled(int l, int t, int oldl, int oldt);

        /**
         * callback when reach bottom of view
         */
        void onScrollReachedBottom();
    }

    public BaseCustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance in pixels, scaled for screen density, that a finger must move before the move
        // counts as a scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        // Every constructor ends here, so over-scroll is off whichever constructor inflates the
        // view.
        initOverScroll();
    }

    public BaseCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        initOverScroll();
    }

    public BaseCustomScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        initOverScroll();
    }

    //  为NestedScrollView设置是否监听过度滑动的监听器。有三种设置:
    //  OVER_SCROLL_ALWAYS     -  总是允许过度滚动
    //  OVER_SCROLL_NEVER      -  永远不允许过度滚动
    //  OVER_SCROLL_IF_CONTENT_SCROLLS - 当内容允许滚动时允许过度滚动
    public final void initOverScroll() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void smoothScrollBy(int dx, int dy, int duration) {
        // Uses this view's own Scroller, not the parent's. For example, dy 300 and duration 500
        // move the view 300 px down over half a second, one step per frame in computeScroll.
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs, and postInvalidate asks for
        // another frame, so the loop ends by itself when the Scroller finishes; super still runs
        // so the parent's own scrolling keeps working.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Returns the offset saved at the last finger release or the last fling change, not the live
     * offset.
     */
    public int getLastT() {
        return lastScrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Later moves of a horizontal gesture skip the parent, so this view never takes
                // them for vertical scrolling.
                if (intercepted) {
                    return false;
                }
                float curY = event.getY();
                float distanceX = Math.abs(event.getX() - downX);
                float distanceY = Math.abs(curY - downY);
                // A move counts as horizontal only past the slop and wider than it is tall: with
                // slop 8, dx 20 and dy 5 count, but dx 20 and dy 25 do not.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    intercepted = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                intercepted = false;
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
        }
        // Down, up, cancel and vertical moves still reach the parent so it can start vertical
        // drags.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            if (touching) {
                // While touching, a change in x alone (t equal to oldt) reports no state.
                if (t != oldt) {
                    scrollListener.onScrollStateChanged(this, 1);
                }
            } else {
                if (t != oldt) {
                    scrollListener.onScrollStateChanged(this, 2);
                    // 100 ms later, several frames on (a fling moves the view once a frame, about
                    // every 16 ms), the offset is compared with this value. If it has not moved,
                    // the view reports idle and checks whether it is at the bottom.
                    lastScrollY = t;
                    // Each new fling change drops the pending check and posts a new one, so idle
                    // arrives 100 ms after the last movement.
                    handler.removeMessages(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lastScrollY == getScrollY()) {
                                scrollListener.onScrollStateChanged(BaseCustomScrollView.this, 0);
                                // At the bottom when the visible bottom edge reaches the content
                                // range: scrollY 1200 with height 800 and range 2000 gives 2000 >=
                                // 2000.
                                if (getScrollY() + getHeight() >= computeVerticalScrollRange()) {
                                    scrollListener.onScrollReachedBottom();
                                }
                            }
                        }
                    }, 100);
                } else {
                    // Without touch, a change with no vertical movement reports idle at once.
                    scrollListener.onScrollStateChanged(this, 0);
                }
            }
            // Called on every change, after any state callback.
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                // On release the current offset is recorded; getLastT returns it. Unless a fling
                // moves the view within 100 ms (its scroll change removes this check, which is
                // message 0 like its own), the view reports idle.
                lastScrollY = getScrollY();
                handler.removeMessages(0);
                // The listener is read again when the check runs, because it may have been
                // replaced or removed during the 100 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollListener != null && lastScrollY == getScrollY()) {
                            scrollListener.onScrollStateChanged(BaseCustomScrollView.this, 0);
                        }
                    }
                }, 100);
                break;
            default:
                break;
        }
        // The parent still handles every touch event, so dragging and fling work as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int scrollX) {
        // Hands the value straight to NestedScrollView.fling, which takes it as the vertical
        // velocity; the scroll changes that follow report state 2.
        super.fling(scrollX);
    }

    public void setOnScrollListener(ScrollStateListener l) {
        // Keeps one listener, and setting a new one replaces the previous one.
        this.scrollListener = l;
    }

}
