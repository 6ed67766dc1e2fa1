/*
 * Adapter bound to one BillingClientLifecycle: callback a forwards its result and the list it
 * receives, named skuDetails here, to the static processPurchases together with the stored
 * lifecycle.
 */
package app.billing.listener;

import com.alledor.remindme.billing.BillingClientLifecycle;

import f.a.a.a.g_2;
import f.a.a.a.k;

import java.util.List;

public final class SkuDetailsListener implements k {

    public final BillingClientLifecycle billingLifecycle;

    public SkuDetailsListener(BillingClientLifecycle billingLifecycle) {
        this.billingLifecycle = billingLifecycle;
    }

    @Override
    public final void a(g_2 billingResult, List skuDetails) {
        BillingClientLifecycle.processPurchases(billingLifecycle, billingResult, skuDetails);
    }
}
