// Stand-in for the billing library's product details query (querySkuDetails): details for each
// queried product id, built from the query, go to the listener.
package f.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class j0 implements Callable<Void> {
    private final d_2 client;
    private final String type;
    private final List<e0> skus;
    private final k listener;

    public j0(d_2 client, String type, List<e0> skus, k listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<m> details = new ArrayList<>();
        for (e0 sku : this.skus) {
            // Every queried id gets details, even one no store lists; the real store leaves
            // unknown ids out.
            details.add(this.client.details(sku.a, this.type));
        }
        this.client.c.post(() -> this.listener.a(b0.k, details));
        return null;
    }
}
