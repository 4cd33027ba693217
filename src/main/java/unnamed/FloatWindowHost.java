/*
 * Shows a floating overlay window whose content class is named by an Intent's component. show
 * loads that class reflectively, builds it with its Context constructor, and hands it the Intent
 * extras plus the window type. It then adds the content's view to the WindowManager with
 * parameters from createLayoutParams. A disappear listener set on the content later removes the
 * view, then hides, releases and unhooks the content.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.weather.sdk.floatwindow.WindowDisappearObserver;

import java.lang.reflect.Constructor;
import java.util.Objects;

public class FloatWindowHost extends BaseFloatWindow {

    public final WindowManager windowManager;

    public FloatWindowHost(Context context) {
        super(context);
        // Used both to add the view in show and to remove it when the content disappears.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void show(Intent intent) {
        WindowContent floatView = null;
        View view = null;
        try {
            ComponentName component = intent.getComponent();
            // Any failure here or below (bad component, missing public Context constructor, not a
            // WindowContent) is caught. view then stays null and nothing is added.
            Objects.requireNonNull(component);

            //获取查询要加载的类对象
            Class<?> clazz = Class.forName(component.getClassName());
            // The content class needs a public constructor taking exactly one Context, or
            // getConstructor throws.
            Constructor<?> constructor = clazz.getConstructor(Context.class);

            //创建反射类的实例
            floatView = (WindowContent) constructor.newInstance(getContext());

            Bundle bundle = intent.getExtras();
            // Without extras a new Bundle is used, so init always receives key_window_type.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putInt("key_window_type", getWindowType());
            floatView.init(bundle);

            view = floatView.createView();
            //设置回调监听
            final WindowContent target = floatView;
            // On disappearance the content records the dismiss flag, and any view that createView
            // returns is removed. The content is then hidden, released and unhooked; a removal
            // error is swallowed so these cleanup steps still run.
            floatView.setDisappearListener(new WindowDisappearObserver.DisappearListener() {
                @Override
                public void onDisappear(int flag) {
                    target.setDismissType(flag);
                    View v = target.createView();
                    if (v != null) {
                        try {
                            windowManager.removeView(v);
                        } catch (Throwable ignored) {
                        }
                    }
                    target.hide();
                    target.release();
                    target.setDisappearListener(null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nothing is added when reflection, init or createView failed above, or when createView
        // returned null.
        if (view != null) {
            WindowManager.LayoutParams params = createLayoutParams(floatView);
            try {
                windowManager.addView(view, params);
                // A failure to add or update is printed, and the content is not told it shows.
                windowManager.updateViewLayout(view, params);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            floatView.show();
        }
    }

    public final WindowManager.LayoutParams createLayoutParams(WindowContent target) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.packageName = getContext().getPackageName();
        // Not focusable, so key input stays with the window below; not touch modal, so touches
        // outside this window pass through to the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        setWindowType(params);

        // Set background transparent.
        params.format = PixelFormat.RGBA_8888;

        // Parameters built for the target are applied to the same params after the flags, type and
        // format above are set.
        WindowParamsHelper.applyTo(WindowParamsHelper.WindowParamsFactory.createParams(target), params);

        return params;
    }

    public void setWindowType(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        // From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlays; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
    }

    /**
     * Passed to the content under key_window_type in show; the method is not final, so a subclass
     * can report another value.
     */
    public int getWindowType() {
        return 3;
    }
}
