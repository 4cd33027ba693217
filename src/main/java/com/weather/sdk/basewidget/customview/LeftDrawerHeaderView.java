/*
 * Builds a navigation-drawer header that inflates a settings layout, lists saved cities, and lets
 * the user change display units, the refresh interval, and the report and notification switches.
 * The constructor runs initView once. initView fetches the SDK unit and config managers, binds the
 * views and applies subclass styling. It then sets each control from stored settings and only
 * afterwards attaches that control's handler. Choices are written back to the unit manager, the
 * SDK config, AppSettings, ReportManger or LifecycleHelper. Rate, language, location, pro-version
 * and city clicks go out through an OnDrawerClickListener that the host sets later, and subclasses
 * supply the tint, the app-name background and the first city list.
 */
package com.weather.sdk.basewidget.customview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.iap.PremiumManager;
import com.google.android.utils.theme.ThemeManager;
import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.adapter.LeftDrawerCityRvAdapter;
import com.weather.sdk.basewidget.otheractivity.HelpQAActivity;
import com.weather.sdk.report.ReportManger;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.weatherdata.core.config.SDKConfigManager;
import com.weather.sdk.weatherdata.core.module.weather.WeatherDataUnitManager;

import java.util.List;

import unnamed.AppSettings;
import unnamed.ChoiceListDialog;
import unnamed.CityWeather;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.LayoutIds;
import unnamed.LifecycleHelper;
import unnamed.StringIds;
import unnamed.ViewIdentifiers;

public abstract class LeftDrawerHeaderView extends LinearLayout {
    @BindView(R.id.sev_temp_unit)
    public SelectView mSelectViewTempUnit;
    @BindView(R.id.sc_evening_report)
    public SwitchCompat mSwitchViewEveningReport;
    @BindView(R.id.tv_pressure_unit)
    public TextView mTvPressureUnit;
    @BindView(R.id.ll_settings_item_pressure_unit)
    public View mPressureLayout;
    @BindView(R.id.tv_current_refresh_interval)
    public TextView mTvRefreshTime;
    @BindView(R.id.ll_settings_item_refresh_interval)
    public View mRefreshIntervalLayout;
    @BindView(R.id.sc_push_notification)
    public SwitchCompat mSwitchViewPushNotification;
    @BindView(R.id.sc_morning_report)
    public SwitchCompat mSwitchViewMorningReport;
    @BindView(R.id.tv_wind_speed_current_unit)
    public TextView mTvSpeedUnit;
    @BindView(R.id.ll_settings_item_wind_speed_unit)
    public View mSpeedUnitLayout;
    @BindView(R.id.sev_time_format)
    public SelectView mSelectViewTimeUnit;
    @BindView(R.id.loc_manager_body_layout)
    public RecyclerView mRvLeftCityList;
    /**
     * The constructor's context, used for inflation, dialogs, string lookups and starting
     * activities. onChangeThemeClick casts it to AppCompatActivity, so it must be one.
     */
    public Context context;
    public LeftDrawerCityRvAdapter cityAdapter;
    /**
     * Labels for the pressure dialog; the chosen entry is also the value stored as the pressure
     * unit.
     */
    public String[] presUnitNames;
    public String[] speedUnitNames;
    public String[] refreshIntervalNames;
    public WeatherDataUnitManager weatherUnitManager;
    public SDKConfigManager sdkConfigManager;
    /**
     * Null until setDrawerOnClickListener is called; clicks that report through it are ignored
     * while it is null.
     */
    public OnDrawerClickListener drawerClickListener;
    /**
     * Parallel to refreshIntervalNames: one index selects both a label and the interval sent to
     * the SDK config, so both arrays from SDKConfigManager must have equal length and order.
     */
    public long[] refreshIntervalMillis;

    public LeftDrawerHeaderView(Context context) {
        this(context, null);
    }

    public LeftDrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftDrawerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Called from the constructor through initView, before a subclass's own field initializers and
     * constructor body have run, so an implementation must not rely on subclass fields. A result
     * of 0 leaves the icons untinted.
     */
    public abstract int getLeftIconTintColor();

    /**
     * Also called during construction; returns a drawable resource id for the app-name background,
     * or -1 to keep the layout's own background.
     */
    public abstract int getLeftTopAppTextBack();

