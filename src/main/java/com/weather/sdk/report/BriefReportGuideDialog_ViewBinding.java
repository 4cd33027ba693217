package com.weather.sdk.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

/**
 * Wires the dialog's seven view fields to views found in the given root by id, using Butter Knife
 * helpers that fail when a required view is missing or has the wrong type, and clears them again
 * in unbind. unbind can succeed only once, because it sets target to null and a second call
 * throws.
 */
public class BriefReportGuideDialog_ViewBinding extends LBaseSupportActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  public BriefReportGuideDialog target;

  public BriefReportGuideDialog_ViewBinding(BriefReportGuideDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mAppTitle = Utils.findRequiredViewAsType(source, ViewIdentifiers.lib_report_guide_app_title, "field 'mAppTitle'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, ViewIdentifiers.lib_report_img_guide_background, "field 'mBackground'", ImageView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, ViewIdentifiers.lib_report_guide_check_btn, "field 'mCheck'", TextView.class);
    // mClose and mSettings are plain Views, so they are looked up without a type cast.
    target.mClose = Utils.findRequiredView(source, ViewIdentifiers.lib_report_img_guide_close, "field 'mClose'");
    target.mContent = Utils.findRequiredViewAsType(source, ViewIdentifiers.lib_report_guide_content, "field 'mContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, ViewIdentifiers.lib_report_guide_app_icon, "field 'mIcon'", ImageView.class);
    target.mSettings = Utils.findRequiredView(source, ViewIdentifiers.lib_report_img_guide_settings, "field 'mSettings'");
  }

  @Override
  public void unbind() {
    BriefReportGuideDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppTitle = null;
    target.mBackground = null;
    target.mCheck = null;
    target.mClose = null;
    target.mContent = null;
    target.mIcon = null;
    target.mSettings = null;

    // The parent bindings are released after this class's own fields are cleared.
    super.unbind();
  }
}
