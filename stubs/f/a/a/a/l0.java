// Stand-in for the billing library's acknowledge request: the stand-in store marks the purchase
// with the token acknowledged (OK), or answers 8 (item not owned) when it holds no such purchase.
package f.a.a.a;

import java.util.concurrent.Callable;

public final class l0 implements Callable<Void> {
    private final d_2 client;
    private final a params;
    private final b listener;

    public l0(d_2 client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g_2 result = d_2.acknowledge(this.params.a) ? b0.k : b0.a(8, "Item is not owned by the user.");
        this.client.c.post(() -> this.listener.a(result));
        return null;
    }
}
