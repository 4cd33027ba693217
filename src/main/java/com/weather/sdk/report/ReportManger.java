/*
 * A static facade for report features: morning and evening brief reports, the notification report,
 * showing a report, and setting up the reporting through an initializer. One implementation is
 * looked up from ImplUtil when the class initializes, and each static method forwards to the
 * matching abstract abs method on it. The Keep annotation tells code shrinkers to keep this class.
 * ReportInitializer and ReportTitleProvider are the types callers use to configure the reporting.
 */
package com.weather.sdk.report;

import android.content.Context;

import androidx.annotation.Keep;

import com.weather.sdk.protocol.impl.ImplUtil;

import unnamed.ReportEventCallback;
import unnamed.ReportGuideEventCallback;

@Keep
public abstract class ReportManger {

    /**
     * Resolved once, when the class initializes. Every static method below goes through this
     * single instance.
     */
    private static ReportManger sReportManger = ImplUtil.getInstance(ReportManger.class);

    /**
     * The abstract abs methods are the contract the implementation must fill. Callers use the
     * static forwarding methods instead of these.
     */
    public abstract void absShowReport(Context context, int max);

    public abstract void absOpenMorningBriefReport(Context context);

    public abstract void absCloseMorningBriefReport(Context context);

    public abstract boolean absIsMorningReportOpen(Context context);

    public abstract void absOpenEveningBriefReport(Context context);

    public abstract void absCloseEveningBriefReport(Context context);

    public abstract boolean absIsEveningReportOpen(Context context);

    public abstract void absSetNotificationReport(Context context, boolean check);

    public abstract boolean absIsOpenNotificationReport(Context context);

    public abstract ReportInitializer absGetInitializer(Context context);

    public static void showReport(Context context, int max) {
        sReportManger.absShowReport(context, max);
    }

    public static void openMorningBriefReport(Context context) {
        sReportManger.absOpenMorningBriefReport(context);
    }

    public static void closeMorningBriefReport(Context context) {
        sReportManger.absCloseMorningBriefReport(context);
    }

    public static boolean isMorningReportOpen(Context context) {
        return sReportManger.absIsMorningReportOpen(context);
    }

    public static void openEveningBriefReport(Context context) {
        sReportManger.absOpenEveningBriefReport(context);
    }

    public static void closeEveningBriefReport(Context context) {
        sReportManger.absCloseEveningBriefReport(context);
    }

    public static boolean isEveningReportOpen(Context context) {
        return sReportManger.absIsEveningReportOpen(context);
    }

    public static void setNotificationReport(Context context, boolean check) {
        sReportManger.absSetNotificationReport(context, check);
    }

    public static boolean isOpenNotificationReport(Context context) {
        return sReportManger.absIsOpenNotificationReport(context);
    }

    public static ReportInitializer getInitializer(Context context) {
        return sReportManger.absGetInitializer(context);
    }

    /**
     * Each setter returns an initializer so the calls can be chained, and finish ends the chain
     * and returns nothing.
     */
    public abstract static class ReportInitializer {
        public abstract ReportInitializer setAppName(String name);

        public abstract ReportInitializer setAppIcon(int id);

        public abstract ReportInitializer seteportRealShowTime(int time);

        public abstract ReportInitializer setReportInfoListener(ReportTitleProvider report);

        public abstract ReportInitializer setEventCallback(ReportEventCallback ec);

        public abstract ReportInitializer setGuideEventCallback(ReportGuideEventCallback gec);

        public abstract ReportInitializer autoShowReport(boolean b);

        public abstract void finish();
    }

    /**
     * Supplies the report title for a given context, and the package of the app that shows the
     * report.
     */
    public interface ReportTitleProvider {
        String getTitle(Context c);

        String getReportPackageName(Context c);
    }
}
