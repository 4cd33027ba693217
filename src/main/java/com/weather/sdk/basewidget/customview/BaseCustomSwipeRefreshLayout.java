/*
 * SwipeRefreshLayout that lets gestures moving mostly sideways go to its children, so a horizontal
 * child can scroll without pull-to-refresh taking over. The window callbacks keep an attached
 * flag, and while the layout is detached it intercepts every event. The horizontal test is the
 * same one BaseCustomScrollView uses.
 */
package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseCustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * True between onAttachedToWindow and onDetachedFromWindow, and false before the first attach.
     */
    public boolean attached;
    public boolean intercepted;
    public float downX;
    public float downY;
    public final int touchSlop;

    public BaseCustomSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop =
                ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaseCustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop =
                ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (intercepted) {
                    // A horizontal gesture stays with the child until the next down, up or cancel
                    // resets the flag.
                    return false;
                }
                float curY = ev.getY();
                float distanceX = Math.abs(ev.getX() - downX);
                float distanceY = Math.abs(curY - downY);
                // Horizontal means past the touch slop and wider than tall: with slop 8, dx 30 and
                // dy 10 qualify.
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
        // While detached this returns true without asking SwipeRefreshLayout, so the event is
        // taken by this layout instead of its children.
        return attached ? super.onInterceptTouchEvent(ev) : true;
    }
}
