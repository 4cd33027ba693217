/*
 * Fills the five view fields of a CityManagerActivity from the given root view after the base
 * binding runs, and unbind clears them again.
 */
package com.weather.sdk.basewidget.otheractivity.citymanager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class CityManagerActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public CityManagerActivity target;

  public CityManagerActivity_ViewBinding(CityManagerActivity target, View view) {
    super(target, view);
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.mIvClearEdit = Utils.findRequiredViewAsType(view, ViewIdentifiers.iv_clear_edit_content, "field 'mIvClearEdit'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(view, ViewIdentifiers.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mRvCityManager = Utils.findRequiredViewAsType(view, ViewIdentifiers.rv_city_manager, "field 'mRvCityManager'", RecyclerView.class);
    target.mEtSearchCity = Utils.findRequiredViewAsType(view, ViewIdentifiers.ed_search_city, "field 'mEtSearchCity'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(view, ViewIdentifiers.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CityManagerActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches any later call; super.unbind
    // runs last.
    this.target = null;

    target.mIvClearEdit = null;
    target.mIvSearch = null;
    target.mRvCityManager = null;
    target.mEtSearchCity = null;
    target.mToolbar = null;

    super.unbind();
  }
}
