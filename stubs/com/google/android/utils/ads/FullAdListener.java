/*
 * Stand-in for the app maker's base library (com.google.android.utils): the listener of a
 * full-screen ad. onAdClosed is where the caller's flow goes on.
 */
package com.google.android.utils.ads;

public interface FullAdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed(int code);
}
