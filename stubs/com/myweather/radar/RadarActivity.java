/*
 * Stand-in for the app maker's radar module (com.myweather.radar): the radar screen. There is no
 * radar service here: it shows the place it was opened for.
 */
package com.myweather.radar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class RadarActivity extends Activity {
    private static final String EXTRA_NAME = "radar_name";
    private static final String EXTRA_LATITUDE = "radar_latitude";
    private static final String EXTRA_LONGITUDE = "radar_longitude";

    public static void start(Context context, String name, double latitude, double longitude) {
        Intent intent = new Intent(context, RadarActivity.class)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_LATITUDE, latitude)
                .putExtra(EXTRA_LONGITUDE, longitude);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static String describe(String name, double latitude, double longitude) {
        return String.format(Locale.US, "%s\n%.4f, %.4f", name == null ? "" : name, latitude, longitude);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String name = intent.getStringExtra(EXTRA_NAME);
        setTitle(name);
        TextView place = new TextView(this);
        place.setGravity(Gravity.CENTER);
        place.setTextSize(20);
        place.setText(describe(name, intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0)));
        setContentView(place);
    }
}
