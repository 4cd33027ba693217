/*
 * Horizontal scroll view that passes every scroll-position change to one optional listener, after
 * the platform has handled the change. The listener sits in a single public field, so setting a
 * new one replaces the old one and passing null stops the callbacks.
 */
package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class BaseCustomHorizontalScrollView extends HorizontalScrollView {

    public OnScrollListener scrollListener = null;

    public BaseCustomHorizontalScrollView(Context context) {
        super(context);
    }

    public BaseCustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            // The view itself is passed along with the new and old offsets, so one listener can
            // serve several views.
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(BaseCustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
