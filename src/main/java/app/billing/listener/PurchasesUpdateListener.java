/*
 * Adapter bound to one BillingClientLifecycle: when callback a fires with a result and a purchase
 * list, it passes both, with the stored lifecycle, to the static updateAdFreeStatus.
 */
package app.billing.listener;

import com.alledor.remindme.billing.BillingClientLifecycle;

import f.a.a.a.g_2;
import f.a.a.a.n;

import java.util.List;

public final class PurchasesUpdateListener implements n {
    
    public final BillingClientLifecycle billingLifecycle;
    
    public PurchasesUpdateListener(BillingClientLifecycle billingLifecycle) {
        this.billingLifecycle = billingLifecycle;
    }
    
    @Override
    public final void a(g_2 billingResult, List purchases) {
        BillingClientLifecycle.updateAdFreeStatus(billingLifecycle, billingResult, purchases);
    }
}
