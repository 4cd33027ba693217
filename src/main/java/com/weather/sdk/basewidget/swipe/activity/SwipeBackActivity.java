/*
 * Gives an activity a SwipeBackHelper, created and initialised in onCreate and finished in
 * onPostCreate, and lets findViewById fall back to the helper when the normal view lookup finds
 * nothing.
 */
package com.weather.sdk.basewidget.swipe.activity;

import android.os.Bundle;
import android.view.View;

import com.google.android.utils.base.LBaseSupportActivity;

import unnamed.SwipeBackHelper;

public abstract class SwipeBackActivity extends LBaseSupportActivity {

    @Override
    public boolean B0() {
        return true;
    }

    public SwipeBackHelper swipeHelper;

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // swipeHelper is null until onCreate runs, so lookups made before then return the plain
        // result without the helper fallback.
        if (v == null && swipeHelper != null) {
            return swipeHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeHelper = new SwipeBackHelper(this);
        swipeHelper.init();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Relies on onCreate having already assigned swipeHelper.
        swipeHelper.onPostCreate();
    }
}
