/*
 * Abstract base for the step-by-step setup flow shown inside a host screen. The factory returns
 * WidgetProcessImpl, fluent setters supply an id and an optional Callback, and startProcess and
 * nextProcess drive the steps. The host implements ProcessHost to receive the flow's root view and
 * to learn when the flow finishes. Callback receives per-step start, progress and end events.
 */
package com.weather.sdk.widget.process;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

@Keep
public abstract class WidgetProcess {
    /**
     * Chooses between the two permission texts shown in the location step.
     */
    public boolean isBatteryFuncOpen = false;
    public Context mContext;
    public ProcessHost mWidgetProcessActivity;
    public String mAppId;
    public Callback mCallBack;

    public WidgetProcess(Context cxt, ProcessHost wpa) {
        mContext = cxt;
        mWidgetProcessActivity = wpa;
    }

    public static WidgetProcess createWidgetProcess(Context cxt, ProcessHost wpa) {
        return new WidgetProcessImpl(cxt, wpa);
    }

    public abstract void startProcess();

    public abstract void nextProcess();

    public abstract boolean isComplete();

    public final WidgetProcess setAdAppId(String appId) {
        mAppId = appId;
        return this;
    }

    public final WidgetProcess setCallBack(Callback callBack) {
        mCallBack = callBack;
        return this;
    }

    public abstract int getProcess();

    public interface Callback {

        void onInitStart();

        void onLocationStart();

        void onMainAnimStart();

        void onAllDoing();

        void onLocationDoing();

        void onMainAnimDoing();

        void onLocationEnd(boolean locationStepShown);

        void onMainAnimEnd();

        void onAllEnd();

    }

    public interface ProcessHost {

        void onAddProcessView(View view);

        void onProcessFinished(boolean isAddPanel);

    }

}
