/*
 * Shows current wind for a city: a windmill image that spins faster at higher wind speed, a
 * direction arrow turned to the wind direction, and text with a smaller, recoloured speed unit.
 * The constructor inflates the layout, binds the views and builds the endless rotation. Each bind
 * stores the new speed and restarts the spin with a duration derived from it. It then animates the
 * arrow from its current angle and rebuilds the styled text.
 */
package com.app.base.card;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import unnamed.CityWeather;
import unnamed.TemperatureUnits;

public class WindCardView extends AmberCardView {

    @BindView(R.id.img_wind_card_direction)
    public ImageView mWindDirectionImg;
    @BindView(R.id.text_wind_card_wind)
    public TextView mWindText;
    @BindView(R.id.img_wind_card_fengshan)
    public ImageView mWindmillImg;

    public RotateAnimation windmillAnimation;

    /**
     * Starting value for the spin period: 360 * 15 / 0.1 = 54000 ms per turn until the first bind.
     */
    public double windSpeed = 0.1f;

    public WindCardView(Context context, String type) {
        super(context, type);
        View view = View.inflate(this.context, R.layout.item_card_wind, this);
        // An empty listener still makes the card clickable, so taps are consumed here instead of
        // reaching a parent.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing

            }
        });
        ButterKnife.bind(this);
        // Must run before any restartAnimation call, which uses windmillAnimation without a null
        // check.
        initAnimation();
    }

    public void restartAnimation() {
        mWindmillImg.clearAnimation();
        // 风速越大，扇叶转一圈的时间越短
        long duration = (long) (360 * 15 / windSpeed);
        windmillAnimation.setDuration(duration);
        mWindmillImg.startAnimation(windmillAnimation);
    }

    public final void initAnimation() {
        // Rotates 0 to 360 degrees about the image's own centre. Infinite repeat and a linear
        // interpolator keep the speed steady across turns.
        windmillAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        windmillAnimation.setDuration((long) (360 * 15 / windSpeed));
        windmillAnimation.setRepeatMode(Animation.RESTART);
        windmillAnimation.setRepeatCount(Animation.INFINITE);
        windmillAnimation.setInterpolator(new LinearInterpolator());
    }

    public void stopAnimation() {
        mWindmillImg.clearAnimation();
    }

    @Override
    public void bind(CityWeather cityWeather) {
        super.bind(cityWeather);
        windSpeed = cityWeather.weatherData.current.windSpeed;
        restartAnimation();

        ImageView img = mWindDirectionImg;
        // Starting from the current rotation lets each bind turn the arrow from where it was
        // instead of snapping back to 0.
        float fromRotation = img.getRotation();
        float toRotation = (float) TemperatureUnits.convert(context, cityWeather.weatherData.current.getWindDirectionText(context));
        ObjectAnimator.ofFloat(img, "rotation", fromRotation, toRotation).setDuration(1000).start();
        String fullText = cityWeather.weatherData.current.getWindDirectionText(context) + " " + cityWeather.weatherData.current.getWindSpeedText(context) +TemperatureUnits.getWindSpeedUnit();
        Spannable span = new SpannableString(fullText);
        // The span covers from the unit string's first occurrence to the end of the text.
        int windUnitStart = fullText.indexOf(TemperatureUnits.getWindSpeedUnit());
        int windUnitEnd = span.length();
        // Draws the unit at 5/8 of the text size in pixels, for example 48 px becomes 30 px.
        int windUnitTextSize = (int) (mWindText.getTextSize() * 5 / 8);
        span.setSpan(new AbsoluteSizeSpan(windUnitTextSize), windUnitStart, windUnitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.now_detail_unit_color)), windUnitStart, windUnitEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWindText.setText(span);
    }
}
