// Stand-in for the billing library's plain buy-intent request: the stand-in store declines it with
// USER_CANCELED (1), so the purchase flow never completes.
package f.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class q implements Callable<Bundle> {
    /**
     * Every argument is ignored; each request gets the same declined answer.
     */
    public q(d_2 client, String sku, String type) {
    }

    @Override
    public Bundle call() {
        return d_2.declinedPurchase();
    }
}
