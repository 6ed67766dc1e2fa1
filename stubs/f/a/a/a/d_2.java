// Stand-in for the billing library's client (BillingClientImpl) together with the store it talks to.
// There is no store app here. The client connects to the stand-in store (on the main thread, as a
// bound service would answer) and the store answers, always unpaid:
// - a details query gets details built from the query (product id, type, this app's package);
// - purchases and history queries get no purchases;
// - a purchase flow is declined with USER_CANCELED (1), so no purchase is ever made.
// Only a test's own call to recordPurchaseForTest(productId) puts a purchase in the store: every
// connected client is told of it as a new, unacknowledged purchase, and later queries return it.
// Requests run at once on the caller's thread; their listeners are posted to the main thread.
package f.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

public final class d_2 extends c_2 {
    /** The store's purchases, each as its JSON fields; only recordPurchaseForTest adds to it. */
    private static final List<Map<String, Object>> PURCHASES = new ArrayList<>();
    /** Connected clients, told of purchases a test records. */
    private static final List<d_2> CONNECTED = new ArrayList<>();

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent with a buy request. */
    public final String b = "stand-in";
    /** The main-thread handler that listeners are posted to. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Where the purchase flow's outcome goes: the app's PurchasesUpdatedListener. */
    public final Updates d;
    public final Context e;
    /** The bound store service. The stand-in store is in-process and binds none, so this stays null. */
    public Object f_4;
    public z g;
    /** Features of the connected store; the stand-in store supports all of them. */
    public boolean h, k, l, n, o, p, q, r, s;
    /** Requests run on the caller's thread, so there is no executor to shut down. */
    public ExecutorService t;

    public d_2(boolean enablePendingPurchases, Context context, l listener) {
        this.e = context;
        this.d = new Updates(this, listener);
    }

    @Override
    public final boolean a() {
        // The real readiness check also needs the bound service; here f_4 stays null and is not
        // looked at, so state 2 with g set is enough.
        return this.a == 2 && this.g != null;
    }

    @Override
    public final void b(e_2 listener) {
        if (a()) {
            listener.f(b0.k);
            return;
        }
        if (this.a == 3) {
            f.c.b.c.h.g.i_2.j("BillingClient", "Client was already closed and can't be reused.");
            listener.f(b0.l);
            return;
        }
        // A start made while already connecting (state 1) begins a second connection and replaces
        // g, where the real client answers it with an error instead.
        this.a = 1;
        z connection = new z(this, listener);
        this.g = connection;
        // Connecting never fails here, while the real client, finding no store app to bind,
        // reports BILLING_UNAVAILABLE (3) to the listener.
        this.c.post(() -> connection.onServiceConnected(null, null));
    }

    public final Handler c() {
        return this.c;
    }

    /** Reports the outcome of a purchase flow to the app's PurchasesUpdatedListener. */
    public final void d(g_2 billingResult) {
        this.d.b.d(billingResult, null);
    }

    /** The result for a request that was not queued: only a client that is not ready does that. */
    public final g_2 e() {
        return b0.l;
    }

    /**
     * Runs a request. The stand-in store answers at once, so a request never times out and
     * onTimeout is not needed; a client that is not ready queues nothing and returns null.
     */
    public final <T> Future<T> g(Callable<T> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (!a()) {
            return null;
        }
        FutureTask<T> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    /** The store's details of a product: built from the query and this app's package. */
    final m details(String productId, String type) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("productId", productId);
        details.put("type", type);
        details.put("packageName", this.e.getPackageName());
        return new m(new JSONObject(details));
    }

    /** The store's purchases now (none unless a test recorded one), each a fresh copy. */
    static List<h_2> purchases() {
        List<h_2> purchases = new ArrayList<>();
        synchronized (PURCHASES) {
            for (Map<String, Object> purchase : PURCHASES) {
                purchases.add(new h_2(new JSONObject(purchase)));
            }
        }
        return purchases;
    }

    /** Marks the purchase with this token acknowledged; false when the store holds no such purchase. */
    static boolean acknowledge(String purchaseToken) {
        synchronized (PURCHASES) {
            for (Map<String, Object> purchase : PURCHASES) {
                if (purchase.get("purchaseToken").equals(purchaseToken)) {
                    purchase.put("acknowledged", true);
                    return true;
                }
            }
        }
        return false;
    }

    /** The store's answer to a buy request: declined, as the user would cancel it. */
    static Bundle declinedPurchase() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 1);
        answer.putString("DEBUG_MESSAGE", "The stand-in store completes no purchase.");
        return answer;
    }

    final void connected() {
        this.a = 2;
        this.h = this.k = this.l = this.n = this.o = this.p = this.q = this.r = this.s = true;
        synchronized (CONNECTED) {
            CONNECTED.add(this);
        }
    }

    /**
     * For tests only; nothing in the app calls it. Puts a purchase of productId in the store and
     * tells every connected client of it (posted to the main thread) as a new, unacknowledged
     * purchase; purchases and history queries return it from then on.
     */
    public static void recordPurchaseForTest(String productId) {
        Map<String, Object> purchase = new LinkedHashMap<>();
        purchase.put("productId", productId);
        purchase.put("purchaseTime", System.currentTimeMillis());
        purchase.put("purchaseToken", UUID.randomUUID().toString());
        purchase.put("acknowledged", false);
        List<h_2> update = new ArrayList<>();
        update.add(new h_2(new JSONObject(purchase)));
        synchronized (PURCHASES) {
            PURCHASES.add(purchase);
        }
        List<d_2> clients;
        synchronized (CONNECTED) {
            clients = new ArrayList<>(CONNECTED);
        }
        for (d_2 client : clients) {
            client.c.post(() -> client.d.b.d(b0.k, update));
        }
    }

    /** For tests only: empties the store again (its purchases outlive one test in the same JVM). */
    public static void clearPurchasesForTest() {
        synchronized (PURCHASES) {
            PURCHASES.clear();
        }
    }

    /** Holds the app's PurchasesUpdatedListener; a() stops purchase updates for the client. */
    public static final class Updates {
        private final d_2 client;
        final l b;

        Updates(d_2 client, l listener) {
            this.client = client;
            this.b = listener;
        }

        public void a() {
            synchronized (CONNECTED) {
                CONNECTED.remove(this.client);
            }
        }
    }
}
