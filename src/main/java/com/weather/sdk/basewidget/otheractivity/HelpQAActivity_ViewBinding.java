/*
 * Assigns `HelpQAActivity`'s three view fields from ids in the source view and clears them in
 * `unbind`. `findOptionalViewAsType` leaves a field null when the view is missing instead of
 * throwing.
 */
package com.weather.sdk.basewidget.otheractivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;

import butterknife.internal.Utils;
import unnamed.ViewIdentifiers;

public class HelpQAActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public HelpQAActivity target;

  public HelpQAActivity_ViewBinding(HelpQAActivity target, View source) {
    // The base binding runs first, before these fields are assigned.
    super(target, source);

    this.target = target;

    target.mProgressBar = Utils.findOptionalViewAsType(source, ViewIdentifiers.faq_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findOptionalViewAsType(source, ViewIdentifiers.faq_webview, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, ViewIdentifiers.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HelpQAActivity target = this.target;
    // A second `unbind` throws, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before super.unbind() runs.
    target.mProgressBar = null;
    target.mWebView = null;
    target.mToolbar = null;

    super.unbind();
  }
}
