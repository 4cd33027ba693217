/*
 * Attaches a SwipeBackHelper to a PreferenceActivity in the same way: created and initialised in
 * onCreate, finished in onPostCreate, and used as a fallback when findViewById finds nothing.
 */
package com.weather.sdk.basewidget.swipe.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import unnamed.SwipeBackHelper;

public class SwipeBackPreferenceActivity extends PreferenceActivity {

    public SwipeBackHelper swipeHelper;

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Before onCreate assigns swipeHelper, a missed lookup simply returns null.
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
        swipeHelper.onPostCreate();
    }
}
