/*
 * Shows the hourly forecast detail over a blurred weather background, as a swipe-back screen.
 * onInitView sets up the toolbar and reads the current city weather. It then creates the blur
 * helper and refreshes the background, which picks the image and tint from that weather. Finally
 * it adds an hourly detail card to a card container. onStart binds that card to cityWeather, so it
 * depends on onInitView having run first.
 */
package com.app.base.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.app.base.card.NewHourlyDetailCardView;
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
 * 每时详情
 **/
public class HourlyDetailActivity extends SwipeBackActivity {


    @BindView(R.id.blur_bg_view) public BlurredView blurredView;
    @BindView(R.id.ll_fragment_hourly)
    public LinearLayout parent;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    public CardContainer cardPresenter;
    public NewHourlyDetailCardView hourlyCard;
    /**
     * Holds the weather snapshot later passed to hourlyCard; may be null when no current city is
     * available.
     */
    public CityWeather cityWeather;

    public BlurredImageProvider blurHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hour_layout;
    }

    public final void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.tab_item_hourly);

        //设置toolbar背景透明
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    }

    public final void updateBlurredBackground(){
        // onInitView creates the helper just before calling this, so the guard only matters for
        // calls made before then.
        if (blurHelper == null) return;

        // This replaces the value read in onInitView, so onStart binds this later snapshot.
        cityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        // 60 is the tint for daytime and for the fallback image; night weather lowers it to 35.
        int tint = 60;

        // Needs a location with coordinates and fresh data; otherwise the default blurred image is
        // shown.
        if(cityWeather!=null && cityWeather.location != null && cityWeather.location.hasCoordinates() && cityWeather.weatherData.fresh){
            boolean dayTime = ColorUtils.isDayTime(cityWeather.weatherData);
            blurredView.setBlurredImg(blurHelper.getBlurredImage(String.valueOf(cityWeather.weatherData.current.iconCode), !dayTime));
            tint = (!dayTime ? 35 : 60);
        }else{
            blurredView.setBlurredImg(blurHelper.getDefaultBlurredImage());
        }
        blurredView.setBlackTint(tint);
        // The level is fixed at 100 whichever image was chosen.
        blurredView.setBlurredLevel(100);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Passes the snapshot stored in cityWeather, possibly null.
        hourlyCard.bind(cityWeather);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        initToolbar();
        cityWeather =  SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();
        // The helper must exist before updateBlurredBackground, or that method returns at once and
        // no background is set.
        blurHelper = new BlurredImageProvider(this);
        updateBlurredBackground();


        cardPresenter = new CardContainer(this, parent);
        hourlyCard = new NewHourlyDetailCardView(this, "HourlyCard");
        // The card is shown inside the bound ll_fragment_hourly layout.
        cardPresenter.addCard(hourlyCard);
    }
}
