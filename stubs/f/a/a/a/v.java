// Stand-in for the billing library's purchase history query: the stand-in store's purchases, none
// unless a test recorded one, go to the listener.
package f.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public final class v implements Callable<Void> {
    private final d_2 client;
    private final j listener;

    /**
     * type is ignored, so every stored purchase comes back whatever type was asked for.
     */
    public v(d_2 client, String type, j listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<h_2> history = d_2.purchases();
        this.client.c.post(() -> this.listener.a(b0.k, history));
        return null;
    }
}
