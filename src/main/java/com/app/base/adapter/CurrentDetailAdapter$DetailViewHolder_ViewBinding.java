/*
 * Looks up the title and description views of a detail row by id in the given row view and stores
 * them on the holder, throwing if either is missing or of the wrong type; unbind clears both.
 */
package com.app.base.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mobiledev.weather.R;

import butterknife.internal.Utils;

public class CurrentDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  public CurrentDetailAdapter.DetailViewHolder target;

  public CurrentDetailAdapter$DetailViewHolder_ViewBinding(CurrentDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    target.mTextNowDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_now_detail_title, "field 'mTextNowDetailTitle'", TextView.class);
    target.mTextNowDetailDesc = Utils.findRequiredViewAsType(source, R.id.text_now_detail_desc, "field 'mTextNowDetailDesc'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CurrentDetailAdapter.DetailViewHolder target = this.target;
    // The holder reference is dropped before the fields are nulled, so a second unbind call fails
    // here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNowDetailTitle = null;
    target.mTextNowDetailDesc = null;
  }
}
