/*
 * Stacks two full-size image layers in a frame: the sharp picture below and its copy above, whose
 * alpha sets how much of the blurred look shows. The copy starts hidden (level 0), so
 * setBlurredImg, setBlurredLevel and setBlackTint may be called in any order.
 */
package com.weather.sdk.basewidget.customview.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A background picture with a blurred copy over it: the blurred level (0-100, more is capped)
 * fades the copy in, and the black tint (0-100) darkens both.
 */
public class BlurredView extends FrameLayout {
    private final ImageView originImg;
    private final ImageView blurredImg;

    public BlurredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originImg = addImage(context);
        // Added second, so it is drawn over the original.
        blurredImg = addImage(context);
        setBlurredLevel(0);
    }

    private ImageView addImage(Context context) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return image;
    }

    /** The picture, a drawable resource; its blurred copy is drawn from an eighth of its size. */
    public void setBlurredImg(int imageRes) {
        Bitmap picture = BitmapFactory.decodeResource(getResources(), imageRes);
        originImg.setImageBitmap(picture);
        // The blur comes from shrinking. A 1080×1920 picture becomes 135×240, and the filtered
        // upscale under CENTER_CROP smooths it out. Math.max keeps each side at least 1 pixel for
        // pictures under 8 pixels.
        Bitmap small = Bitmap.createScaledBitmap(picture, Math.max(1, picture.getWidth() / 8), Math.max(1, picture.getHeight() / 8), true);
        BitmapDrawable blurred = new BitmapDrawable(getResources(), small);
        blurred.setFilterBitmap(true);
        blurredImg.setImageDrawable(blurred);
    }

    public void setBlackTint(int percent) {
        // Percent maps to an alpha out of 255; for example, 40 gives 102.
        int black = Color.argb(percent * 255 / 100, 0, 0, 0);
        originImg.setColorFilter(black, PorterDuff.Mode.SRC_ATOP);
        blurredImg.setColorFilter(black, PorterDuff.Mode.SRC_ATOP);
    }

    public void setBlurredLevel(int level) {
        // For example, 150 is capped to 100 and gives alpha 1, and -5 gives 0.
        blurredImg.setAlpha(Math.max(0, Math.min(100, level)) / 100f);
    }
}
