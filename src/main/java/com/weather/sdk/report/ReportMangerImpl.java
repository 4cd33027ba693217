/*
 * ReportMangerImpl implements ReportManger by keeping the morning, evening and notification report
 * on/off flags in AppSettings; the Context arguments of these state methods are not read.
 * InitializerImpl is a chained builder: each setter stores one value and returns the same
 * initializer, and finish() copies all of them at once into the public static fields of
 * ReportMangerImpl. When auto-show is left on, finish() also registers a ContextRegistry callback
 * that starts ReportLauncher each time a context becomes active. Settings reach the statics only
 * through finish(), so call it after the last setter.
 */
package com.weather.sdk.report;

import android.content.Context;

import androidx.annotation.Keep;

import unnamed.AppSettings;
import unnamed.ContextCallback;
import unnamed.ContextRegistry;
import unnamed.ReportEventCallback;
import unnamed.ReportGuideEventCallback;
import unnamed.ReportLauncher;

@Keep
public class ReportMangerImpl extends ReportManger {

    @Override
    public ReportInitializer absGetInitializer(Context context) {
        // Each call returns a new initializer bound to this context; nothing is published until
        // its finish() runs.
        return new InitializerImpl(context);
    }

    @Override
    public void absCloseMorningBriefReport(Context context) {
        // The morning and evening flags are independent; closing one leaves the other unchanged.
        AppSettings.setMorningReportOpen(false);
    }

    @Override
    public void absCloseEveningBriefReport(Context context) {
        AppSettings.setEveningReportOpen(false);
    }

    @Override
    public void absOpenMorningBriefReport(Context context) {
        AppSettings.setMorningReportOpen(true);
    }

    @Override
    public void absOpenEveningBriefReport(Context context) {
        AppSettings.setEveningReportOpen(true);
    }

    @Override
    public boolean absIsMorningReportOpen(Context context) {
        // Returns whatever the open and close methods last wrote through AppSettings.
        return AppSettings.isMorningReportOpen();
    }

    @Override
    public boolean absIsEveningReportOpen(Context context) {
        return AppSettings.isEveningReportOpen();
    }

    @Override
    @Deprecated
    public boolean absIsOpenNotificationReport(Context context) {
        // The notification flag is stored apart from the morning and evening flags, so changing it
        // does not affect them.
        return AppSettings.isNotificationReportOpen();
    }

    @Override
    @Deprecated
    public void absSetNotificationReport(Context context, boolean open) {
        AppSettings.setNotificationReportOpen(open);
    }

    @Override
    public void absShowReport(Context context, int callFrom) {

    }

    /**
     * These statics hold Java defaults (null or 0) until finish() runs, and each finish()
     * overwrites all six together.
     */
    public static ReportEventCallback sEventCallback;
    public static ReportGuideEventCallback sGuideEventCallback;
    public static int sReportRealShowTime;
    public static ReportTitleProvider sReportInfoListener;
    public static int sAppIconId;
    public static String sAppName;

    @Keep
    public static class InitializerImpl extends ReportInitializer
    {
        /**
         * With the default true, finish() registers the auto-show callback unless
         * autoShowReport(false) was called first.
         */
        private boolean isAutoShowReport = true;
        /**
         * Used when seteportRealShowTime is never called; finish() copies it unchanged into
         * sReportRealShowTime.
         */
        private int mReportRealShowTime = 500;

        /**
         * Kept only so that finish() can look up the ContextRegistry for this context.
         */
        private Context mContext;
        private ReportEventCallback mCallback;
        private ReportGuideEventCallback mGuideCallback;
        private ReportTitleProvider mReportInfoListener;

        private int mAppIconId;
        private String mAppName;

        /**
         * The constructor is private, so instances come only from absGetInitializer.
         */
        private InitializerImpl(Context context)
        {
            mContext = context;
        }

        @Override
        public ReportInitializer autoShowReport(boolean auto) {
            isAutoShowReport = auto;
            return this;
        }

        @Override
        public ReportInitializer setEventCallback(ReportEventCallback callback) {
            mCallback = callback;
            return this;
        }

        @Override
        public ReportInitializer setGuideEventCallback(ReportGuideEventCallback callback) {
            mGuideCallback = callback;
            return this;
        }

        @Override
        public ReportInitializer seteportRealShowTime(int time) {
            mReportRealShowTime = time;
            return this;
        }

        @Override
        public ReportInitializer setReportInfoListener(ReportTitleProvider listener) {
            mReportInfoListener = listener;
            return this;
        }

        @Override
        public ReportInitializer setAppIcon(int iconRes) {
            mAppIconId = iconRes;
            return this;
        }

        @Override
        public ReportInitializer setAppName(String name) {
            mAppName = name;
            return this;
        }

        @Override
        public void finish() {
            // Fields that were never set are copied as null or 0, so a second finish() without
            // them clears values stored by an earlier one.
            sEventCallback = mCallback;
            sGuideEventCallback = mGuideCallback;
            sReportRealShowTime = mReportRealShowTime;
            sReportInfoListener = mReportInfoListener;
            sAppIconId = mAppIconId;
            sAppName = mAppName;
            if (isAutoShowReport)
            {
                // Each finish() with auto-show on passes another new callback to the registry.
                ContextRegistry.getInstance(mContext).register(new ContextCallback() {
                    @Override
                    public void onInactive(Context context) {
                    }

                    @Override
                    public void onActive(Context context) {
                        // Only the app chosen by the listener (or any app when none is set) shows the report
                        if(sReportInfoListener == null || context.getPackageName().equals(sReportInfoListener.getReportPackageName(context))) {
                            // The listener is read when the context becomes active, not when the
                            // callback is registered, so a later finish() changes which package
                            // shows the report.
                            new ReportLauncher().show(context);
                        }
                    }
                });
            }
        }
    }
}
