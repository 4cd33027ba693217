/*
 * Shows a brief morning or evening weather card and reports its lifecycle events and clicks to
 * ReportMangerImpl.sEventCallback. The intent's raw type and today's weekday pick one of three
 * ViewStub layouts and a title. The current city's weather is then fetched, refreshed first when
 * stale, and handed to the binder for that layout. Each binder fills the views at once and stores
 * a Runnable in delayedTask that reveals temperatures or starts the trend animation 2500 ms later;
 * onPause cancels it and onResume posts it again. onResume also schedules message 1001 and
 * registers the home-key receiver, and onPause undoes both.
 */
package com.weather.sdk.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseSupportActivity;
import com.mobiledev.weather.R;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.module.cityWeather.CityWeatherManager;

import java.util.Calendar;
import java.util.List;

import unnamed.AppSettings;
import unnamed.BackgroundResolver;
import unnamed.CityWeather;
import unnamed.ColorUtils;
import unnamed.DensityUtil;
import androidx.core.content.ContextCompat;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.QuoteProvider;
import unnamed.ResultCallback;
import unnamed.ScreenUtils;
import unnamed.StringIds;
import unnamed.ViewIdentifiers;
import unnamed.IconProvider;
import unnamed.WeatherData;
import unnamed.WeatherIconProvider;

/**
 * 简版天气预报首页面Activity
 */
public class BriefReportMainActivity extends LBaseSupportActivity {

    @BindView(R.id.report_bg_layout)
    public LinearLayout mFlBgLayout;
    @BindView(R.id.report_quote)
    public TextView quoteTv;
    @BindView(R.id.report_location_tv)
    public TextView mTvLocation;
    @BindView(R.id.report_type_tv)
    public TextView mTvReportType;
    /**
     * Subscribe toggle for the morning or evening report; onClick flips it and writes the matching
     * AppSettings flag.
     */
    @BindView(R.id.report_checkedTv)
    public CheckedTextView mCtvWeatherReport;

    /**
     * Spinner shown while the delayed reveal is pending; the one-day and two-day tasks set it
     * GONE, the weekly task sets it INVISIBLE.
     */
    @BindView(R.id.report_progress)
    public ProgressBar progressBar;

    /**
     * Hidden by bindOneDayData and shown again only by its delayed task, so the temperatures
     * appear after the 2500 ms wait.
     */
    @BindView(R.id.report_temp_layout)
    public LinearLayout llTempLayout;
    // one day layout, 语音点播 0 && 1
    @BindView(R.id.report_date_tv)
    public TextView tvDate;
    @BindView(R.id.report_message_tv)
    public TextView tvWeatherDesc;
    @BindView(R.id.report_rainfall_prob_tv)
    public TextView tvRainyProb;
    @BindView(R.id.report_temp_high)
    public TextView tvTempHigh;
    @BindView(R.id.report_temp_low_tv)
    public TextView tvTempLow;

    // two day layout, 语音点播 2
    @BindView(R.id.report_day_1_icon)
    public ImageView ivReportDay1Icon;
    @BindView(R.id.report_day_1_date)
    public TextView tvReportDay1Date;
    @BindView(R.id.report_day_1_week)
    public TextView tvReportDay1Week;
    @BindView(R.id.report_day_1_message)
    public TextView tvReportDay1message;
    @BindView(R.id.report_day_1_temp)
    public TextView tvReportDay1Temp;
    @BindView(R.id.report_day_1_rainfall_prob)
    public TextView tvReportDay1RainfallProb;
    @BindView(R.id.report_day_2_icon)
    public ImageView ivReportDay2Icon;
    @BindView(R.id.report_day_2_date)
    public TextView tvReportDay2Date;
    @BindView(R.id.report_day_2_week)
    public TextView tvReportDay2Week;
    @BindView(R.id.report_day_2_message)
    public TextView tvReportDay2message;
    @BindView(R.id.report_day_2_temp)
    public TextView tvReportDay2Temp;
    @BindView(R.id.report_day_2_rainfall_prob)
    public TextView tvReportDay2RainfallProb;

