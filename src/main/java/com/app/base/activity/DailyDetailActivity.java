/*
 * Shows the daily forecast detail over a blurred weather background, as a swipe-back screen.
 * onInitView sets up the toolbar, then the blur helper. Through updateBlurredBackground it reads
 * the current city weather and picks the background image and tint. It then puts a daily detail
 * card in a card container. onStart binds that card to the weather snapshot stored in cityWeather,
 * so it relies on onInitView having created dailyCard and read the weather first.
 */
package com.app.base.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.app.base.card.NewDailyDetailCardView;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.customview.blur.BlurredView;
import com.weather.sdk.basewidget.swipe.activity.SwipeBackActivity;
import com.weather.sdk.weatherdata.core.SDKContext;

import unnamed.BlurredImageProvider;
import unnamed.CardContainer;
import unnamed.CityWeather;
import androidx.core.content.ContextCompat;
import unnamed.ColorUtils;

/**
 * 每日详情
 **/
public class DailyDetailActivity extends SwipeBackActivity {

    /**
     * Set only by updateBlurredBackground and later handed to the card in onStart; stays null when
     * the SDK has no current city weather.
     */
    public CityWeather cityWeather;
    public CardContainer cardPresenter;
    //模糊背景
    public BlurredImageProvider blurHelper;
    /**
     * Assigned by DailyDetailActivity_ViewBinding, not here.
     */
    @BindView(R.id.blur_bg_view) public BlurredView blurredView;
    @BindView(R.id.ll_fragment_daily_less) public LinearLayout mLessParent;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    public NewDailyDetailCardView dailyCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_day_layout;
    }

    public final void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.tab_daily_title);

        //设置toolbar背景透明
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    public final void initBlurHelper(){
        blurHelper = new BlurredImageProvider(this);
        updateBlurredBackground();
    }

    public final void updateBlurredBackground(){
        // Before initBlurHelper runs there is no helper, so nothing is drawn and cityWeather is
        // not refreshed.
        if (blurHelper == null) return;

        cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        // 60 is the tint for daytime and for the fallback image. Example: fresh weather at night
        // gives dayTime false, so the tint becomes 35.
        int tint = 60;

        // Falls back to the default image when there is no weather, no location with coordinates,
        // or the data is not fresh.
        if(cityWeather!=null && cityWeather.location != null && cityWeather.location.hasCoordinates() && cityWeather.weatherData.fresh){
            boolean dayTime = ColorUtils.isDayTime(cityWeather.weatherData);
            // The current icon code becomes a string key, and the second argument is true at
            // night, so one icon can yield day and night variants.
            blurredView.setBlurredImg(blurHelper.getBlurredImage(String.valueOf(cityWeather.weatherData.current.iconCode), !dayTime));
            tint = (!dayTime ? 35 : 60);
        }else{
            blurredView.setBlurredImg(blurHelper.getDefaultBlurredImage());
        }
        blurredView.setBlackTint(tint);
        blurredView.setBlurredLevel(100);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds whatever snapshot updateBlurredBackground last stored, which may be null.
        dailyCard.bind(cityWeather);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        initToolbar();
        // This also fills cityWeather, which onStart later binds to the card.
        initBlurHelper();

        cardPresenter = new CardContainer(this, mLessParent);
        dailyCard = new NewDailyDetailCardView(this, "DailyCard");
        cardPresenter.addCard(dailyCard);
    }
}
