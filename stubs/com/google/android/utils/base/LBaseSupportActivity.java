/*
 * Stand-in for the app maker's base library (com.google.android.utils): the base screen of the
 * app's activities, written from what its subclasses call. Not the maker's code.
 */
package com.google.android.utils.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.iap.PurchaseHelper;
import com.google.android.utils.language.LocaleManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the screen's layout, binds its views through its _ViewBinding class, then hands over to
 * the screen's own set-up. Hooks, in the order they run: onBaseCreate, getLayoutId, onInitView.
 */
public abstract class LBaseSupportActivity extends AppCompatActivity implements FullAdListener {
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private PurchaseHelper purchaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleManager.apply(this);
        super.onCreate(savedInstanceState);
        onBaseCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        onInitView(savedInstanceState);
    }

    /** Runs before the layout is set. */
    public void onBaseCreate(Bundle savedInstanceState) {
    }

    public abstract int getLayoutId();

    /** Runs once the layout is set and its views are bound. */
    public abstract void onInitView(Bundle savedInstanceState);

    /** Whether the screen closes by a swipe; the swipe-back screens answer true. */
    public boolean B0() {
        return false;
    }

    public PurchaseHelper getPurchaseHelper() {
        if (purchaseHelper == null) {
            purchaseHelper = new PurchaseHelper(this);
        }
        return purchaseHelper;
    }

    public void showLoadingDialog(int messageRes) {
        dismissLoadingDialog();
        loadingDialog = ProgressDialog.show(this, null, getString(messageRes), true, false);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** The toolbar's Up arrow goes back. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    // The screen is the listener of the exit ad it asks for (AdsManager.showFullAd(this, type,
    // this)): once that ad is closed, the screen closes.
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed(int code) {
        finish();
    }
}
