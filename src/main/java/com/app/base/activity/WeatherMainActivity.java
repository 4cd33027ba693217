/*
 * Runs the app's main weather screen: it builds a toolbar with a city popup, a left drawer, a
 * swipe-to-refresh scroll view of weather cards and a blurred background, then fills them from the
 * weather SDK's cached cities or from a network update. openMain has to run first, because it sets
 * the layout and creates the views and cards that the other methods read. Weather arrives through
 * the registered city observer and the update callbacks, and the successful paths end in
 * showCityWeather. That method stores cityWeathers and currentCityWeather and pushes them to the
 * cards, the drawer header, the popup adapter, the background and the home-screen widgets. Unit
 * and config callbacks only set refreshPending, which the drawer's close listener turns into a
 * redraw from cache.
 */
package com.app.base.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.base.adapter.SpinnerCityRvAdapter;
import com.blankj.utilcode.util.PermissionUtils;
import com.app.base.card.AqiCardView;
import com.app.base.card.CurrentCardView;
import com.app.base.card.CurrentDetailCardView;
import com.app.base.card.DailyCardView;
import com.app.base.card.ForecastCompareCardView;
import com.app.base.card.HourlyCardView;
import com.app.base.card.RadarCardView;
import com.app.base.card.WeatherWarningCardView;
import com.app.base.card.WindCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.utils.MyUtils;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.iap.PremiumManager;
import com.google.android.utils.language.LocaleManager;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.AbsMainActivity;
import com.weather.sdk.basewidget.basecard.AmberCardView;
import com.weather.sdk.basewidget.customview.BaseCustomScrollView;
import com.weather.sdk.basewidget.customview.BaseCustomSwipeRefreshLayout;
import com.weather.sdk.basewidget.customview.LeftDrawerHeaderView;
import com.weather.sdk.basewidget.customview.blur.BlurredView;
import com.weather.sdk.basewidget.otheractivity.citymanager.CityManagerActivity;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.config.SDKConfigManager;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AppSettings;
import unnamed.BlurredImageProvider;
import unnamed.CardContainer;
import unnamed.CityWeather;
import unnamed.CityWeatherObserver;
import unnamed.CityWeatherUpdater;
import unnamed.ColorUtils;
import unnamed.DensityUtil;
import unnamed.DrawerHelper;
import unnamed.NetworkUtils;
import unnamed.ResultCallback;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.WeatherWidgetRenderer;

public class WeatherMainActivity extends AbsMainActivity implements WeatherDataUnitManager.UnitObserver, SDKConfigManager.ConfigObserver, ViewTreeObserver.OnScrollChangedListener {

    public CityWeatherObserver cityWeatherObserver;

    /**
     * Starts as an empty list and is replaced, never mutated in place, by loadInitialWeather,
     * refreshWeatherData and showCityWeather.
     */
    public List<CityWeather> cityWeathers = new ArrayList<>();

    public CurrentCardView currentCardView;
    public CurrentDetailCardView currentDetailCardView;
    public ForecastCompareCardView forecastCompareCardView;
    public WindCardView windCardView;

    public TextView cityManagerText;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LeftDrawerHeaderView leftDrawerHeaderView;
    public PopupWindow cityPopup;
    public SpinnerCityRvAdapter spinnerAdapter;

    public FrameLayout excpLayout;
    public LinearLayout loadLocationLayout;
    public LinearLayout loadRetryLayout;
    public AppCompatTextView excpMessage;

    public BaseCustomSwipeRefreshLayout swipeRefreshLayout;
    public BaseCustomScrollView scrollView;
    public LinearLayout cardLayout;

    public BlurredView blurredView;
    public BlurredImageProvider blurredImageProvider;

    /**
     * Null until weather is loaded; updateBlurBackground, showCachedWeather and the static
     * accessors read it.
     */
    public CityWeather currentCityWeather = null;
    public boolean drawerMoved;
    public CardContainer cardContainer;
    public RelativeLayout startLoadLayout;
    public LottieAnimationView startLoadAnim;
    /**
     * Used only to post the 400 ms start-overlay hide.
     */
    public Handler startHandler = new Handler();
    /**
     * Bound to the thread that builds the activity; closeDrawerThen and startHintAnimation post
     * their delayed work through it.
     */
    public Handler handler = new Handler();

