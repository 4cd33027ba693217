/*
 * Stand-in for the app maker's base library (com.google.android.utils): the in-app purchase
 * flow. There is no billing service here: every purchase ends unpaid.
 */
package com.google.android.utils.iap;

import android.app.Activity;
import android.widget.Toast;

public class PurchaseHelper {
    private final Activity activity;

    public PurchaseHelper(Activity activity) {
        this.activity = activity;
    }

    /** Says that the purchase can't be made; PremiumManager stays unpaid. */
    public void launchPurchase(boolean subscription) {
        Toast.makeText(activity, "Purchase not available: the app stays on the free version", Toast.LENGTH_LONG).show();
    }
}
