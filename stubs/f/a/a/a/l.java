// Stand-in for the billing library's PurchasesUpdatedListener: the purchase flow's outcome.
// BillingClientLifecycle implements it.
package f.a.a.a;

import java.util.List;

public interface l {
    void d(g_2 billingResult, List<h_2> purchases);
}
