/*
 * Picks a slot from the current hour and checks whether that slot is subscribed. A
 * SharedPreferences day stamp limits how often its screen opens. The stamp is written before the
 * activity starts, so a start that fails still counts as shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.weather.sdk.report.BriefReportGuideDialog;
import com.weather.sdk.report.BriefReportMainActivity;
import com.weather.sdk.report.ReportManger;

import java.util.Calendar;

/**
 * Opens the brief report of the slot the clock is in (morning 06:00-11:59 is report type 0,
 * evening 18:00-23:59 is 1) when the app comes to the front. A subscribed slot shows its report
 * once a day; an unsubscribed slot shows its guide, once only.
 */
public class ReportLauncher {

    public void show(Context context) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Hours 0-5 and 12-17 give -1, and nothing opens. For example, hour 9 gives 0 and hour 20
        // gives 1.
        int reportType = hour >= 6 && hour < 12 ? 0 : hour >= 18 ? 1 : -1;
        if (reportType < 0) {
            return;
        }
        boolean subscribed = reportType == 0
                ? ReportManger.isMorningReportOpen(context) : ReportManger.isEveningReportOpen(context);
        // DAY_OF_YEAR is at most 366, so year*1000 + day is unique for each day. The 45th day of
        // year Y gives Y*1000 + 45.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // Reports and guides keep separate keys for each slot, so a later subscription does not
        // reuse the guide's stamp.
        String shownKey = (subscribed ? "report_shown_day_" : "report_guide_shown_day_") + reportType;
        SharedPreferences prefs = AppSettings.prefs();
        int shownDay = prefs.getInt(shownKey, 0);
        // A report is skipped only when it was already shown today. A guide is skipped once any
        // day has been stored, because 0 means never shown.
        if (subscribed ? shownDay == today : shownDay != 0) {
            return;
        }
        prefs.edit().putInt(shownKey, today).apply();
        Intent intent = new Intent(context,
                subscribed ? BriefReportMainActivity.class : BriefReportGuideDialog.class);
        // The report_type extra tells the opened report or guide screen which slot it is for.
        intent.putExtra("report_type", reportType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
