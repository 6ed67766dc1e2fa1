/*
 * Tracks whether the "remove_advert" product is owned and records it as the boolean "adFree" in
 * the private "settings" preferences. As a lifecycle observer it builds a new d_2 client on
 * ON_CREATE and tears it down on ON_DESTROY, and between these f, d and j are called back with
 * results. Every request follows one pattern: when client.a() is false, b0.l is handed straight to
 * the listener; otherwise the request goes to client.g, and only when g returns null is client.e()
 * handed over at once. f queries the product, d acknowledges new purchases and sets the flag, and
 * the static methods handle purchase lists and purchase history.
 */
package com.alledor.remindme.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.billing.listener.PurchaseHistoryListener;
import app.billing.listener.SkuDetailsListener;
import app.billing.listener.PurchasesUpdateListener;

import androidx.lifecycle.LifecycleObserver;
import e.n.p;

import f.a.a.a.b0;
import f.a.a.a.c_2;
import f.a.a.a.d_2;
import f.a.a.a.e0;
import f.a.a.a.e_2;
import f.a.a.a.g_2;
import f.a.a.a.j0;
import f.a.a.a.k0;
import f.a.a.a.l;
import f.a.a.a.l0;
import f.a.a.a.m;
import f.a.a.a.m0;
import f.a.a.a.o;
import f.a.a.a.r;
import f.a.a.a.u;
import f.a.a.a.v;
import f.a.a.a.z;
import f.c.b.c.h.g.i_2;
import f.c.b.c.h.g.s;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BillingClientLifecycle implements LifecycleObserver, l, e_2 {
    public final Context context;
    /**
     * Null until create() runs; destroy() and j() dereference it, so they rely on ON_CREATE having
     * come first.
     */
    public c_2 billingClient;
    public final p<m> purchases = new p<>();
    /**
     * Matched by equality in processPurchases but by contains() in updateAdFreeStatus and d.
     */
    public final String removeAdsSku = "remove_advert";

    public static volatile BillingClientLifecycle INSTANCE;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
    public static final BillingClientLifecycle.Companion Companion = new BillingClientLifecycle.Companion(null);

    /**
     * Acts only on code 0; the incoming list is not read, and a new request is started whose
     * outcome goes to a PurchasesUpdateListener.
     */
    public static final void onPurchaseHistoryResult(BillingClientLifecycle billingLifecycle, g_2 billingResult, List list) {
        if (billingResult.a == 0) {
            c_2 billingClient = billingLifecycle.billingClient;
            PurchasesUpdateListener listener = new PurchasesUpdateListener(billingLifecycle);
            d_2 client = (d_2) billingClient;
            g_2 result;
            if (!client.a()) {
                result = b0.l;
            } else if (TextUtils.isEmpty("inapp")) {
                i_2.j("BillingClient", "Please provide a valid product type.");
                result = b0.g;
            } else {
                // a queued request reports to the listener later
                if (client.g(new u(client, "inapp", listener), 30000L, new r(listener), client.c()) != null) {
                    return;
                }
                result = client.e();
            }
            // Reached when the client is not ready or g returned null, so the listener gets the
            // result with the list from s.n().
            listener.a(result, s.n());
        }
    }

    /**
     * Only a result code of 0 with a non-null list is processed; a purchase whose a() equals
     * removeAdsSku is also passed to purchases.k.
     */
    public static final void processPurchases(BillingClientLifecycle billingLifecycle, g_2 billingResult, List list) {
        if (billingResult.a == 0) {
            if (list != null) {
                Iterator pit = list.iterator();
                while (pit.hasNext()) {
                    m purchase = (m) pit.next();
                    Log.d("BillingLifecycle", purchase.toString());

                    if (Objects.equals(purchase.a(), billingLifecycle.removeAdsSku)) {
                        billingLifecycle.purchases.k(purchase);

                    }

                    // A history request is started for every purchase in the list, not only the
                    // matching one, each with its own PurchaseHistoryListener.
                    c_2 billingClient = billingLifecycle.billingClient;
                    PurchaseHistoryListener listener = new PurchaseHistoryListener(billingLifecycle);

                    d_2 client = (d_2) billingClient;
                    g_2 result;
                    if (!client.a()) {
                        result = b0.l;
                    } else {
                        // a queued request reports to the listener later
                        if (client.g(new v(client, "inapp", listener), 30000L, new k0(listener), client.c()) != null) {
                            // Moves on to the next purchase, skipping the direct listener call
                            // below.
                            continue;
                        }
                        result = client.e();
                    }
                    listener.a(result, null);
                }
            }
        }
    }

    public static final void logBillingResult(g_2 billingResult) {
    }

    /**
     * Scans the whole list and always writes the flag, so it stores false when no purchase
     * matches; for example, a list whose only purchase lacks "remove_advert" overwrites an earlier
     * true.
     */
    public static final void updateAdFreeStatus(BillingClientLifecycle billingLifecycle, g_2 billingResult, List purchasesList) {
        boolean isAdFreeActive = false;
        Iterator purchaseIterator = purchasesList.iterator();

        while(purchaseIterator.hasNext()) {
            f.a.a.a.h_2 purchase = (f.a.a.a.h_2) purchaseIterator.next();
            if (purchase.a().contains(billingLifecycle.removeAdsSku)) {

                isAdFreeActive = true;
            }
        }

        Context context = billingLifecycle.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("adFree", isAdFreeActive);
        edit.apply();
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    public final void create() {
        // Throws before any client is built, leaving billingClient null.
        if (this.context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // A new client is built on each ON_CREATE, and this instance, which implements both l
            // and e_2, is passed to it as the third argument.
            this.billingClient = new d_2(true, this.context, this);

            if (!this.billingClient.a()) {
                Log.d("BillingLifecycle", "BillingClient: Start connection...");
                // Passes this instance to billingClient.b; j() repeats this same call.
                this.billingClient.b(this);
            }
        }
    }

    @Override
    public void f(g_2 billingResult) {
        if (billingResult.a == 0) {

            // Builds the one-element list ["remove_advert"] and copies it; the empty-SKU check
            // below cannot trigger for this list.
            List skuList = new ArrayList();
            skuList.add(this.removeAdsSku);
            List queryProductDetailsParams = new ArrayList(skuList);
            SkuDetailsListener productDetailsResponseListener = new SkuDetailsListener(this);

            d_2 client = (d_2) this.billingClient;
            g_2 result;
            if (!client.a()) {
                result = b0.l;
            } else if (!TextUtils.isEmpty("inapp")) {
                List skuDetailslist = new ArrayList();
                Iterator skuIterator = queryProductDetailsParams.iterator();

                while(skuIterator.hasNext()) {
                    String sku = (String)skuIterator.next();
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }

                    // Each SKU is wrapped in an e0 before the request is built.
                    skuDetailslist.add(new e0(sku));
                }

                // a queued request reports to the listener later
                if (client.g(new j0(client, "inapp", skuDetailslist, productDetailsResponseListener), 30000L, new o(productDetailsResponseListener), client.c()) != null) {
                    return;
                }
                result = client.e();
            } else {
                i_2.j("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = b0.f;
            }
            // Reached when client.a() is false, when g returned null, or on the empty-type branch,
            // so the SkuDetailsListener still receives a result.
            productDetailsResponseListener.a(result, null);
        }

    }



    @Override
    public void d(g_2 billingResult, List<f.a.a.a.h_2> purchasesList) {

        // A result code of 1 with any list shows a cancellation toast; any other non-zero code, or
        // code 0 with a null list, does nothing.
        if (billingResult.a == 0 && purchasesList != null) {
            for (f.a.a.a.h_2 purchase : purchasesList) {
                // A missing purchaseState counts as 1, so only state 4 is excluded; a missing
                // "acknowledged" counts as true, so such purchases are skipped, e.g.
                // {"purchaseState":0,"acknowledged":false} goes on to acknowledgement.
                boolean isPurchase = purchase.c.optInt("purchaseState", 1) != 4;
                boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
                if (isPurchase && !isAcknowledged) {
                    JSONObject purchaseJson = purchase.c;
                    // Falls back to the "purchaseToken" key, which gives an empty string when
                    // absent, and the empty-token branch below then reports b0.i.
                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f.a.a.a.a acknowledgePurchaseParams = new f.a.a.a.a();
                    acknowledgePurchaseParams.a = purchaseToken;
                    // logBillingResult has an empty body, so every acknowledgement outcome is
                    // dropped.
                    f.a.a.a.b acknowledgePurchaseResponseListener = BillingClientLifecycle::logBillingResult;
                    d_2 client = (d_2) this.billingClient;
                    g_2 result;
                    if (!client.a()) {
                        result = b0.l;
                        logBillingResult(result);
                    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                        i_2.j("BillingClient", "Please provide a valid purchase token.");
                        result = b0.i;
                        logBillingResult(result);
                    } else if (!client.l) {
                        result = b0.b;
                        logBillingResult(result);
                    } else if (client.g(new l0(client, acknowledgePurchaseParams, acknowledgePurchaseResponseListener), 30000L, new m0(acknowledgePurchaseResponseListener), client.c()) == null) {
                        result = client.e();
                        logBillingResult(result);
                    }

                    // The flag is set to true whatever the acknowledgement outcome, but only for
                    // purchases that were not yet acknowledged.
                    if (purchase.a().contains(this.removeAdsSku)) {
                        SharedPreferences sharedPreferences = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("adFree", true);
                        edit.apply();
                    }
                }
            }
        } else if (billingResult.a == 1) {
            Context context = this.context;

            Toast.makeText(context, "Transaction Cancelled", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void j() {
        this.billingClient.b(this);
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        // Returns without closing anything when client.a() is false.
        if (!this.billingClient.a()) {
            return;
        }

        Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection");
        d_2 client = (d_2) this.billingClient;

        try {
            client.d.a();
            if (client.g != null) {
                z connection = client.g;
                // The field changes are made under connection.n, the lock this object shares with
                // other code.
                synchronized(connection.n) {
                    connection.p = null;
                    connection.o = true;
                }
            }

            // Unbinds only when both g and f_4 are set, then clears g so the connection is not
            // unbound twice.
            if (client.g != null && client.f_4 != null) {
                i_2.i("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.g);
                client.g = null;
            }

            client.f_4 = null;
            ExecutorService executor = client.t;
            if (executor != null) {
                // shutdownNow interrupts running tasks and drops queued ones; the field is cleared
                // so the executor is not reused.
                executor.shutdownNow();
                client.t = null;
            }
        } catch (Exception exception) {
            i_2.k("BillingClient", "There was an exception while ending connection!", exception);
        } finally {
            // Runs even when closing throws, so client.a is always left at 3.
            client.a = 3;
        }
    }

    public BillingClientLifecycle(Context context) {
        this.context = context;
    }

}
