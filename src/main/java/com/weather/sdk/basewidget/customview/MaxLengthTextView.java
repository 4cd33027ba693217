package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Cuts text longer than maxLength characters and appends "...".
 */
public class MaxLengthTextView extends AppCompatTextView {

    public int maxLength = 16;

    public MaxLengthTextView(Context context) {
        super(context);
    }

    public MaxLengthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getText());
    }

    public MaxLengthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null shows as empty text, as in TextView.
        String display = text == null ? "" : text.toString();
        // E.g. with maxLength 16, a 20-character text becomes its first 16 characters plus "...",
        // 19 in all. The base constructor sets the layout's text before maxLength is assigned
        // (it is still 0): that text is kept whole, and the constructor cuts it once it has run.
        if (maxLength > 0 && display.length() > maxLength) {
            display = display.substring(0, maxLength) + "...";
        }
        super.setText(display, type);
    }

    /**
     * Affects only later setText calls; text already shown is not shortened again.
     */
    public void setMaxLength(int length) {
        maxLength = length;
        invalidate();
    }
}
