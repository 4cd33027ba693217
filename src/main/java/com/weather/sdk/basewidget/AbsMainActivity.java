/*
 * Base screen that hosts a step-by-step setup flow run by a WidgetProcess and then opens the app's
 * main content. onInitView finds the content frame, makes the status bar transparent and starts
 * the process, with this activity as both its host and its callback. The process hands its views
 * to the frame through onAddProcessView, and its main-animation step calls startMain, which opens
 * the main content once and only resumes it after that. A battery-optimization step runs between
 * the permission result for request 1001 and onWindowFocusChanged, which together decide when to
 * call nextProcess. The Back key is swallowed throughout.
 */
package com.weather.sdk.basewidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.utils.base.LBaseSupportActivity;
import com.weather.sdk.weatherdata.core.SDKContext;
import com.weather.sdk.widget.process.WidgetProcess;

import unnamed.LayoutIds;
import unnamed.SettingsStore;
import unnamed.ViewIdentifiers;

public abstract class AbsMainActivity extends LBaseSupportActivity implements WidgetProcess.ProcessHost, WidgetProcess.Callback {
    public static class RedesignReferrer {
        /**
         * Extra key that attach writes and isPopReferrer reads, so both always use the same name.
         */
        public static String referrerKey = "redesign_open_referrer";

        public static void attach(Intent intent, String referrerName) {
            if (intent != null) {
                intent.putExtra(referrerKey, referrerName);
            }
        }



        /**
         * Returns true only when the extra is one of the six names listed below. A null intent, a
         * missing or empty extra, or any other value gives false; for example "extra_from_aqi_pop"
         * gives true and "extra_from_widget" gives false.
         */
        public static boolean isPopReferrer(Intent intent) {
            if (intent == null) {
                return false;
            }
            String value = intent.getStringExtra(referrerKey);
            if (!TextUtils.isEmpty(value)) {
                switch (value) {
                    case "extra_from_screen_saver":
                    case "extra_from_change_one_hourly":
                    case "extra_from_temp_change":
                    case "extra_from_news_pop":
                    case "extra_from_warning_pop":
                    case "extra_from_aqi_pop":
                        return true;
                    default:
                        return false;
                }
            }
            return false;
        }
    }

    /**
     * Set in onInitView. The permission and focus handlers still null-check it before calling
     * nextProcess.
     */
    public WidgetProcess widgetProcess;

    public FrameLayout contentLayout;
    public PowerManager powerManager;

    /**
     * Set when the window loses focus while the battery settings screen is pending, and cleared
     * once focus returns.
     */
    public boolean focusLost = false;
    /**
     * Makes openMain run at most once per activity instance; every later startMain call goes to
     * resumeMain instead.
     */
    public boolean mainHasOPened = false;

    @Override
    public int getLayoutId() {
        return LayoutIds._lib_abs_main_view;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The frame must be found before the process starts, since process views are added to it
        // through onAddProcessView.
        contentLayout = findViewById(ViewIdentifiers._fl_abs_main_layout);
        setTransparentStatusBar();

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        widgetProcess = WidgetProcess.createWidgetProcess(this, this);
        widgetProcess.setCallBack(this);
        widgetProcess.startProcess();
    }

    public void setContentLayout(int lay) {
        // Inflating with a null parent drops the root's XML layout params; addContentView supplies
        // match-parent params instead.
        addContentView(LayoutInflater.from(this).inflate(lay, null));

    }

    public final void setTransparentStatusBar() {
        // Below API 21 the window is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * On the first call the flag is set before openMain runs. The right-side animation is used
     * when asked for or when the intent came from a pop referrer, so startMain(false) from a news
     * pop still animates from the right. Setup is then marked complete if SettingsStore still
     * needs it.
     */
    public final void startMain(boolean animIsRight) {
        if (mainHasOPened) {
            resumeMain();
            return;
        }
        mainHasOPened = true;
        openMain(animIsRight || RedesignReferrer.isPopReferrer(getIntent()));
        if (SettingsStore.needsSetup()) {
            SettingsStore.completeSetup();
        }
    }

    public void addContentView(View mainView) {
        // Index 0 puts the view at the bottom of the stack, so views added earlier stay drawn
        // above it. For example, a process view added first stays over a main view added later.
        contentLayout.addView(mainView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //--------------------------
    //--  覆写以下方法
    //--------------------------

    public abstract void openMain(boolean animIsRight);

    public abstract void resumeMain();

    //--------------------------
    //--  WidgetProcess 接口
    //--------------------------

    @Override
    public void onInitStart() {

    }

    @Override
    public void onLocationEnd(boolean locationStepShown) {
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onAddProcessView(View view) {
        addContentView(view);
    }

    @Override
    public void onAllDoing() {

    }

    @Override
    public void onAllEnd() {
    }

    @Override
    public void onMainAnimStart() {

    }

    @Override
    public void onMainAnimDoing() {
        getSystemService(Context.LOCATION_SERVICE);
        // Opens the main content with the right-side animation whatever the referrer.
        startMain(true);
    }

    @Override
    public void onMainAnimEnd() {

    }

    @Override
    public void onProcessFinished(boolean isNeedMain) {
        // Automatic weather updates begin only when the whole process finishes, and the update
        // time is saved with them.
        SDKContext.getInstance().startAutoUpdate();
        SettingsStore.saveAutoUpdateTime();
    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationDoing() {

    }

    //--------------------------
    //--  返回键处理
    //--------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes Back, so it never closes this screen; every other key
                // goes to the default handling.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    //--------------------------
    //--  电量处理
    //--------------------------

    public boolean needCheckBatteryState = false;
    /**
     * Request code passed to startActivityForResult for the battery-optimization settings screen.
     */
    public int batteryRequestCode = 10002;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                // When the process has the battery step turned off, the flow just advances.
                // Otherwise, on API 23 and up it advances if the app is already exempt or the
                // check cannot be made, and if not it opens the system exemption request. Below
                // API 23 it advances straight away.
                if (widgetProcess != null && !widgetProcess.isBatteryFuncOpen) {
                    widgetProcess.nextProcess();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (powerManager == null || null == getPackageName() || powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                            if (widgetProcess != null) {
                                widgetProcess.nextProcess();
                            }
                        } else {
                            try {
                                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, batteryRequestCode);
                                // Set only after the launch succeeds. If the launch throws, the
                                // catch advances instead, so the flow does not wait on a screen
                                // that never opened.
                                needCheckBatteryState = true;
                            } catch (Exception e) {
                                //出现异常了，直接跳过电量了
                                if (widgetProcess != null) {
                                    widgetProcess.nextProcess();
                                }
                            }
                        }
                    } else {
                        if (widgetProcess != null) {
                            widgetProcess.nextProcess();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Advances exactly once per trip to the settings screen: focus must first be lost and then
        // regained. Both flags are then reset, so later focus changes do nothing.
        if (widgetProcess == null || widgetProcess.isBatteryFuncOpen) {
            // 从电量优化设置页返回（先失去再重新获得焦点）后继续流程
            if (needCheckBatteryState) {
                if (!hasFocus) {
                    focusLost = true;
                }
                if (focusLost && hasFocus) {
                    needCheckBatteryState = false;
                    focusLost = false;
                    if (widgetProcess != null) {
                        widgetProcess.nextProcess();
                    }
                }
            }
        }
    }

}
