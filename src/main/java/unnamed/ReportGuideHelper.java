/*
 * Maps a guide's report type to the matching ReportManger subscription call.
 */
package unnamed;

import android.content.Context;

import com.weather.sdk.report.ReportManger;

/**
 * The guide's check: ticking it subscribes to the report of the slot it presents (0 morning, any
 * other value evening), as the report's own check box does.
 */
public final class ReportGuideHelper {
    private ReportGuideHelper() {
    }

    public static void markChecked(Context context, int reportType) {
        // Any type other than 0, including -1, subscribes the evening report.
        if (reportType == 0) {
            ReportManger.openMorningBriefReport(context);
        } else {
            ReportManger.openEveningBriefReport(context);
        }
    }
}
