/*
 * Shows a guide screen for a morning or night brief report, chosen by the "report_type" intent
 * extra, and forwards each user action to the static guide callback on ReportMangerImpl when one
 * is set. onInitView binds the click listeners, fills in the title, icon, text and background,
 * computes the days until the next prompt, reports that it is shown and registers with
 * ContextRegistry. onInactive then finishes the screen and onDestroy unregisters it. Close and
 * check both finish the screen, and check also records the type through ReportGuideHelper, while
 * settings leaves it open.
 */
package com.weather.sdk.report;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.utils.base.LBaseSupportActivity;
import com.mobiledev.weather.R;

import java.util.Calendar;

import unnamed.ContextCallback;
import unnamed.ContextRegistry;
import unnamed.DrawableResourceIds;
import unnamed.LayoutIds;
import unnamed.ReportGuideEventCallback;
import unnamed.ReportGuideHelper;
import unnamed.StringIds;
import unnamed.ViewIdentifiers;

public class BriefReportGuideDialog extends LBaseSupportActivity implements View.OnClickListener, ContextCallback{

    @BindView(R.id.lib_report_img_guide_background)
    public ImageView mBackground;
    @BindView(R.id.lib_report_guide_app_title)
    public TextView mAppTitle;
    @BindView(R.id.lib_report_guide_app_icon)
    public ImageView mIcon;
    @BindView(R.id.lib_report_img_guide_close)
    public View mClose;
    @BindView(R.id.lib_report_img_guide_settings)
    public View mSettings;
    @BindView(R.id.lib_report_guide_check_btn)
    public TextView mCheck;
    @BindView(R.id.lib_report_guide_content)
    public TextView mContent;

    /**
     * Read from the intent in onInitView and passed unchanged to every callback.
     */
    public int reportType;
    /**
     * Computed once in onInitView, so every later callback gets the same value even if the day
     * changes while the screen is open.
     */
    public int nextReportDays;

    // reportType 0 为早报，1 为晚报
    public final int calcNextReportDays(int reportType) {
        // Traced by weekday: a night report on Friday or a morning report on Saturday gives 2, a
        // night report on Sunday gives 7, and every other case gives 1; for example Saturday with
        // reportType 1 gives 1.
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.FRIDAY && reportType == 1
                || day == Calendar.SATURDAY && reportType == 0) {
            return 2;
        } else if (day == Calendar.SUNDAY && reportType == 1) {
            return 7;
        } else {
            return 1;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in onInitView reach here; the settings branch
        // does not call finish, so the screen stays open.
        if (v.getId() == ViewIdentifiers.lib_report_img_guide_close) {
            ReportGuideEventCallback callback = ReportMangerImpl.sGuideEventCallback;
            if (null != callback) {
                callback.onCloseClicked(this, reportType, nextReportDays);
            }
            finish();
        } else if (v.getId() == ViewIdentifiers.lib_report_img_guide_settings) {
            ReportGuideEventCallback callback = ReportMangerImpl.sGuideEventCallback;
            if (null != callback) {
                callback.onSettingsClicked(this, reportType, nextReportDays);
            }
        } else if (v.getId() == ViewIdentifiers.lib_report_guide_check_btn) {
            ReportGuideEventCallback callback = ReportMangerImpl.sGuideEventCallback;
            if (null != callback) {
                callback.onCheckClicked(this, reportType, nextReportDays);
            }

            // Runs after the callback and before finish, so the callback sees the screen before
            // the type is marked as checked.
            ReportGuideHelper.markChecked(this, reportType);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onInitView.
        ContextRegistry.getInstance(this).unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The press is reported, and super still receives the key, so the default back handling is
        // kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ReportGuideEventCallback callback = ReportMangerImpl.sGuideEventCallback;
            if (null != callback) {
                callback.onBackPressed(this, reportType, nextReportDays);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lib_report_guide_dialog_layout;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        mClose.setOnClickListener(this);
        mSettings.setOnClickListener(this);
        mCheck.setOnClickListener(this);
        // The icon is set only when a name exists; otherwise the title is hidden and the icon
        // keeps its layout default.
        if (TextUtils.isEmpty(ReportMangerImpl.sAppName)) {
            mAppTitle.setVisibility(View.GONE);
        } else {
            mAppTitle.setVisibility(View.VISIBLE);
            mAppTitle.setText("By " + ReportMangerImpl.sAppName);
            mIcon.setImageResource(ReportMangerImpl.sAppIconId);
        }

        // A missing extra gives 0, the morning case; any value other than 0 takes the night branch
        // below.
        reportType = getIntent().getIntExtra("report_type", 0);
        nextReportDays = calcNextReportDays(reportType);//下一次提示时间
        // The callback fires before the content and background are filled in.
        ReportGuideEventCallback callback = ReportMangerImpl.sGuideEventCallback;
        if (null != callback) {
            callback.onShown(this, reportType, nextReportDays);
        }
        if (reportType == 0) {
            mContent.setText(StringIds.brief_report_guide_morning_content);
            mBackground.setImageResource(DrawableResourceIds.lib_brief_report_guide_bg);
        } else {
            mContent.setText(StringIds.brief_report_guide_night_content);
            mBackground.setImageResource(DrawableResourceIds.lib_brief_report_night_guide_bg);
        }
        // Registering lets onInactive finish this dialog when the app leaves the front. onDestroy undoes it.
        ContextRegistry.getInstance(this).register(this);
    }

    /**
     * Left empty; only the inactive event acts on this screen.
     */
    @Override
    public void onActive(Context context) {

    }

    @Override
    public void onInactive(Context context) {
        finish();
    }
}
