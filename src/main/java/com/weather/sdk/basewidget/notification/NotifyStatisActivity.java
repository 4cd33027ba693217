/*
 * An activity that calls `finish()` right after `super.onCreate`, so launching it shows no screen.
 */
package com.weather.sdk.basewidget.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 通知栏点击统计
 */

public class NotifyStatisActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
