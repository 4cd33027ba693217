/*
 * Fills a CityManagerViewHolder's icon and name fields from its row view, and unbind sets them
 * back to null.
 */
package com.weather.sdk.basewidget.otheractivity.citymanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class CityManagerRvAdapter$CityManagerViewHolder_ViewBinding implements Unbinder {
  public CityManagerRvAdapter.CityManagerViewHolder target;

  public CityManagerRvAdapter$CityManagerViewHolder_ViewBinding(
      CityManagerRvAdapter.CityManagerViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing in the row view or has the wrong type; the quoted name labels
    // the error.
    target.mIvCityManagerIcon = Utils.findRequiredViewAsType(source, ViewIdentifiers.iv_city_manager_icon, "field 'mIvCityManagerIcon'", ImageView.class);
    target.mTvCityManagerName = Utils.findRequiredViewAsType(source, ViewIdentifiers.tv_city_manager_name, "field 'mTvCityManagerName'", TextView.class);
  }

  @Override
  public void unbind() {
    CityManagerRvAdapter.CityManagerViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCityManagerIcon = null;
    target.mTvCityManagerName = null;
  }
}