    // 语音点播 7
    @BindView(R.id.report_day_trend_img)
    public BriefReportTrendView briefReportTrendView;

    @BindView(R.id.report_got_tv)
    public TextView mTvGotIt;

    @BindView(R.id.brief_report_app_info)
    public LinearLayout mAppInfo;
    @BindView(R.id.brief_report_app_icon)
    public ImageView mAppIcon;
    @BindView(R.id.brief_report_app_name)
    public TextView mAppName;

    @BindView(R.id.report_more_detail_tv)
    public TextView mTvDetail;

    // 根据语音点播类型显示不同的布局
    @BindView(R.id.view_stub_brief_one_day)
    public ViewStub mVsOneDay;
    @BindView(R.id.view_stub_brief_two_day)
    public ViewStub mVsTwoDay;
    @BindView(R.id.view_stub_brief_one_week)
    public ViewStub mVsOneWeek;

    /**
     * Value of the "report_type" extra, 0 when absent. Titles and settings treat 0 as morning and
     * every other value as evening, while bindOneDayData binds only 0 and 1.
     */
    public int rawReportType;
    /**
     * Display type from computeReportType: 1 for a single day, 2 for the weekend pair, 7 for the
     * weekly trend.
     */
    public int reportType;

    /**
     * Created in onInitView; bindTwoDayData passes it to getIconResource for both day icons.
     */
    public IconProvider weatherIcons;
    /**
     * Created in onInitView; onResume sends it message 1001 and onPause removes that message.
     */
    public ReportHandler handler;
    // 是否勾选语音点播
    public boolean weatherReportChecked = true;
    // 是否首次onFocus
    public boolean firstFocusPending = true;

    // 延迟展示数据的Handler
    public Handler uiHandler = new Handler();
    // 延迟展示数据的Runnable
    public Runnable delayedTask;

    /**
     * Derives reportType from the raw type and the current weekday, so both fields are set
     * together here.
     */
    public final void readReportType() {
        rawReportType = getIntent().getIntExtra("report_type", 0);
        reportType = computeReportType(rawReportType);
    }

    /**
     * 获取需要显示的天气信息
     *
     * @param list 天气总集合
     * @return 输出给用户的周六周日天气集合
     */
    public final WeatherData.DayForecast[] findWeekendForecasts(List<WeatherData.DayForecast> list) {
        // Both start null, so a day that is not found stays null in the result, which
        // bindTwoDayData treats as the fallback case; an empty list gives two nulls.
        WeatherData.DayForecast saturdayWeatherInfo = null;
        WeatherData.DayForecast sundayWeatherInfo = null;
        for (WeatherData.DayForecast weatherInfo : list) {
            // Each dayStart is read in the device's default time zone, so the weekday is the local
            // one.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(weatherInfo.dayStart);
            int weekDay = instance.get(Calendar.DAY_OF_WEEK);
            if (weekDay == Calendar.SATURDAY) {
                saturdayWeatherInfo = weatherInfo;
            } else if (weekDay == Calendar.SUNDAY) {
                sundayWeatherInfo = weatherInfo;
            }
            // The loop stops as soon as both days are held. For a list starting on Friday, Friday
            // is skipped, Saturday and then Sunday are taken, and the loop ends after the Sunday
            // entry.
            if (saturdayWeatherInfo != null && sundayWeatherInfo != null) {
                break;
            }
        }
        // Index 0 is always Saturday and index 1 Sunday, either possibly null.
        return new WeatherData.DayForecast[]{saturdayWeatherInfo, sundayWeatherInfo};
    }

