package com.mobiledev.weather;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.weather.sdk.widget.HowToAddWidgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home-screen widget, its clock, its settings screen and the how-to-add screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void howToAddScreenShowsThePreview() {
        HowToAddWidgetActivity activity = Robolectric.setupActivity(HowToAddWidgetActivity.class);
        int[] images = {R.id.how_to_add_widget_backgroud_image, R.id.how_to_add_widget_mini_widget,
                R.id.how_to_add_widget_mini_widget2};
        for (int id : images) {
            ImageView image = activity.findViewById(id);
            BitmapDrawable shown = (BitmapDrawable) image.getDrawable();
            assertNotNull(shown);
            assertTrue(shown.getBitmap().getWidth() > 20);
        }
    }
}
