/*
 * Adapter that lets BillingClientLifecycle receive a purchase-history callback: each instance
 * keeps the lifecycle object it was built with and hands every result and list it gets in callback
 * a to onPurchaseHistoryResult.
 */
package app.billing.listener;

import com.alledor.remindme.billing.BillingClientLifecycle;

import f.a.a.a.g_2;
import f.a.a.a.j;

import java.util.List;

public final class PurchaseHistoryListener implements j {
    public final BillingClientLifecycle billingLifecycle;
    public PurchaseHistoryListener(BillingClientLifecycle billingLifecycle) {
        this.billingLifecycle = billingLifecycle;
    }

    @Override
    public final void a(g_2 billingResult, List purchases) {
        BillingClientLifecycle.onPurchaseHistoryResult(billingLifecycle, billingResult, purchases);
    }
}
