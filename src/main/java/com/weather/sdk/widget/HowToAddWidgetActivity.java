/*
 * Shows a static how-to screen for adding the widget. onCreate sets a title-less window, inflates
 * the layout and adjusts the top image through ScreenUtils. setupViews then fills three image
 * views with a single preview bitmap. When loadPreviewBitmap yields null, the images keep whatever
 * the layout gives them.
 */
package com.weather.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import unnamed.ColorRes;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.ScreenUtils;
import unnamed.ViewIdentifiers;

public class HowToAddWidgetActivity extends FragmentActivity {

    /**
     * Converts the preview drawable to a bitmap. It returns null when the drawable is missing, its
     * intrinsic width is 20px or less, or its height is not positive. For example, a drawable with
     * no intrinsic size reports -1 by -1 and so gives null.
     */
    public static Bitmap loadPreviewBitmap(Context mContext) {
        Drawable drawable = mContext.getResources().getDrawable(DrawableResourceIds.transparent_preview_image_4_2_forecast);
        if (drawable != null) {
            int widthPx = drawable.getIntrinsicWidth();
            int heightPx = drawable.getIntrinsicHeight();
            if (widthPx > 20 && heightPx > 0) {
                return ScreenUtils.toBitmap(drawable);
            }
        }
        return null;
    }

    public final void setupViews() {
        ScrollView scrollView = findViewById(ViewIdentifiers.how_to_add_widget_main_scroll);
        scrollView.setBackgroundResource(ColorRes.normal_bg_color);
        scrollView.setVerticalScrollBarEnabled(false);

        ImageView mBackGround = findViewById(ViewIdentifiers.how_to_add_widget_backgroud_image);
        ImageView mMiniWidget = findViewById(ViewIdentifiers.how_to_add_widget_mini_widget);
        ImageView mMiniWidget2 = findViewById(ViewIdentifiers.how_to_add_widget_mini_widget2);
        // A single bitmap object is shared by all three image views.
        Bitmap bitmap = loadPreviewBitmap(this);
        if (bitmap != null) {
            mBackGround.setImageBitmap(bitmap);
            mMiniWidget.setImageBitmap(bitmap);
            mMiniWidget2.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.activity_how_to_add_widget);
        ScreenUtils.adjustTopView(this, findViewById(ViewIdentifiers.how_to_add_widget_top_image));
        setupViews();
    }

}