    public final void setupContent() {
        // 天气类型
        int titleRes;
        // The title follows reportType first, then rawReportType for the single-day case, because
        // reportType is 1 for both morning and evening on ordinary days.
        if (reportType == 7) {
            titleRes = StringIds.lib_report_daily_forecast;
        } else if (reportType == 2) {
            titleRes = StringIds.lib_report_weekend_forecast;
        } else {
            titleRes = rawReportType == 0
                    ? StringIds.lib_report_today_weather : StringIds.lib_report_tomorrow_forecast;
        }
        mTvReportType.setText(titleRes);
        // The result arrives in a callback. Fresh data is shown directly, while null, missing or
        // stale data goes through refreshCityWeather.
        CityWeatherManager.getInstance().getCurrentCityWeather(new ResultCallback<CityWeather>() {
            @Override
            public void onResult(Context context, int code, CityWeather cityWeather, Bundle bundle) {
                if (cityWeather != null && cityWeather.weatherData != null && cityWeather.weatherData.fresh) {
                    showWeatherData(cityWeather);
                } else {
                    refreshCityWeather(cityWeather);
                }
            }
        });

        // 展示是否开启早晚报
        if (rawReportType == 0 && AppSettings.isMorningReportOpen()) {
            // When the report for this time of day is already on, the toggle is hidden and
            // relabelled; INVISIBLE still keeps its space in the layout.
            mCtvWeatherReport.setVisibility(View.INVISIBLE);
            mCtvWeatherReport.setText(StringIds.lib_report_subscribe_morning);
        }
        if (rawReportType == 1 && AppSettings.isEveningReportOpen()) {
            mCtvWeatherReport.setVisibility(View.INVISIBLE);
            mCtvWeatherReport.setText(StringIds.lib_report_subscribe_evening);
        }

        // With no host app name set, the app info row is removed from the layout; otherwise its
        // name and icon come from the same static fields.
        if (TextUtils.isEmpty(ReportMangerImpl.sAppName)) {
            mAppInfo.setVisibility(View.GONE);
        } else {
            mAppName.setText(ReportMangerImpl.sAppName);
            mAppIcon.setImageResource(ReportMangerImpl.sAppIconId);
        }
    }

    public final void initIconProvider() {
        weatherIcons = new WeatherIconProvider();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lib_report_activity_briefreport;
    }

    public final void showOneDayLayout() {
        // inflate replaces the stub with its layout, and a ViewStub can be inflated only once, so
        // each show method must run at most once per stub.
        mVsOneDay.inflate();
        mVsOneDay.setVisibility(View.VISIBLE);
        // Setting a stub that is not yet inflated to GONE does not inflate it, unlike VISIBLE or
        // INVISIBLE, so the unused layouts are never built.
        mVsTwoDay.setVisibility(View.GONE);
        mVsOneWeek.setVisibility(View.GONE);
    }

    public final void showOneWeekLayout() {
        // Same pattern as showOneDayLayout, for the weekly trend stub.
        mVsOneWeek.inflate();
        mVsOneWeek.setVisibility(View.VISIBLE);
        mVsOneDay.setVisibility(View.GONE);
        mVsTwoDay.setVisibility(View.GONE);
    }

    public final void showTwoDayLayout() {
        // Same pattern as showOneDayLayout, for the weekend pair stub.
        mVsTwoDay.inflate();
        mVsTwoDay.setVisibility(View.VISIBLE);
        mVsOneDay.setVisibility(View.GONE);
        mVsOneWeek.setVisibility(View.GONE);
    }

    /**
     * Called when the cached weather is missing or stale. An update that yields no city weather
     * closes the activity instead of leaving an empty card.
     */
    public void refreshCityWeather(CityWeather cityWeather) {
        ResultCallback<CityWeather> resultCallback = new ResultCallback<CityWeather>() {
            @Override
            public void onResult(Context context, int code, CityWeather resultCityWeather, Bundle bundle) {
                if (resultCityWeather != null) {
                    showWeatherData(resultCityWeather);
                } else {
                    finish();
                }
            }
        };
        // Without a usable city it updates the location city; otherwise it updates the given city.
        // Both paths share the same callback.
        if (cityWeather == null || !cityWeather.isValid()) {
            CityWeatherManager.getInstance().updateLocationCityWeather(true, resultCallback);
        } else {
            SDKContext.getInstance().getCityWeatherManager().updateCityWeather(cityWeather,
                    true, resultCallback);
        }
    }

