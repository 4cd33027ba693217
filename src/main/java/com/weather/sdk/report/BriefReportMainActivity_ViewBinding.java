/*
 * Binds views found in a source view tree to fields of the BriefReportMainActivity target, and
 * sends clicks on four of those views to target.onClick through debounced listeners. Views inside
 * the three ViewStubs do not exist when the constructor runs, so inflate listeners bind them
 * later. unbind reverses the work: it marks the binding as released, nulls every field it set on
 * the activity, detaches the click listeners and then lets the base binding unbind. A second call
 * to unbind throws.
 */
package com.weather.sdk.report;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class BriefReportMainActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind. After that, null marks the binding as released,
   * which is how a repeated unbind is detected.
   */
  public BriefReportMainActivity target;

  /**
   * Kept, like the next two fields and viewClose, only so that unbind can remove the click
   * listener set on that view.
   */
  public View viewDetail;

  public View viewGotIt;

  public View viewWeatherReport;

  /**
   * The close view is bound to no activity field, so this reference is the only one unbind can use
   * to clear its listener.
   */
  public View viewClose;

  public BriefReportMainActivity_ViewBinding(final BriefReportMainActivity target,
      View source) {
    // The base binding runs first and binds whatever its own class covers, before this class binds
    // anything.
    super(target, source);

    this.target = target;

    View view;
    // Butterknife fails at once if the id is missing from source or the view has another type. The
    // quoted description names the field in that error.
    target.mAppInfo = Utils.findRequiredViewAsType(source, ViewIdentifiers.brief_report_app_info, "field 'mAppInfo'", LinearLayout.class);
    target.mAppName = Utils.findRequiredViewAsType(source, ViewIdentifiers.brief_report_app_name, "field 'mAppName'", TextView.class);
    target.mAppIcon = Utils.findRequiredViewAsType(source, ViewIdentifiers.brief_report_app_icon, "field 'mAppIcon'", ImageView.class);
    // Views that are both stored and clicked are found once as a plain View and then cast, so the
    // same View serves both the field and the listener.
    view = Utils.findRequiredView(source, ViewIdentifiers.report_more_detail_tv, "field 'mTvDetail' and method 'onClick'");
    target.mTvDetail = Utils.castView(view, ViewIdentifiers.report_more_detail_tv, "field 'mTvDetail'", TextView.class);
    viewDetail = view;
    // Butterknife's debouncing listener ignores a second click that arrives before it re-enables
    // itself on a later main-thread pass. It passes the clicked view to the shared target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIdentifiers.report_got_tv, "field 'mTvGotIt' and method 'onClick'");
    target.mTvGotIt = Utils.castView(view, ViewIdentifiers.report_got_tv, "field 'mTvGotIt'", TextView.class);
    viewGotIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, ViewIdentifiers.report_location_tv, "field 'mTvLocation'", TextView.class);
    target.mTvReportType = Utils.findRequiredViewAsType(source, ViewIdentifiers.report_type_tv, "field 'mTvReportType'", TextView.class);
    target.mFlBgLayout = Utils.findRequiredViewAsType(source, ViewIdentifiers.report_bg_layout, "field 'mFlBgLayout'", LinearLayout.class);
    // These fields hold the stub objects themselves. Once a stub inflates, ViewStub replaces
    // itself in the hierarchy with its layout, but the field still points at the stub.
    target.mVsOneDay = Utils.findRequiredViewAsType(source, ViewIdentifiers.view_stub_brief_one_day, "field 'mVsOneDay'", ViewStub.class);
    target.mVsOneWeek = Utils.findRequiredViewAsType(source, ViewIdentifiers.view_stub_brief_one_week, "field 'mVsOneWeek'", ViewStub.class);
    target.mVsTwoDay = Utils.findRequiredViewAsType(source, ViewIdentifiers.view_stub_brief_two_day, "field 'mVsTwoDay'", ViewStub.class);
    view = Utils.findRequiredView(source, ViewIdentifiers.report_checkedTv, "field 'mCtvWeatherReport' and method 'onClick'");
    target.mCtvWeatherReport = Utils.castView(view, ViewIdentifiers.report_checkedTv, "field 'mCtvWeatherReport'", CheckedTextView.class);
    viewWeatherReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quoteTv = Utils.findRequiredViewAsType(source, ViewIdentifiers.report_quote, "field 'quoteTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, ViewIdentifiers.report_progress, "field 'progressBar'", ProgressBar.class);
    // The views of the one-day, two-day and week forms live in the ViewStubs' layouts: each set
    // is bound when its stub is inflated.
    target.mVsOneDay.setOnInflateListener(new ViewStub.OnInflateListener() {
      @Override
      public void onInflate(ViewStub stub, View inflated) {
        // Ids are searched in the inflated layout, not in source, so these views must belong to
        // this stub's layout. Until the stub inflates, this binding sets none of these fields.
        target.tvWeatherDesc = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_message_tv, "field 'tvWeatherDesc'", TextView.class);
        target.tvTempHigh = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_temp_high, "field 'tvTempHigh'", TextView.class);
        target.tvTempLow = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_temp_low_tv, "field 'tvTempLow'", TextView.class);
        target.tvRainyProb = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_rainfall_prob_tv, "field 'tvRainyProb'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_date_tv, "field 'tvDate'", TextView.class);
        target.llTempLayout = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_temp_layout, "field 'llTempLayout'", LinearLayout.class);
      }
    });
    // Two-day form: the same six kinds of view (date, week, message, temperature, rain chance and
    // icon) once for each day, all taken from this stub's layout.
    target.mVsTwoDay.setOnInflateListener(new ViewStub.OnInflateListener() {
      @Override
      public void onInflate(ViewStub stub, View inflated) {
        target.tvReportDay1Date = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_1_date, "field 'tvReportDay1Date'", TextView.class);
        target.tvReportDay1Week = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_1_week, "field 'tvReportDay1Week'", TextView.class);
        target.tvReportDay1message = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_1_message, "field 'tvReportDay1message'", TextView.class);
        target.tvReportDay1Temp = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_1_temp, "field 'tvReportDay1Temp'", TextView.class);
        target.tvReportDay1RainfallProb = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_1_rainfall_prob, "field 'tvReportDay1RainfallProb'", TextView.class);
        target.ivReportDay1Icon = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_1_icon, "field 'ivReportDay1Icon'", ImageView.class);
        target.tvReportDay2Date = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_2_date, "field 'tvReportDay2Date'", TextView.class);
        target.tvReportDay2Week = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_2_week, "field 'tvReportDay2Week'", TextView.class);
        target.tvReportDay2message = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_2_message, "field 'tvReportDay2message'", TextView.class);
        target.tvReportDay2Temp = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_2_temp, "field 'tvReportDay2Temp'", TextView.class);
        target.tvReportDay2RainfallProb = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_2_rainfall_prob, "field 'tvReportDay2RainfallProb'", TextView.class);
        target.ivReportDay2Icon = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_2_icon, "field 'ivReportDay2Icon'", ImageView.class);
      }
    });
    // The week form binds only the trend chart, which draws all of its day columns itself.
    target.mVsOneWeek.setOnInflateListener(new ViewStub.OnInflateListener() {
      @Override
      public void onInflate(ViewStub stub, View inflated) {
        target.briefReportTrendView = Utils.findRequiredViewAsType(inflated, ViewIdentifiers.report_day_trend_img, "field 'briefReportTrendView'", BriefReportTrendView.class);
      }
    });
    // This view is needed only for its click, so no activity field is set, and the description
    // names the method alone.
    view = Utils.findRequiredView(source, ViewIdentifiers.lib_report_img_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BriefReportMainActivity target = this.target;
    // Because target is nulled below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from this point on.
    this.target = null;

    // Every field this binding can set is nulled, including those bound by the stub listeners, so
    // the activity no longer references these views.
    target.mAppInfo = null;
    target.mAppName = null;
    target.mAppIcon = null;
    target.mTvDetail = null;
    target.mTvGotIt = null;
    target.mTvLocation = null;
    target.mTvReportType = null;
    target.mFlBgLayout = null;
    target.mVsOneDay = null;
    target.mVsOneWeek = null;
    target.mVsTwoDay = null;
    target.mCtvWeatherReport = null;
    target.tvWeatherDesc = null;
    target.tvTempHigh = null;
    target.tvTempLow = null;
    target.tvRainyProb = null;
    target.quoteTv = null;
    target.tvDate = null;
    target.progressBar = null;
    target.llTempLayout = null;
    target.tvReportDay1Date = null;
    target.tvReportDay1Week = null;
    target.tvReportDay1message = null;
    target.tvReportDay1Temp = null;
    target.tvReportDay1RainfallProb = null;
    target.ivReportDay1Icon = null;
    target.tvReportDay2Date = null;
    target.tvReportDay2Week = null;
    target.tvReportDay2message = null;
    target.tvReportDay2Temp = null;
    target.tvReportDay2RainfallProb = null;
    target.ivReportDay2Icon = null;
    target.briefReportTrendView = null;

    // Each anonymous listener holds the target activity, so the listeners are detached before the
    // kept views are dropped.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewGotIt.setOnClickListener(null);
    viewGotIt = null;
    viewWeatherReport.setOnClickListener(null);
    viewWeatherReport = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    // The base binding unbinds last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
