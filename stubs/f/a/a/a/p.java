// Stand-in for the billing library's buy-intent request (with extra parameters): the stand-in store
// declines it with USER_CANCELED (1), so the purchase flow never completes.
package f.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class p implements Callable<Bundle> {
    /**
     * Every argument is ignored; each request gets the same declined answer.
     */
    public p(d_2 client, int apiVersion, String sku, String type, f_2 params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return d_2.declinedPurchase();
    }
}
