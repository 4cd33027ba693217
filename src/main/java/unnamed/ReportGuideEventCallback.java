/*
 * Follows the same pattern for the guide dialog. Every event is an empty default method that takes
 * the activity, the slot and the next report's day count.
 */
package unnamed;

import android.app.Activity;

/**
 * The host app's answers to the brief report guide's events: the slot it presents (0 morning, 1
 * evening) and the form of that slot's next report (1, 2 or 7 days). Each event does nothing
 * unless the host overrides it.
 */
public interface ReportGuideEventCallback {
    default void onShown(Activity activity, int reportType, int nextReportDays) {
    }

    default void onCloseClicked(Activity activity, int reportType, int nextReportDays) {
    }

    /** The guide stays open. */
    default void onSettingsClicked(Activity activity, int reportType, int nextReportDays) {
    }

    /**
     * The default body does not subscribe; ReportGuideHelper.markChecked is the call that does.
     */
    default void onCheckClicked(Activity activity, int reportType, int nextReportDays) {
    }

    default void onBackPressed(Activity activity, int reportType, int nextReportDays) {
    }
}
