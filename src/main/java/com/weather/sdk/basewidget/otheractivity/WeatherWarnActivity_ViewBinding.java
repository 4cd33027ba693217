/*
 * Assigns `WeatherWarnActivity`'s ten view fields by id through ButterKnife's optional lookup and
 * clears them in `unbind`. A view missing from the layout leaves its field null rather than
 * failing. The base binding runs before these assignments, and `unbind` works only once.
 */
package com.weather.sdk.basewidget.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class WeatherWarnActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public WeatherWarnActivity target;

  public WeatherWarnActivity_ViewBinding(WeatherWarnActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each description string names the field, for use in the message thrown when a found view has
    // the wrong type.
    target.mExplanation = Utils.findOptionalViewAsType(source, ViewIdentifiers.tv_marn_extre, "field 'mExplanation'", TextView.class);
    target.mStartTime = Utils.findOptionalViewAsType(source, ViewIdentifiers.tv_marn_start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findOptionalViewAsType(source, ViewIdentifiers.tv_marn_end_time, "field 'mEndTime'", TextView.class);
    target.mLinearContent = Utils.findOptionalViewAsType(source, ViewIdentifiers.ll_marn_content, "field 'mLinearContent'", LinearLayout.class);
    target.mContent = Utils.findOptionalViewAsType(source, ViewIdentifiers.tv_marn_content, "field 'mContent'", TextView.class);
    target.mDetailText = Utils.findOptionalViewAsType(source, ViewIdentifiers.ll_warn_detail, "field 'mDetailText'", LinearLayout.class);
    target.mMoreRoot = Utils.findOptionalViewAsType(source, ViewIdentifiers.ll_marn_more, "field 'mMoreRoot'", LinearLayout.class);
    target.mIcon = Utils.findOptionalViewAsType(source, ViewIdentifiers.img_marn_icon, "field 'mIcon'", ImageView.class);
    target.mMore = Utils.findOptionalViewAsType(source, ViewIdentifiers.tv_marn_more, "field 'mMore'", TextView.class);
    target.mContentRoot = Utils.findOptionalViewAsType(source, ViewIdentifiers.layout_marn_content, "field 'mContentRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeatherWarnActivity target = this.target;
    // `target` is nulled on the first call, so a repeated `unbind` fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled before super.unbind(), so the activity keeps no view references after
    // unbinding.
    target.mExplanation = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mLinearContent = null;
    target.mContent = null;
    target.mDetailText = null;
    target.mMoreRoot = null;
    target.mIcon = null;
    target.mMore = null;
    target.mContentRoot = null;

    super.unbind();
  }
}
