// Stand-in for the billing library's purchases query (queryPurchases): the stand-in store's
// purchases of the client, none unless a test recorded one, go to the listener.
package f.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public final class u implements Callable<Void> {
    private final d_2 client;
    private final n listener;

    /**
     * type is ignored, so every stored purchase comes back whatever type was asked for.
     */
    public u(d_2 client, String type, n listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<h_2> purchases = d_2.purchases();
        this.client.c.post(() -> this.listener.a(b0.k, purchases));
        return null;
    }
}
