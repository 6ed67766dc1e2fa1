// Stand-in for the billing library's SkuDetailsResponseListener: the answer to a product details
// query. app.billing.listener.SkuDetailsListener implements it.
package f.a.a.a;

import java.util.List;

public interface k {
    void a(g_2 billingResult, List<m> skuDetails);
}
