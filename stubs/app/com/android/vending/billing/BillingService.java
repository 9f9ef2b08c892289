// Stand-in for Google Play's billing service: there is no store here, so every purchase is answered
// as not paid (RESULT_BILLING_UNAVAILABLE).
package com.android.vending.billing;

import android.app.Activity;

public class BillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(int resultCode);
    }

    public void launchPurchaseFlow(Activity activity, String productId, OnPurchaseFinishedListener listener) {
        listener.onPurchaseFinished(RESULT_BILLING_UNAVAILABLE);
    }
}
