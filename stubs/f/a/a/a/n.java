// Stand-in for the billing library's PurchasesResponseListener: the answer to a purchases query.
// app.billing.listener.PurchasesUpdateListener implements it.
package f.a.a.a;

import java.util.List;

public interface n {
    void a(g_2 billingResult, List<h_2> purchases);
}