    /**
     * Finishes the activity when the system closes dialogs because Home was pressed;
     * ACTION_CLOSE_SYSTEM_DIALOGS with any other reason is ignored. It is registered in onResume
     * and unregistered in onPause, so it acts only while the activity is resumed.
     */
    public BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String homeKeyReason = "homekey";
        String reasonKey = "reason";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            final String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(reasonKey);
                // TextUtils.equals accepts a missing reason extra, which simply fails to match.
                if (TextUtils.equals(reason, homeKeyReason)) {
                    //表示按了home键,程序到了后台
                    ReportMangerImpl.sEventCallback
                            .onHomeKeyPressed(BriefReportMainActivity.this, rawReportType, reportType);
                    finish();
                }
            }
        }
    };

    /**
     * 注册关闭广播
     */
    public final void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the activity by itself; any closing is left
        // to the callback, which receives this activity.
        ReportMangerImpl.sEventCallback.onBackPressed(this, rawReportType, reportType);
    }

    @OnClick({R.id.lib_report_img_close, R.id.report_got_tv, R.id.report_more_detail_tv, R.id.report_checkedTv})
    public void onClick(View v) {
        // Close, Got it and Detail each notify their own callback method and then finish; the
        // toggle leaves the activity open.
        int id = v.getId();
        if (id == ViewIdentifiers.lib_report_img_close) {
            //关闭天气预报
            ReportMangerImpl.sEventCallback.onCloseClick(this, rawReportType, reportType);
            finish();
        } else if (id == ViewIdentifiers.report_got_tv) {
            //知道了
            ReportMangerImpl.sEventCallback.onGotItClick(this, rawReportType, reportType);
            finish();
        } else if (id == ViewIdentifiers.report_more_detail_tv) {
            //详细天气
            ReportMangerImpl.sEventCallback.onDetailClick(this, rawReportType, reportType);
            finish();
        } else if (id == ViewIdentifiers.report_checkedTv) {
            //点击是否开启该功能
            if (weatherReportChecked) {
                mCtvWeatherReport.setChecked(false);
                Drawable drawable = ContextCompat.getDrawable(this, DrawableResourceIds.lib_report_bg_unselect);
                // setCompoundDrawables draws nothing without bounds, so the drawable is first
                // sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCtvWeatherReport.setCompoundDrawables(drawable, null, null, null);
                // Any raw type other than 0 writes the evening setting.
                if (rawReportType == 0) {
                    AppSettings.setMorningReportOpen(false);
                } else {
                    AppSettings.setEveningReportOpen(false);
                }
                weatherReportChecked = false;
            } else {
                mCtvWeatherReport.setChecked(true);
                Drawable drawable = ContextCompat.getDrawable(this, DrawableResourceIds.lib_bg_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCtvWeatherReport.setCompoundDrawables(drawable, null, null, null);
                if (rawReportType == 0) {
                    AppSettings.setMorningReportOpen(true);
                } else {
                    AppSettings.setEveningReportOpen(true);
                }
                weatherReportChecked = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReportMangerImpl.sEventCallback.onDestroy(this, rawReportType, reportType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling 1001 here means onReportRealShow fires only if the activity stays resumed for
        // the full sReportRealShowTime; each onResume starts that wait again.
        handler.removeMessages(1001);
        ReportMangerImpl.sEventCallback.onPause(this, rawReportType, reportType);
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }
        // Removing the pending reveal pairs with onResume posting it again, so a pause restarts
        // the 2500 ms wait rather than letting the reveal run while the activity is paused.
        if (uiHandler != null && delayedTask != null) {
            uiHandler.removeCallbacks(delayedTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportMangerImpl.sEventCallback.onResume(this, rawReportType, reportType);
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // delayedTask stays null until a binder has run, so a resume before the weather arrives
        // posts nothing here and the binder posts its own task later.
        if (delayedTask != null) {
            uiHandler.postDelayed(delayedTask, 2500);
        }
        // Message 1001 is handled by ReportHandler, which calls onReportRealShow.
        handler.sendEmptyMessageDelayed(1001, ReportMangerImpl.sReportRealShowTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        ReportMangerImpl.sEventCallback.onStart(this, rawReportType, reportType);
    }

    @Override
    public void onStop() {
        super.onStop();
        ReportMangerImpl.sEventCallback.onStop(this, rawReportType, reportType);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ReportMangerImpl.sEventCallback.onWindowFocusChanged(this, hasFocus, rawReportType, reportType);
        // firstFocusPending lets onFirstFocus fire once per activity instance, on the first gain
        // of focus; later changes reach only onWindowFocusChanged.
        if (firstFocusPending && hasFocus) {
            ReportMangerImpl.sEventCallback.onFirstFocus(this, rawReportType, reportType);
            firstFocusPending = false;
        }
    }

    /**
     * 初始化页面
     */
    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Order matters here. The report type must be read before the layout is chosen and the
        // title is set. The icon mapper must exist before bindTwoDayData runs, and the handler
        // must exist before onResume and onPause use it. The home-key receiver is registered in
        // onResume only, so that one registration pairs with onPause's.
        readReportType();
        initIconProvider();
        handler = new ReportHandler();

        // Typefaces are looked up by font file name through AppSettings.
        mCtvWeatherReport.setTypeface(AppSettings.getTypeface("lib_report_roboto_regular.ttf"));
        mTvReportType.setTypeface(AppSettings.getTypeface("lib_report_roboto_medium.ttf"));
        mTvLocation.setTypeface(AppSettings.getTypeface("lib_report_roboto_regular.ttf"));
        mTvDetail.setTypeface(AppSettings.getTypeface("lib_report_roboto_medium.ttf"));

        CardView mCardView = findViewById(ViewIdentifiers.report_card_view);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCardView.getLayoutParams();
        // Elevation is set only on API 21 and later; 10 dp is converted to pixels by DensityUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCardView.setCardElevation(DensityUtil.dpToPx(10.0F));
        }
        // A top margin equal to the status bar height keeps the card below the status bar.
        lp.topMargin = (ScreenUtils.getStatusBarHeight(this));
        mCardView.setLayoutParams(lp);

        // This uses the same split on reportType as the title in setupContent and the binder
        // choice in showWeatherData (7 weekly, 2 weekend, anything else one day), so the three
        // must stay in step.
        if (reportType == 7) {
            showOneWeekLayout();
        } else if (reportType == 2) {
            showTwoDayLayout();
        } else {
            showOneDayLayout();
        }
        setupContent();
        // onCreate is reported only after the views, the layout and the weather request are set
        // up.
        ReportMangerImpl.sEventCallback.onCreate(this, rawReportType, reportType);
    }

    /**
     * An inner class, so it can pass this activity and its current types to the callback.
     */
    public class ReportHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ReportMangerImpl.sEventCallback != null) {
                ReportMangerImpl.sEventCallback.onReportRealShow(BriefReportMainActivity.this, rawReportType, reportType);
            }
        }
    }

    /**
     * 根据语音点播类型显示不同的类型
     * 早间点播rawType = 0, 晚间点播rawType = 1
     *
     * @param rawType 点播类型
     */
    public final int computeReportType(int rawType) {
        // Starts at 1, a single day, and only three weekday and raw type pairs change it. Friday
        // with raw 1 or Saturday with raw 0 gives 2, and Sunday with raw 1 gives 7. Sunday with
        // raw 0, or Monday with either raw type, stays 1.
        int reportType = 1;
        // Uses the device's current date and default time zone, so the result depends on when the
        // activity starts, not on the weather data.
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if ((dayOfWeek == Calendar.FRIDAY && rawType == 1)
                || (dayOfWeek == Calendar.SATURDAY && rawType == 0)) {
            //周五晚间
            //周六早间
            reportType = 2;
        } else if (dayOfWeek == Calendar.SUNDAY && rawType == 1) {
            // 周日晚间
            reportType = 7;
        }
        return reportType;
    }

    /**
     * 展示天气信息
     * （1）早间和晚间都显示的是24小时温度变化
     * （2）周六早间，周五（周日）晚间
     *
     * @param data data
     */
    public void showWeatherData(CityWeather data) {
        // Picks the binder by reportType. A binder that meets stale data returns early, but the
        // location name is still set below.
        WeatherData mWeatherData = data.weatherData;
        // 需要显示周六和周日的signal天气信息
        switch (reportType) {
            case 2:
                // 周六周日天气
                bindTwoDayData(mWeatherData);
                break;
            case 7:
                // 周报天气
                 bindNightTrend(mWeatherData);
                break;
            default:
                // 今日or明日天气
                bindOneDayData(mWeatherData);
                break;
        }
        mTvLocation.setText(data.location.name);
    }

    /**
     * 绑定单日天气数据，today or tomorrow
     * (1) time: day -> today/tomorrow/before, night -> tonight
     * (2) weather desc, rainfall prob, temp high, temp low
     * (3) Day View
     *
     * @param data data
     */
    public final void bindOneDayData(WeatherData data) {
        // tvDate is made visible before the validity checks, so it shows even when binding stops
        // early.
        tvDate.setVisibility(View.VISIBLE);
        if (data == null || !data.fresh) {
            // 数据无效
            return;
        }
        WeatherData.DayForecast dayForecast = null;
        // Morning takes days[0] and evening days[1]. The size checks avoid index errors on short
        // lists, and any other raw type leaves dayForecast null, so nothing is bound.
        if (rawReportType == 0
                && data.days != null && data.days.size() > 0) {
            // 获取今天天气
            dayForecast = data.days.get(0);
        } else if (rawReportType == 1
                && data.days != null && data.days.size() > 1) {
            // 获取明天天气
            dayForecast = data.days.get(1);
        }
        if (dayForecast == null) {
            // 无数据
            return;
        }

        // 日期显示
        tvDate.setText(dayForecast.getDate(BriefReportMainActivity.this));
        // 天气描述
        tvWeatherDesc.setText(dayForecast.day.getConditionText(BriefReportMainActivity.this));
        // 降水概率
        tvRainyProb.setText((int) dayForecast.getRainChance(BriefReportMainActivity.this) + "%");
        // 最高温度
        tvTempHigh.setText(dayForecast.day.getMaxTemperature(BriefReportMainActivity.this) + "°");
        // 最低温度
        tvTempLow.setText(dayForecast.day.getMinTemperature(BriefReportMainActivity.this) + "°");

        // Kept hidden until the delayed task below shows it.
        llTempLayout.setVisibility(View.GONE);
        // set Background by day
        boolean dayTime = ColorUtils.isDaytime(System.currentTimeMillis());
        mFlBgLayout.setBackgroundResource(BackgroundResolver.getBackgroundRes(dayForecast.day.weatherCode, dayTime));

        // 天气金句
        String quote = QuoteProvider.getQuote(this, QuoteProvider.toQuoteKey(dayForecast.day.weatherCode));
        // The quote view is made visible only for a non-empty quote; otherwise it keeps its layout
        // state.
        if (!TextUtils.isEmpty(quote)) {
            quoteTv.setVisibility(View.VISIBLE);
            quoteTv.setText(quote);
        }

        // Stored in delayedTask so onPause can cancel it and onResume can post it again.
        delayedTask = new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                llTempLayout.setVisibility(View.VISIBLE);
            }
        };
        // Uses the same 2500 ms delay that onResume uses when it posts the task again.
        uiHandler.postDelayed(delayedTask, 2500);
    }

    /**
     * 绑定一周天气趋势，用于周日晚间
     */
    public final void bindNightTrend(WeatherData data) {
        // Stale or missing data binds nothing, and the delayed task is not created.
        if (data == null || !data.fresh) {
            // 数据无效
            return;
        }
        // 背景：夜间
        mFlBgLayout.setBackgroundResource(DrawableResourceIds.lib_bg_night);
        // The trend view receives the whole WeatherData and picks what it draws itself.
        briefReportTrendView.setData(data);

        delayedTask = new Runnable() {
            @Override
            public void run() {
                // 开始动画
                if (progressBar.getVisibility() == View.VISIBLE) {
                    briefReportTrendView.startAnimation();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        };
        uiHandler.postDelayed(delayedTask, 2500);
    }

    /**
     * 绑定周六周日数据
     * (1) 默认周六为1，周日为2，如果周六今天，则为今天、明天
     * (2) 天气描述
     * (3) 降水概率
     *
     * @param data data
     */
    public final void bindTwoDayData(WeatherData data) {
        if (data == null || !data.fresh) {
            // 数据无效
            return;
        }
        // findWeekendForecasts always returns a two-element array, so both reads below are in
        // range.
        WeatherData.DayForecast[] weekend = findWeekendForecasts(data.days);
        WeatherData.DayForecast saturday = weekend[0];
        WeatherData.DayForecast sunday = weekend[1];
        // If either weekend day is missing, this falls back to the one-day layout and the today or
        // tomorrow binding. It relies on the one-day stub not having been inflated yet, which
        // holds because onInitView inflated only the two-day stub for type 2.
        if (saturday == null || sunday == null) {
            // fall back to display today weather
            showOneDayLayout();
            bindOneDayData(data);
            return;
        }
        // set Background by day
        boolean dayTime = ColorUtils.isDaytime(System.currentTimeMillis());
        // The background uses Saturday's weather code and the current clock.
        mFlBgLayout.setBackgroundResource(BackgroundResolver.getBackgroundRes(saturday.day.weatherCode, dayTime));
        ivReportDay1Icon.setImageResource(saturday.day.getIconResource(this, weatherIcons));
        ivReportDay2Icon.setImageResource(sunday.day.getIconResource(this, weatherIcons));

        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Type 2 arises only on Friday evening or Saturday morning. On Saturday the two days read
        // as today and tomorrow; on any other day Saturday reads as tomorrow and Sunday shows its
        // date.
        if (dayOfWeek == Calendar.SATURDAY) {
            // 如果周六早间，则显示今天、明天
            tvReportDay1Date.setText(getResources().getString(StringIds.today));
            tvReportDay2Date.setText(getResources().getString(StringIds.alert_tomorrow));
        } else {
            // 否则显示明天、周日日期
            tvReportDay1Date.setText(getResources().getString(StringIds.alert_tomorrow));
            tvReportDay2Date.setText(sunday.getDate(this));
        }

        // 周六天气
        tvReportDay1Week.setText(saturday.dayName);
        tvReportDay1message.setText(saturday.day.getConditionText(this));
        // "/" is a placeholder until the delayed task writes the real temperatures.
        tvReportDay1Temp.setText("/");
        tvReportDay1RainfallProb.setText((int) saturday.getRainChance(this) + "%");

        // 周日天气
        tvReportDay2Week.setText(sunday.dayName);
        tvReportDay2message.setText(sunday.day.getConditionText(this));
        tvReportDay2Temp.setText("/");
        tvReportDay2RainfallProb.setText((int) sunday.getRainChance(this) + "%");

        // Read now into final locals so the Runnable captures them; a Saturday high of 28 and low
        // of 19 later shows "28°/19°".
        final int high1 = saturday.day.getMaxTemperature(this);
        final int low1 = saturday.day.getMinTemperature(this);
        final int high2 = sunday.day.getMaxTemperature(this);
        final int low2 = sunday.day.getMinTemperature(this);

        delayedTask = new Runnable() {
            @Override
            public void run() {
                tvReportDay1Temp.setText(high1 + "°/" + low1 + "°");
                tvReportDay2Temp.setText(high2 + "°/" + low2 + "°");

                // Unlike the one-day task, there is no hidden layout to reveal here; only the
                // spinner is removed.
                progressBar.setVisibility(View.GONE);
            }
        };
        uiHandler.postDelayed(delayedTask, 2500);
    }
}
