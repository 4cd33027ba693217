package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * Null until set; scroll changes are then only handled by the base class.
     */
    public OnScrollListener scrollListener = null;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls the base first, then reports the new and old scroll origins in pixels to the listener,
     * if one is set.
     */
    @Override
    public void onScrollChanged(int leftNow, int topNow, int leftOld, int topOld) {
        super.onScrollChanged(leftNow, topNow, leftOld, topOld);

        if (scrollListener != null)
            scrollListener.onScrolled(this, leftNow, topNow, leftOld, topOld);
    }

    /**
     * 滚动监听器
     */
    public interface OnScrollListener {
        public void onScrolled(MyHorizontalScrollView scrollView, int leftNow, int topNow, int leftOld, int topOld);
    }
}
