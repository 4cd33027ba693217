/*
 * Shows a radar thumbnail for one city and, when its top strip is tapped, hands a FullAdListener
 * to MyUtils.F whose onAdClosed opens RadarActivity for that city. bind stores the city in
 * cardData and points the thumbnail at its location. showFullAd and the listener both read
 * cardData, so a tap does nothing until bind has been called with a non-null city. The hosting
 * Context must be an LBaseSupportActivity, because showFullAd casts it to that type.
 */
package com.app.base.card;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.MyUtils;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.base.LBaseSupportActivity;
import com.mobiledev.weather.R;
import com.myweather.radar.AmberRadarView;
import com.myweather.radar.RadarActivity;
import com.weather.sdk.basewidget.basecard.AmberCardView;

import unnamed.AdCallbackHelper;
import unnamed.CityWeather;
import unnamed.LocationInfo;
import unnamed.RadarCallback;

/**
 * 雷达卡片
 *
 */
public class RadarCardView extends AmberCardView {

    @BindView(R.id.amber_radar_view)
    public AmberRadarView mAmberRadarThumbView;

    public CityWeather cardData;

    public RadarCardView(Context context, String type) {
        super(context, type);
        initView();
    }

    public final void initView() {
        View view = View.inflate(context, R.layout.item_card_radar, this);
        view.findViewById(R.id.ll_card_radar_top_layout).setOnClickListener(this::onTopLayoutClick);
        // Fills mAmberRadarThumbView from the inflated layout, so the callback set below must come
        // after this call.
        ButterKnife.bind(this);

        mAmberRadarThumbView.setRadarCallBack(new RadarCallback() {

            @Override
            public void onRadarLoaded(int i) {
            }

            @Override
            public void onRadarReleased() {
            }

            @Override
            public void onRadarFailed() {
            }
        });
    }

    @Override
    public void bind(CityWeather cityWeather) {
        super.bind(cityWeather);
        this.cardData = cityWeather;
        // reset runs on every bind, including a null city, so a reused card never keeps the
        // previous city's location. With a null city no new location is set and cardData becomes
        // null.
        if (mAmberRadarThumbView != null) {
            mAmberRadarThumbView.reset();
            if (cityWeather != null) {
                mAmberRadarThumbView.setLocation(cityWeather.location.shortName, cityWeather.location.latitude, cityWeather.location.longitude);
            }
        }
    }

    private void onTopLayoutClick(View view) {
        showFullAd();
    }


    public void showFullAd() {
        if (cardData != null) {
            // Throws ClassCastException if the card was created with any other kind of Context.
            LBaseSupportActivity activity = (LBaseSupportActivity) context;
            MyUtils.F(activity, new FullAdListener() {
                @Override
                public void onAdShown() {
                    // Inside these overrides, this is the anonymous FullAdListener, not the card.
                    AdCallbackHelper.onAdShown(this);
                }

                @Override
                public void onAdLoaded() {
                    AdCallbackHelper.onAdLoaded(this);
                }

                @Override
                public void onAdClicked() {
                    AdCallbackHelper.onAdClicked(this);
                }

                @Override
                public void onAdClosed(int code) {
                    // cardData is read when the listener fires rather than when the tap happened,
                    // so a bind in between changes which city RadarActivity opens.
                    LocationInfo locationInfo=cardData.location;
                    RadarActivity.start(context,locationInfo.shortName,locationInfo.latitude,locationInfo.longitude);
                }

                @Override
                public void onAdOpened() {
                    AdCallbackHelper.onAdOpened(this);
                }
            });
        }
    }


}
