// Stand-in for the billing library's ProxyBillingActivity, which would show the store's purchase
// screen for a BUY_INTENT. The stand-in store declines every buy request before a buy intent
// exists, so nothing starts it; if started, it closes at once with nothing bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
