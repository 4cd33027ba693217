/*
 * A help screen that loads a bundled HTML asset into a JavaScript-enabled WebView under a toolbar.
 * A progress bar hides once loading reports 100. The WebView follows the activity lifecycle: it
 * reloads and pauses on pause, resumes on resume, and is stopped and destroyed on destroy.
 */
package com.weather.sdk.basewidget.otheractivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mobiledev.weather.R;
import com.weather.sdk.basewidget.swipe.activity.SwipeBackActivity;

import unnamed.LayoutIds;
import unnamed.StringIds;

public class HelpQAActivity extends SwipeBackActivity {

    @BindView(R.id.faq_progressbar)public ProgressBar mProgressBar;
    @BindView(R.id.faq_webview)public WebView mWebView;
    @BindView(R.id.toolbar)public Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return LayoutIds._activity_help_qa_layout;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        // `getSupportActionBar` returns the toolbar installed on the line before, so the up arrow
        // is shown on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(StringIds.abc_help);
        mWebView.getSettings().setJavaScriptEnabled(true);
        disableLongClick();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only when progress reaches exactly 100; it stays visible for
                // partial loads.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
        mWebView.loadUrl(getHelpUrl());
    }

    /** 禁用长按*/
    public final void disableLongClick() {
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        mWebView.setOnLongClickListener(v -> true);
    }

    @Override
    public void onDestroy() {
        // Loading is stopped before `destroy`, and `super.onDestroy` runs last.
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.reload();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    public final String getHelpUrl() {
        return "file:///android_asset/help.html";
    }
}
