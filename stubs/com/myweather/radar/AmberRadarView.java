/*
 * Stand-in for the app maker's radar module (com.myweather.radar): the radar thumbnail on the
 * main screen. There is no radar service here: it shows the place it was given.
 */
package com.myweather.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.RadarCallback;

public class AmberRadarView extends TextView {
    private RadarCallback callback;

    public AmberRadarView(Context context) {
        this(context, null);
    }

    public AmberRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setRadarCallBack(RadarCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        setText("");
        if (callback != null) {
            callback.onRadarReleased();
        }
    }

    public void setLocation(String name, double latitude, double longitude) {
        setText(RadarActivity.describe(name, latitude, longitude));
        if (callback != null) {
            callback.onRadarLoaded(0);
        }
    }
}