    /**
     * The time of the last back press; none before the first, so the first press only warns.
     */
    public long lastBackPressTime = 0;
    /**
     * Set by the unit and config callbacks, cleared and applied in the drawer listener's
     * onDrawerClosed.
     */
    public boolean refreshPending = false;

    /**
     * The views are built in every case. Only when requestPermissionSuccess is false is the start
     * overlay shown, and it is then hidden by the 400 ms timer or by the animation's end,
     * whichever comes first.
     */
    @Override
    public void openMain(boolean requestPermissionSuccess) {
        initMainViews();

        if (!requestPermissionSuccess) {
            initStartLayout();
            scheduleHideStartLayout();
        }
    }

    @Override
    public void resumeMain() {
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        super.onBaseCreate(savedInstanceState);

        // Recorded before any weather is shown, because showCityWeather plays the scroll hint only
        // when AppSettings.getOpenCount() is 1.
        AppSettings.recordAppOpen();

        MyUtils.l(this, R.drawable.app_icon, null);
    }

    /**
     * The layout must be set before initViews runs, since every findViewById call depends on it.
     * registerCityObserver runs before loadInitialWeather so that the observer is in place before
     * any update that the load starts.
     */
    public final void initMainViews() {
        setContentLayout(R.layout.activity_weather_main);
        initViews();
        registerCityObserver();
        loadInitialWeather();
    }

    /**
     * The overlay goes at 400 ms even if the animation is still playing. hideStartLayout does
     * nothing once the layout is gone, so a later call from the animation's end has no effect.
     */
    public final void scheduleHideStartLayout() {
        startHandler.postDelayed(() -> hideStartLayoutDelayed(), 400);
    }

    public final void loadInitialWeather() {
        // This replaces the empty list that initToolbar handed to spinnerAdapter. showCityWeather
        // later passes the new list on through setCities.
        cityWeathers = SDKContext.getInstance().getCityWeatherManager().getAllCityWeathersSync();
        currentCityWeather = SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync();

        // The cached data is shown only when the list is non-empty, a current city exists and its
        // weather is fresh; anything else goes to a network refresh. currentCityWeather.weatherData
        // must be non-null here.
        if (cityWeathers != null && cityWeathers.size() > 0 && currentCityWeather != null && currentCityWeather.weatherData.fresh) {
            excpLayout.setVisibility(View.GONE);
            showCityWeather(cityWeathers, currentCityWeather);
        } else {
            refreshWeatherData();
        }
    }

    /**
     * Order matters here. initSwipeAndScroll builds the cards, and the first updateBlurBackground
     * call inside initBlurView still sees currentCityWeather as null, so the default blurred image
     * with tint 60 shows until weather is bound.
     */
    public final void initViews() {
        initToolbar();
        initSwipeAndScroll();
        initDrawer();
        initExceptionViews();
        initBlurView();
        DrawerHelper.setup(this, drawerLayout);
    }

