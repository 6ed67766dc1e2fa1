// Stand-in for the billing library's PurchaseHistoryResponseListener: the answer to a purchase
// history query. app.billing.listener.PurchaseHistoryListener implements it.
package f.a.a.a;

import java.util.List;

public interface j {
    void a(g_2 billingResult, List<h_2> history);
}
