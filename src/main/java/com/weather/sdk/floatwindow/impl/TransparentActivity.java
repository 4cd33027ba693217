/*
 * Hosts a WindowContent inside an otherwise bare activity. launch records the class name of the
 * caller's explicit component and copies its extras. initWindow then builds that class
 * reflectively, initialises it with the extras, sizes this activity's window from the content's
 * params and shows its view. Either the content's disappear callback or finishWindow ends the
 * activity: a self-close sets dismiss type 1, and destruction for any other reason sets 0.
 * onDestroy releases the content.
 */
package com.weather.sdk.floatwindow.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.weather.sdk.floatwindow.WindowDisappearObserver;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.WindowContent;
import unnamed.WindowParamsHelper;

/**
 * 透明托管Activity
 */
public class TransparentActivity extends Activity {

    private static final String KEY_CLASS = "key_class";
    public WindowContent windowContent;

    /**
     * The given intent must name an explicit component, or requireNonNull throws. Only its class
     * name and extras are carried over, not its action, data or flags.
     */
    public static void launch(Context context, Intent intent) {
        Intent aceIntent = new Intent(context, TransparentActivity.class);
        // Starting an activity from a non-Activity context, such as a service, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            aceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ComponentName componentName = intent.getComponent();
        Objects.requireNonNull(componentName);
        aceIntent.putExtra(KEY_CLASS, componentName.getClassName());
        Bundle extra = intent.getExtras();
        if (extra != null) {
            aceIntent.putExtras(extra);
        }
        context.startActivity(aceIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing 0, 0 suppresses the enter animation, so the hosted window appears without a
        // transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        initWindow(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initWindow(intent);
    }

    @Override
    public void onBackPressed() {
        //ignore
    }

    /**
     * Also runs from onNewIntent, where the new intent's class replaces windowContent with a fresh
     * instance. The class needs a public constructor taking a Context and must be a WindowContent.
     * Any failure, whether a missing class, a wrong type or an exception from init or createView,
     * lands in the catch and finishes the activity.
     */
    public final void initWindow(Intent intent) {
        try {
            String clazz = intent.getStringExtra(KEY_CLASS);
            Objects.requireNonNull(clazz);
            Constructor<?> constructor = Class.forName(clazz)
                    .getConstructor(Context.class);
            windowContent = (WindowContent) constructor.newInstance(this);
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // Overwrites any key_window_type the caller put in the extras before the content sees
            // them.
            bundle.putInt("key_window_type", 1);
            windowContent.init(bundle);
            View view = windowContent.createView();
            if (view == null) { //支持view为null时，不弹窗，同时关闭activity
                finish();
                overridePendingTransition(0, 0);
                return;
            }
            // The content's params are applied onto this activity's own window attributes. The
            // resulting width and height then size the content view as well.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // FLAG_NOT_TOUCH_MODAL: touches outside the window go to the windows behind it
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            WindowParamsHelper.applyTo(WindowParamsHelper.WindowParamsFactory.createParams(windowContent),
                    params);
            getWindow().setAttributes(params);
            // On a self-close, the activity finishes with dismiss type 1, and the listener is then
            // cleared so it cannot fire a second time.
            windowContent.setDisappearListener(new WindowDisappearObserver.DisappearListener() {
                @Override
                public void onDisappear(int from) {
                    finishWindow(false);
                    getWindowContent(TransparentActivity.this).setDisappearListener(null);
                }
            });
            setContentView(view, new FrameLayout.LayoutParams(params.width, params.height));
            windowContent.show();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A window that closed itself keeps the dismiss type it gave.
        if (!isFinishing()) {
            finishWindow(true);
        }
        if (windowContent != null) {
            windowContent.release();
            windowContent = null;
        }
        super.onDestroy();
    }

    /**
     * isComplete true maps to dismiss type 0 and false to 1: onDestroy passes true, the disappear
     * callback false. With no content, the activity still finishes without animation.
     */
    public void finishWindow(boolean isComplete) {
        if (windowContent != null) {
            windowContent.setDismissType(isComplete ? 0 : 1);
            windowContent.hide();
        }
        finish();
        overridePendingTransition(0, 0);
    }

    public static WindowContent getWindowContent(TransparentActivity activity) {
        return activity.windowContent;
    }
}