    public final void initToolbar() {
        findViewById(R.id.weather_main_toolbar_open_drawer).setOnClickListener(v -> onDrawerToggleClick(v));

        LinearLayout cityManagerLayout = findViewById(R.id.weather_main_ll_city_manager_layout);
        cityManagerText = findViewById(R.id.weather_main_tv_city_manager);
        cityManagerLayout.setOnClickListener(v -> onCityManagerClick(v));
        cityManagerText.setText(R.string.current_location);

        // Inflated with a null parent, so the popup is the only holder of this RecyclerView.
        RecyclerView cityRecyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.spinner_row_container, null);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        spinnerAdapter = new SpinnerCityRvAdapter(this, cityWeathers);
        cityRecyclerView.setAdapter(spinnerAdapter);
        cityRecyclerView.addItemDecoration(spinnerAdapter.getDivider());
        // The popup is focusable, touchable outside and has a transparent background, so a tap
        // outside it dismisses it. onCityManagerClick shows it as a drop-down under
        // cityManagerText.
        if (cityPopup == null) {
            cityPopup = new PopupWindow(cityRecyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cityPopup.setContentView(cityRecyclerView);
            cityPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            cityPopup.setOutsideTouchable(true);
        }
        spinnerAdapter.setOnItemClickListener(new SpinnerCityRvAdapter.CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // the extra last row opens the city manager
                if (position == cityWeathers.size()) {
                    // The toolbar button, this extra row and the drawer entry all use request code
                    // 10003, the only code that onActivityResult acts on. The popup is dismissed
                    // on both branches.
                    openActivityForResult(CityManagerActivity.class, 10003);
                } else {
                    SDKContext.getInstance().getCityWeatherManager().setCurrentCityWeatherSync(cityWeathers.get(position));
                }
                cityPopup.dismiss();
            }
        });

        findViewById(R.id.weather_main_toolbar_add_city).setOnClickListener(v -> onAddCityClick(v));

        ImageView ivBlockAd = findViewById(R.id.weather_main_toolbar_block_ad);
        // The block-ad icon is shown only to users who aren't premium. Its click opens the same
        // purchase flow as the drawer's pro-version entry.
        if (PremiumManager.isPremium()) {
            ivBlockAd.setVisibility(View.GONE);
        } else {
            ivBlockAd.setVisibility(View.VISIBLE);
        }
        ivBlockAd.setOnClickListener(v -> onBlockAdClick(v));

    }

    public final void initSwipeAndScroll() {
        swipeRefreshLayout = findViewById(R.id.main_swp_layout);
        swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
        // The spinner starts hidden. onWeatherUpdated clears it again after each pull, whatever
        // the status.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.YELLOW);

        scrollView = findViewById(R.id.main_sv_view);
        // The nested-scroll listener drives the background blur. The ViewTreeObserver registration
        // reaches this class's onScrollChanged, which is empty.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        cardLayout = findViewById(R.id.main_ll_card_container);
        // cardContainer must exist before initCards, which clears it and then refills it.
        cardContainer = new CardContainer(this, cardLayout);
        initCards();
    }

    public final void initDrawer() {
        drawerLayout = findViewById(R.id.weather_main_dr_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                drawerMoved = true;
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                // The flag is cleared before showCachedWeather runs, so several unit or config
                // changes made while the drawer was open lead to a single redraw when it closes.
                if (isRefreshPending(WeatherMainActivity.this)) {
                    setRefreshPending(WeatherMainActivity.this, false);
                    applyPendingRefresh(WeatherMainActivity.this);
                }
            }
        });

        navigationView = findViewById(R.id.nav_view);
        leftDrawerHeaderView = new LeftDrawerHeaderView(this) {
            @Override
            public List<CityWeather> getAllCityWeathers() {
                return cityWeathers;
            }

            @Override
            public int getLeftTopAppTextBack() {
                // A new Random picks an index from 0 to 3 on each call, so each call may return a
                // different one of the four sky backgrounds.
                Random random = new Random();
                int randomInt = random.nextInt(4);
                int[] bigRes = {R.mipmap.bg_blue_sky1, R.mipmap.bg_blue_sky2, R.mipmap.bg_blue_sky3, R.mipmap.bg_blue_sky4};
                return bigRes[randomInt];
            }

            @Override
            public int getLeftIconTintColor() {
                return 0;
            }
        };
        // Paired with unregisterObservers in onDestroy, using the same two arguments.
        leftDrawerHeaderView.registerObservers(this, this);
        leftDrawerHeaderView.setDrawerOnClickListener(new LeftDrawerHeaderView.OnDrawerClickListener() {
            @Override
            public void onLocManagerClick() {
                // Drawer actions close the drawer first; closeDrawerThen then runs them 300 ms
                // later.
                closeDrawerThen(new Runnable() {
                    @Override
                    public void run() {
                        openActivityForResult(CityManagerActivity.class, 10003);
                    }
                });
            }

            @Override
            public void onLocateClick() {
                WeatherMainActivity.this.locateCurrentCity();
            }

            @Override
            public void onCityClick(final int position) {
                closeDrawerThen(new Runnable() {
                    @Override
                    public void run() {
                        // position indexes cityWeathers as it stands when the delayed action runs,
                        // not as it stood when the row was tapped.
                        SDKContext.getInstance().getCityWeatherManager().setCurrentCityWeatherSync(cityWeathers.get(position));
                    }
                });
            }

            @Override
            public void onProVersionClick() {
                WeatherMainActivity.this.getPurchaseHelper().launchPurchase(false);
            }

            @Override
            public void onLanguageClick() {
                LocaleManager.j(WeatherMainActivity.this, "US");
            }

            @Override
            public void onRateClick() {
                MyUtils.D(WeatherMainActivity.this, R.drawable.app_icon);
            }
        });
        navigationView.addHeaderView(leftDrawerHeaderView);
    }

    /**
     * The action is posted even when the drawer or the navigation view is null, so callers still
     * get it run after 300 ms.
     */
    public void closeDrawerThen(final Runnable runnable) {
        if (drawerLayout != null && navigationView != null) {
            drawerLayout.closeDrawer(navigationView);
        }
        handler.postDelayed(runnable, 300);
    }

    public final void initExceptionViews() {
        excpLayout = findViewById(R.id.ll_excp_layout);

        loadLocationLayout = findViewById(R.id.rl_load_location_layout);
        loadRetryLayout = findViewById(R.id.rl_load_retry_layout);
        excpMessage = findViewById(R.id.ll_excp_message);
        // The retry button swaps the retry layout for the loading layout and then calls
        // refreshWeatherData. A failure there swaps them back.
        findViewById(R.id.excp_retry_location).setOnClickListener(v -> onRetryLocationClick(v));
    }

    public final void initBlurView() {
        blurredView = findViewById(R.id.blur_bg_view);
        blurredImageProvider = new BlurredImageProvider(this);
        updateBlurBackground();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and cancelled results, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
            handleCityManagerResult(data);
        }
    }

    public final void handleCityManagerResult(Intent data) {
        // A missing extra reads as false, so relocation starts only when the city manager
        // explicitly asks for it.
        if (data != null && data.getBooleanExtra(CityManagerActivity.EXTRA_NEED_RELOCATION, false)) {
            locateCurrentCity();
        }
    }

    public void locateCurrentCity() {
        // Nothing on screen changes until one of the permission callbacks fires; a denial only
        // shows the location-failed toast.
        PermissionUtils locationPermission = PermissionUtils.permission("LOCATION");
        locationPermission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // The overlay appears at once, before the drawer closes and before the location
                // city is updated.
                excpLayout.setVisibility(View.VISIBLE);
                closeDrawerThen(new Runnable() {
                    @Override
                    public void run() {
                        CityWeatherManager cityWeatherManager = SDKContext.getInstance().getCityWeatherManager();
                        CityWeather locationCity = cityWeatherManager.getLocationCityWeatherSync();
                        // The location city is made current only if it isn't already, so
                        // setCurrentCityWeatherSync is not repeated for the same city.
                        if (!locationCity.current) {
                            cityWeatherManager.setCurrentCityWeatherSync(locationCity);
                        }
                        new CityWeatherUpdater().update(new ResultCallback<CityWeather>() {
                            @Override
                            public void onResult(Context context, int status, CityWeather data, Bundle b) {
                                // Status -1 is the success code used throughout this class. Any
                                // other result from the updater shows the location-failed toast.
                                if (status != -1) {
                                    ToastUtils.showToast(R.string.location_failed);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(R.string.location_failed);
            }
        });
        locationPermission.request();
    }

    public final void registerCityObserver() {
        cityWeatherObserver = new CityWeatherObserver() {
            @Override
            public void onCityWeatherUpdated(Context context, List<CityWeather> listOld, int resultType, int resultCode, CityWeather data) {
                // Updates for cities that aren't current are dropped, because the screen only ever
                // shows the current city.
                if (data != null && data.current) {
                    showCityWeather(listOld, data);
                }
            }

            @Override
            public void onCityListChanged(Context context, List<CityWeather> listOld, int resultType, CityWeather data) {

            }

            @Override
            public boolean isObserving(Context context, CityWeather city) {
                // Returns true for every city; the filtering happens in onCityWeatherUpdated,
                // through data.current.
                return true;
            }

            @Override
            public void onCurrentCityChanged(Context context, List<CityWeather> listOld, int resultCode, CityWeather changedCity) {
                // An added city shows the overlay, fetches the changed city and then sets the
                // result as current; a deleted one shows the current city from cache; any other
                // code is ignored.
                if (CityWeatherManager.OP_TYPE_ADD == resultCode) {
                    excpLayout.setVisibility(View.VISIBLE);
                    SDKContext.getInstance().getCityWeatherManager().updateCityWeather(changedCity, true, new ResultCallback<CityWeather>() {
                        @Override
                        public void onResult(Context context, int status, CityWeather data, Bundle b) {
                            // setCurrentCityWeather is called with the callback's data whatever
                            // the status.
                            SDKContext.getInstance().getCityWeatherManager().setCurrentCityWeather(data, null);
                        }
                    });
                } else if (CityWeatherManager.OP_TYPE_DELETE == resultCode) {
                    showCityWeather(listOld, SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync());
                }
            }
        };
        // Unregistered in onDestroy with this same observer instance.
        SDKContext.getInstance().getCityWeatherManager().registerCityWeatherObserver(this, cityWeatherObserver);
    }

    public void refreshWeatherData() {
        SDKContext.getInstance().getCityWeatherManager().updateCurrentCityWeather(true, new ResultCallback<CityWeather>() {
            @Override
            public void onResult(Context context, int status, CityWeather data, Bundle bundle) {
                if (status == -1) {
                    // As after a pull to refresh, the city brought up to date is the current one.
                    SDKContext.getInstance().getCityWeatherManager().setCurrentCityWeatherSync(data);
                    // The list is read again after the current city is set, so showCityWeather
                    // gets the manager's latest list together with the city it now marks as
                    // current.
                    cityWeathers = SDKContext.getInstance().getCityWeatherManager().getAllCityWeathersSync();
                    setCurrentCityWeather(WeatherMainActivity.this, SDKContext.getInstance().getCityWeatherManager().getCurrentCityWeatherSync());
                    excpLayout.setVisibility(View.GONE);
                    showCityWeather(cityWeathers, getCurrentCityWeather(WeatherMainActivity.this));
                } else {
                    // On failure the retry layout replaces the loading layout. Status 1 picks its
                    // message by connectivity: with no network it shows the network-unavailable
                    // text, otherwise the weather-data error. Status 1025 shows the fail-to-locate
                    // text, and any other status keeps the previous message.
                    loadRetryLayout.setVisibility(View.VISIBLE);
                    loadLocationLayout.setVisibility(View.GONE);
                    if (status == 1) {
                        if (!NetworkUtils.isNetworkConnected(WeatherMainActivity.this)) {
                            excpMessage.setText(R.string.abc_network_not_available);
                        } else {
                            excpMessage.setText(R.string.excp_weather_data);
                        }
                    } else if (status == 1025) {
                        excpMessage.setText(R.string.excp_fail_to_locate);
                    }
                }
            }
        });
    }

    public void showCityWeather(List<CityWeather> cityWeatherList, CityWeather activeCity) {
        // Does nothing until the cards, the toolbar text and the drawer header exist and both
        // arguments are non-null. Callbacks that arrive early, or with no current city, are
        // therefore dropped.
        if (cardContainer != null && cityManagerText != null && leftDrawerHeaderView != null && activeCity != null && cityWeatherList != null) {
            excpLayout.setVisibility(View.GONE);

            cardContainer.bind(activeCity);
            cityManagerText.setText(activeCity.location.shortName);

            // The fields are stored before updateBlurBackground runs, because it reads
            // currentCityWeather to pick the image.
            cityWeathers = cityWeatherList;
            currentCityWeather = activeCity;
            leftDrawerHeaderView.updateCityWeathers(cityWeathers);
            spinnerAdapter.setCities(cityWeathers);

            updateBlurBackground();

            // The hint flag is set before the animation starts, so later binds in the same first
            // session don't replay it.
            if (AppSettings.getOpenCount() == 1 && !AppSettings.isScrollHintShown()) {
                AppSettings.setScrollHintShown(true);
                startHintAnimation();
            }
            // The home-screen widgets are refreshed on every bind that passes the guard.
            WeatherWidgetRenderer.updateWidgets(this);
        }
    }

    public final void updateBlurBackground() {
        if (blurredImageProvider != null) {
            // Any null location, missing coordinates or stale data falls back to the default image
            // at tint 60. Otherwise weatherData must be non-null. Example: for a fresh city with
            // coordinates that ColorUtils.isDayTime judges to be night, the night image is used
            // with tint 60; by day the tint drops to 35.
            if (currentCityWeather == null || currentCityWeather.location == null || !currentCityWeather.location.hasCoordinates() || !currentCityWeather.weatherData.fresh) {
                blurredView.setBlurredImg(blurredImageProvider.getDefaultBlurredImage());
                blurredView.setBlackTint(60);
            } else {
                boolean isCurrentNight = !ColorUtils.isDayTime(currentCityWeather.weatherData);
                // The current icon code is passed as its decimal string, together with the night
                // flag, to select the blurred image.
                blurredView.setBlurredImg(blurredImageProvider.getBlurredImage(String.valueOf(currentCityWeather.weatherData.current.iconCode), isCurrentNight));
                blurredView.setBlackTint(isCurrentNight ? 60 : 35);
            }
        }
    }

    public final void initCards() {
        // Clearing first keeps a repeated call from adding a second set of cards.
        cardContainer.clearCards();
        currentCardView = new CurrentCardView(this, getString(R.string.title_main_current), this);
        currentDetailCardView = new CurrentDetailCardView(this, getString(R.string.title_main_current_detail));
        forecastCompareCardView = new ForecastCompareCardView(this, getString(R.string.title_main_two_compare));
        DailyCardView dailyCardView = new DailyCardView(this, getString(R.string.title_main_daily_forecast));
        HourlyCardView hourlyCardView = new HourlyCardView(this, getString(R.string.title_main_hourly_forecast));
        windCardView = new WindCardView(this, getString(R.string.title_main_wind));
        AqiCardView aqiCardView = new AqiCardView(this, getString(R.string.title_main_aqi_quality));
        RadarCardView radarCardView = null;
        try {
            // The radar card is built only when SDK_INT is above 19. Any exception during its
            // construction is caught and leaves it null, and the card is then left out below.
            if (Build.VERSION.SDK_INT > 19) {
                radarCardView = new RadarCardView(this, getString(R.string.tab_item_radar));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cardContainer.addCard(currentCardView);
        // The warning card is skipped when AppSettings disables it. Otherwise it sits between the
        // current card and the detail card.
        if (!AppSettings.isWarningCardDisabled()) {
            cardContainer.addCard(new WeatherWarningCardView(this, "weather warning"));
        }
        cardContainer.addCard(currentDetailCardView);
        cardContainer.addCard(forecastCompareCardView);

        // Given R.id.nadView so that a lookup by that id finds this card; it sits between the
        // compare card and the hourly card.
        AmberCardView amberCardView = new AmberCardView(this, "nadView");
        amberCardView.setId(R.id.nadView);
        cardContainer.addCard(amberCardView);

        cardContainer.addCard(hourlyCardView);
        cardContainer.addCard(dailyCardView);
        cardContainer.addCard(windCardView);
        cardContainer.addCard(aqiCardView);

        if (radarCardView != null) cardContainer.addCard(radarCardView);

        // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0, so each of these three cards
        // reports its natural height for the sum below.
        currentDetailCardView.measure(0, 0);
        currentCardView.measure(0, 0);
        forecastCompareCardView.measure(0, 0);

        // The current card's height is the screen height plus its data height, minus 56 dp
        // converted to pixels, the status bar and the measured heights of the three cards.
        // Example: 1920 + 400 − 168 − 72 − 500 − 300 − 250 = 1030 px.
        currentCardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(this) + currentCardView.getDataHeight() - DensityUtil.dpToPx(56) - ScreenUtils.getStatusBarHeight(
                        this) -
                        currentCardView.getMeasuredHeight() - currentDetailCardView.getMeasuredHeight() - forecastCompareCardView.getMeasuredHeight()));
    }

    @Override
    public void onBackPressed() {
        // Fragments on the back stack are popped by the default handling before anything else is
        // tried.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }

        if (MyUtils.C(this, false)) {
            return;
        }

        // Example: the first press at t = 10000 shows the toast, because 0 + 2000 is not above
        // 10000. A second press at t = 11500 finds 10000 + 2000 > 11500 and shows the full-screen
        // ad. The time is updated on every press that reaches here.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            AdsManager.showFullAd(this, 1, this);
        } else {
            ToastUtils.showToast(R.string.abc_back_to_close_app);
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // leftDrawerHeaderView is still null if openMain never ran.
        if (leftDrawerHeaderView != null) {
            leftDrawerHeaderView.unregisterObservers(this, this);
        }
        SDKContext.getInstance().getCityWeatherManager().unregisterCityWeatherObserver(this, cityWeatherObserver);
    }

    public void hideStartLayout() {
        // Checking first lets both the timer and the animation's end call this method; only the
        // first call changes anything.
        if (startLoadLayout.getVisibility() != View.GONE) {
            startLoadLayout.setVisibility(View.GONE);
        }
    }

    public void openActivityForResult(Class<?> activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the drawer first, then the city popup. Only when neither is open does it go
        // on to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && navigationView != null && drawerLayout.isDrawerOpen(navigationView)) {
                drawerLayout.closeDrawer(navigationView);
                return true;
            }

            if (null != cityPopup && cityPopup.isShowing()) {
                cityPopup.dismiss();
                return true;
            }

            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // windCardView stays null until initCards runs, so a pause or resume before that skips the
        // animation.
        if (windCardView != null) {
            windCardView.stopAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (windCardView != null) {
            windCardView.restartAnimation();
        }
    }

    /**
     * Each unit callback only marks the screen as stale. The new unit appears at the next drawer
     * close, not immediately.
     */
    @Override
    public void onTempChanged(Context context, String changedKey, int newValue) {
        refreshPending = true;
    }

    @Override
    public void onPrecChanged(Context context, String changedKey, int newValue) {
        refreshPending = true;
    }

    @Override
    public void onPresChanged(Context context, String changedKey, int newValue) {
        refreshPending = true;
    }

    @Override
    public void onSpeedChanged(Context context, String changedKey, int newValue) {
        refreshPending = true;
    }

    @Override
    public void onClockChanged(Context context, String changedKey, int newValue) {
        refreshPending = true;
    }

    @Override
    public void onDistanceChanged(Context context, String changedKey, int newValue) {
        refreshPending = true;
    }

    /**
     * requestCount here and newInterval below are not read; any change simply sets the flag.
     */
    @Override
    public void onUpdateWeatherChanged(Context context, long requestCount) {
        refreshPending = true;

    }

    @Override
    public void onAutoLocationChanged(Context context, long newInterval) {
        refreshPending = true;

    }

    public void startHintAnimation() {
        if (scrollView != null) {
            // The downward scroll is posted at 1000 ms and lasts 1500 ms, ending at 2500 ms. The
            // upward scroll posted at 2550 ms therefore starts after it and returns the view by
            // the same 1500 px.
            handler.postDelayed(() -> animateScrollDown(), 1000);
            handler.postDelayed(() -> animateScrollUp(), 2550);
        }
    }

    private void animateScrollDown() {
        scrollView.smoothScrollBy(0, 1500, 1500);
    }

    private void animateScrollUp() {
        scrollView.smoothScrollBy(0, -1500, 1500);
    }

    @Override
    public void onScrollChanged() {
    }

    /**
     * These static accessors let the drawer listener's anonymous class read and write the fields.
     * setRefreshPending returns the value it stored.
     */
    public static boolean isRefreshPending(WeatherMainActivity weatherMainActivity) {
        return weatherMainActivity.refreshPending;
    }

    public static boolean setRefreshPending(WeatherMainActivity weatherMainActivity, boolean refreshPending) {
        weatherMainActivity.refreshPending = refreshPending;
        return refreshPending;
    }

    public static void applyPendingRefresh(WeatherMainActivity weatherMainActivity) {
        weatherMainActivity.showCachedWeather();
    }

    public static CityWeather getCurrentCityWeather(WeatherMainActivity weatherMainActivity) {
        return weatherMainActivity.currentCityWeather;
    }

    public static CityWeather setCurrentCityWeather(WeatherMainActivity weatherMainActivity, CityWeather cityWeather) {
        weatherMainActivity.currentCityWeather = cityWeather;
        return cityWeather;
    }

    public final void showCachedWeather() {
        // Unlike updateBlurBackground, this does not check location for null, so
        // currentCityWeather.location must be set here. excpLayout is made visible first and
        // showCityWeather hides it again when its guard passes, so it stays visible only if that
        // call returns early.
        if (cityWeathers != null && currentCityWeather != null && currentCityWeather.location.hasCoordinates() && currentCityWeather.weatherData.fresh) {
            excpLayout.setVisibility(View.VISIBLE);
            showCityWeather(cityWeathers, currentCityWeather);
        }
    }

    private void onAddCityClick(View view) {
        openActivityForResult(CityManagerActivity.class, 10003);
    }

    private void onCityManagerClick(View view) {
        if (cityPopup != null) {
            cityPopup.showAsDropDown(cityManagerText);
        }
    }

    private void onDrawerToggleClick(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void hideStartLayoutDelayed() {
        hideStartLayout();
    }

    public final void initStartLayout() {
        startLoadLayout = findViewById(R.id.rl_start_load_layout);
        startLoadLayout.setVisibility(View.VISIBLE);
        // The empty click listener makes the overlay clickable, so taps during start-up don't
        // reach the views beneath it.
        startLoadLayout.setOnClickListener(v -> {
        });

        startLoadAnim = findViewById(R.id.start_load_git_cloud);
        startLoadAnim.setVisibility(View.VISIBLE);
        startLoadAnim.playAnimation();
        startLoadAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The animation's end hides the overlay as well, so whichever comes first, this or
                // the 400 ms timer, removes it.
                startLoadAnim.setVisibility(View.GONE);
                hideStartLayout();
            }
        });
    }

    private void onSwipeRefresh() {
        // Unlike refreshWeatherData, there is no re-read of the list and no rebind here. On status
        // -1 only setCurrentCityWeatherSync is called, and then the spinner stops.
        SDKContext.getInstance().getCityWeatherManager().updateCurrentCityWeather(true, (context, status, data, bundle) -> onWeatherUpdated(context, status, data, bundle));
    }

    private void onWeatherUpdated(Context context, int status, CityWeather data, Bundle bundle) {
        if (status == -1) {
            SDKContext.getInstance().getCityWeatherManager().setCurrentCityWeatherSync(data);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Integer arithmetic, not clamped here. Example: with scrollY 300 and a data height of
        // 700, the level is 300 × 100 / 1200 = 25. A scrollY above data height plus 500 gives a
        // level over 100.
        blurredView.setBlurredLevel(scrollY * 100 / (currentCardView.getDataHeight() + 500));
    }

    private void onRetryLocationClick(View v) {
        loadRetryLayout.setVisibility(View.GONE);
        loadLocationLayout.setVisibility(View.VISIBLE);
        refreshWeatherData();
    }

    private void onBlockAdClick(View view) {
        getPurchaseHelper().launchPurchase(false);
    }

    /** The home-screen widget's base views; WeatherWidgetRenderer reaches this by reflection. */
    public RemoteViews getBaseRemoteViews(Context context) {
        // A new RemoteViews is built on each call, for widget_4_2_forecast in the package of the
        // given context.
        return new RemoteViews(context.getPackageName(), R.layout.widget_4_2_forecast);
    }
}