    /**
     * Read once during construction to fill the city adapter; later lists arrive through
     * updateCityWeathers.
     */
    public abstract List<CityWeather> getAllCityWeathers();

    /**
     * Both observers are registered with this view's context; pass the same instances to
     * unregisterObservers to remove them.
     */
    public void registerObservers(WeatherDataUnitManager.UnitObserver unitObserver, SDKConfigManager.ConfigObserver configObserver) {
        weatherUnitManager.registerUnitObserver(context, unitObserver);
        sdkConfigManager.registerConfigObserver(context, configObserver);
    }

    public void unregisterObservers(WeatherDataUnitManager.UnitObserver unitObserver, SDKConfigManager.ConfigObserver configObserver) {
        weatherUnitManager.unregisterUnitObserver(context, unitObserver);
        sdkConfigManager.unregisterConfigObserver(context, configObserver);
    }

    public void updateCityWeathers(List<CityWeather> allcityWeathers) {
        if (cityAdapter != null) {
            cityAdapter.setCities(allcityWeathers);
        }
    }

    public final void initView() {
        weatherUnitManager = SDKContext.getInstance().getWeatherConfig();
        sdkConfigManager = SDKContext.getInstance().getSDKConfig();
        // Inflation must come before ButterKnife.bind, which finds the @BindView fields among the
        // inflated children and fails if a required one is missing.
        inflate(context, LayoutIds._left_drawer_layout, this);
        ButterKnife.bind(this);
        int leftIconTintColor = getLeftIconTintColor();
        int leftTopAppTextBack = getLeftTopAppTextBack();
        List<CityWeather> allCityWeathers = getAllCityWeathers();
        // 0 is taken as no tint, so the layout's own icon colours stay.
        if (leftIconTintColor != 0) {
            ImageView left_city_icon = this.findViewById(ViewIdentifiers.city_icon);
            DrawableCompat.setTint(left_city_icon.getDrawable(), leftIconTintColor);

            ImageView left_help_icon = this.findViewById(ViewIdentifiers.help_icon);
            DrawableCompat.setTint(left_help_icon.getDrawable(), leftIconTintColor);

            ImageView left_pro_version_icon = this.findViewById(ViewIdentifiers.pro_version_icon);
            DrawableCompat.setTint(left_pro_version_icon.getDrawable(), leftIconTintColor);

        }

        if (leftTopAppTextBack != -1) {
            this.findViewById(ViewIdentifiers.left_app_name).setBackground(ContextCompat.getDrawable(context, leftTopAppTextBack));
        }
        // Rate, language and location clicks only forward to drawerClickListener; help and theme
        // are handled here without it.
        this.findViewById(ViewIdentifiers.rate_layout).setOnClickListener(v -> {
            onRateClick(v);
        });
        this.findViewById(ViewIdentifiers.language_layout).setOnClickListener(v -> {
            onLanguageClick(v);
        });

        this.findViewById(ViewIdentifiers.help_layout).setOnClickListener(v -> {
            onHelpClick(v);
        });
        this.findViewById(ViewIdentifiers.change_theme).setOnClickListener(v -> {
            onChangeThemeClick(v);
        });


        this.findViewById(ViewIdentifiers.locmanager_layout).setOnClickListener(v -> {
            onLocManagerClick(v);
        });
        // Checked only here: premium users never see the pro entry, and other users get its click
        // handler instead.
        if (PremiumManager.isPremium()) {
            this.findViewById(ViewIdentifiers.pro_version_layout).setVisibility(GONE);
        } else {
            this.findViewById(ViewIdentifiers.pro_version_layout).setOnClickListener(v -> {
                onProVersionClick(v);
            });
        }

        mRvLeftCityList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        cityAdapter = new LeftDrawerCityRvAdapter(context, allCityWeathers);
        // The arrow reports onLocateClick and a row reports onCityClick with the position the
        // adapter passes.
        cityAdapter.setOnCityClickListener(new LeftDrawerCityRvAdapter.OnCityClickListener() {
            @Override
            public void onArrowClick(View itemView) {
                if (drawerClickListener != null)
                    drawerClickListener.onLocateClick();
            }

            @Override
            public void onCityClick(View itemView, int pos) {
                if (drawerClickListener != null)
                    drawerClickListener.onCityClick(pos);
            }
        });
        mRvLeftCityList.setAdapter(cityAdapter);

        // Starts with the right side selected when the stored unit equals the string that
        // onTempUnitChanged writes for the right side; otherwise the control keeps its default.
        if (weatherUnitManager.getTempUnit().equals("\u2109")) {
            mSelectViewTempUnit.setSelectLeftOrRight(false);
        }
        // Each listener is attached after its control is set from saved state, so restoring state
        // does not run the handlers and write the settings back; the switches below follow the
        // same order.
        mSelectViewTempUnit.setOnStateChangeListener((isLeftSelected) -> {
            onTempUnitChanged(isLeftSelected);
        });
        mSwitchViewEveningReport.setChecked(ReportManger.isEveningReportOpen(context));
        mSwitchViewEveningReport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onEveningReportChanged(buttonView, isChecked);
        });

        mTvPressureUnit.setText(weatherUnitManager.getPresUnit());
        presUnitNames = WeatherDataUnitManager.getPresUnitNames();
        mPressureLayout.setOnClickListener((v) -> {
            showPresUnitDialog(v);
        });

        // Each resource id becomes a label, and AppSettings' stored index picks the current one,
        // so that index must be below the array length.
        int[] resIntervals = sdkConfigManager.getUpdateWeatherIntervalsRes();
        refreshIntervalNames = new String[resIntervals.length];
        for (int i = 0; i < resIntervals.length; i++) {
            refreshIntervalNames[i] = context.getString(resIntervals[i]);
        }
        mTvRefreshTime.setText(refreshIntervalNames[AppSettings.getRefreshIntervalIndex()]);
        refreshIntervalMillis = sdkConfigManager.getUpdateWeatherIntervalsMills();
        mRefreshIntervalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceListDialog.Builder dialogBuilder = new ChoiceListDialog.Builder(context);
                dialogBuilder.title(StringIds.refresh_weather_data_dialog_title);
                dialogBuilder.items(refreshIntervalNames);
                // For example, with a stored index of 2, entry 2 is pre-checked; picking entry 0
                // sends refreshIntervalMillis[0] to the SDK config, stores 0 and shows
                // refreshIntervalNames[0].
                dialogBuilder.itemsCallbackSingleChoice(AppSettings.getRefreshIntervalIndex(), new ChoiceListDialog.SingleChoiceCallback() {
                    @Override
                    public boolean onSelection(ChoiceListDialog dialog, View view, int which, CharSequence text) {
                        sdkConfigManager.setAutoUpdateWeatherConfig(context, refreshIntervalMillis[which]);
                        AppSettings.setRefreshIntervalIndex(which);
                        mTvRefreshTime.setText(refreshIntervalNames[which]);
                        return false;
                    }
                });
                dialogBuilder.show();
            }
        });
        mSwitchViewPushNotification.setChecked(LifecycleHelper.isPushNotificationEnabled(context));
        mSwitchViewPushNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch maps straight onto LifecycleHelper: on enables push notifications and
                // off disables them.
                if (isChecked) {
                    LifecycleHelper.enablePushNotification(context);
                } else {
                    LifecycleHelper.disablePushNotification(context);
                }
            }
        });
        mSwitchViewMorningReport.setChecked(ReportManger.isMorningReportOpen(context));
        mSwitchViewMorningReport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onMorningReportChanged(buttonView, isChecked);
        });

        mTvSpeedUnit.setText(weatherUnitManager.getSpeedUnit());
        speedUnitNames = WeatherDataUnitManager.getSpeedUnitNames();
        mSpeedUnitLayout.setOnClickListener((v) -> {
            showSpeedUnitDialog(v);
        });
        // A 24-hour clock selects the right side, which matches the string that onTimeUnitChanged
        // writes for the right side.
        if (weatherUnitManager.isClock24Unit()) {
            mSelectViewTimeUnit.setSelectLeftOrRight(false);
        }
        mSelectViewTimeUnit.setOnStateChangeListener((isLeftSelected) -> {
            onTimeUnitChanged(isLeftSelected);
        });
    }

    private void onRateClick(View view) {
        if (drawerClickListener != null) {
            drawerClickListener.onRateClick();
        }
    }

    private void onLanguageClick(View view) {
        if (drawerClickListener != null) {
            drawerClickListener.onLanguageClick();
        }
    }

    private void onHelpClick(View view) {
        context.startActivity(new Intent(context, HelpQAActivity.class));
    }

    /**
     * The cast requires an AppCompatActivity context; any other context throws ClassCastException
     * on click.
     */
    private void onChangeThemeClick(View view) {
        ThemeManager.changeTheme((AppCompatActivity) context);
    }

    private void onLocManagerClick(View view) {
        if (drawerClickListener != null) {
            drawerClickListener.onLocManagerClick();
        }
    }

    private void onProVersionClick(View view) {
        if (drawerClickListener != null) {
            drawerClickListener.onProVersionClick();
        }
    }

    /**
     * Left writes the first unit string and right the second; initView uses the same mapping when
     * it restores the selection.
     */
    private void onTempUnitChanged(boolean isLeftSelected) {
        if (isLeftSelected) {
            weatherUnitManager.setTempUnit("\u2103");
        } else {
            weatherUnitManager.setTempUnit("\u2109");
        }
    }

    private void onEveningReportChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ReportManger.openEveningBriefReport(context);
        } else {
            ReportManger.closeEveningBriefReport(context);
        }
    }

    /**
     * Pre-checks the index saved in AppSettings. The chosen name becomes both the stored unit and
     * the label text, and its index is saved so the next dialog opens on it.
     */
    private void showPresUnitDialog(View view) {
        ChoiceListDialog.Builder dialogBuilder = new ChoiceListDialog.Builder(context);
        dialogBuilder.title(StringIds.setting_pres_unit);
        dialogBuilder.items(presUnitNames);
        dialogBuilder.itemsCallbackSingleChoice(AppSettings.getPresUnitIndex(), new ChoiceListDialog.SingleChoiceCallback() {
            @Override
            public boolean onSelection(ChoiceListDialog dialog, View view, int which, CharSequence text) {
                weatherUnitManager.setPresUnit(presUnitNames[which]);
                AppSettings.setPresUnitIndex(which);
                mTvPressureUnit.setText(presUnitNames[which]);
                return false;
            }
        });
        dialogBuilder.show();
    }

    private void onMorningReportChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ReportManger.openMorningBriefReport(context);
        } else {
            ReportManger.closeMorningBriefReport(context);
        }
    }

    /**
     * Works like showPresUnitDialog, but for wind speed, with its own names array, AppSettings
     * index and label.
     */
    private void showSpeedUnitDialog(View view) {
        ChoiceListDialog.Builder dialogBuilder = new ChoiceListDialog.Builder(context);
        dialogBuilder.title(StringIds.setting_wind_dialog_title);
        dialogBuilder.items(speedUnitNames);
        dialogBuilder.itemsCallbackSingleChoice(AppSettings.getSpeedUnitIndex(), new ChoiceListDialog.SingleChoiceCallback() {
            @Override
            public boolean onSelection(ChoiceListDialog dialog, View view, int which, CharSequence text) {
                weatherUnitManager.setSpeedUnit(speedUnitNames[which]);
                AppSettings.setSpeedUnitIndex(which);
                mTvSpeedUnit.setText(speedUnitNames[which]);
                return false;
            }
        });
        dialogBuilder.show();
    }

    /**
     * Left writes the first clock string and right the second; initView selects the right side
     * when isClock24Unit is true.
     */
    private void onTimeUnitChanged(boolean isLeftSelected) {
        if (isLeftSelected) {
            weatherUnitManager.setClock24Unit("12\u5c0f\u65f6\u5236");
        } else {
            weatherUnitManager.setClock24Unit("24\u5c0f\u65f6\u5236");
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding the clicks.
     */
    public void setDrawerOnClickListener(OnDrawerClickListener sdkDrawerClickListener) {
        drawerClickListener = sdkDrawerClickListener;
    }


    /**
     * Implemented by the host to handle the drawer actions this view does not handle itself; pos
     * is the position reported by the city adapter.
     */
    public interface OnDrawerClickListener {
        void onRateClick();

        void onLanguageClick();

        void onLocManagerClick();

        void onProVersionClick();

        void onLocateClick();

        void onCityClick(int pos);
    }
}
