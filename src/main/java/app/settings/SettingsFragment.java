/*
 * Runs the settings screen: it inflates its layout, gets a billing lifecycle from a dependency
 * graph built on the application's component, and keeps a dark-mode switch and the ad-removal
 * controls in step with a private "settings" SharedPreferences file. Z must run before the other
 * callbacks, because getBillingClientLifecycle throws until Z sets the field. t0 binds the views,
 * adds the billing lifecycle to this fragment's lifecycle and passes skuDetailsObserver to its
 * purchases source; s0 removes that lifecycle observer again. Arriving details reveal the buy
 * button, and its click runs launchBillingFlow, which drives the billing client until a purchase
 * screen opens or a result is reported.
 */
package app.settings;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.ViewIds;
import app.di.ScopedGraph;
import app.di.ScopedGraphImpl;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.alledor.remindme.RemindMeApplication;
import com.alledor.remindme.billing.BillingClientLifecycle;

import e.k.d.m;
import androidx.lifecycle.LifecycleOwner;
import e.n.q;

import f.a.a.a.b0;
import dagger.internal.Preconditions;
import f.c.b.c.h.g.i_2;
import f.c.b.c.h.g.s;

import i.u.b.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements View.OnClickListener only for the dark-mode switch; onClick ignores every other view
 * id.
 */
public final class SettingsFragment extends m implements View.OnClickListener {

    /**
     * Graph built in Z; it stays unset until Z runs.
     */
    public ScopedGraph appComponent;

    /**
     * Handle to the "settings" preferences file, assigned in t0. onClick reads it and throws if it
     * is still null, which cannot happen through the switch because t0 assigns it before attaching
     * the click listener.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Set in Z. Read it through getBillingClientLifecycle so an unset field fails at once instead
     * of passing null on.
     */
    public BillingClientLifecycle billingClientLifecycle;

    /**
     * Lambda that forwards each value from the billing lifecycle's purchases source to
     * updateAdButton, together with this fragment.
     */
    public final q<f.a.a.a.m> skuDetailsObserver = skuDetails -> updateAdButton(this, skuDetails);

    /**
     * Caches views by id for findCachedView. e0 clears it so a rebuilt view hierarchy never gets
     * views from the old one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Inflates fragment_settings without attaching it to the container; the caller attaches the
     * returned root.
     */
    @Override
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        return inflater.inflate(com.alledor.remindme.R.layout.fragment_settings, container, false);
    }

    /**
     * Builds a per-fragment graph whose builder takes the application component, then takes the
     * billing lifecycle from that graph's component.
     */
    @Override
    public void Z(Bundle savedInstanceState) {
        super.Z(savedInstanceState);
        var builder = ScopedGraphImpl.builder();

        builder.appComponent = RemindMeApplication.fromFragment(this).getComponent();

        ScopedGraph scopedGraph = builder.build();
        j.d(scopedGraph, "builder()\n            .a…e())\n            .build()");
        this.appComponent = scopedGraph;

        var clientLifecycle = ((ScopedGraphImpl) scopedGraph).component.getBillingLifecycle();
        // Dagger's check throws if the component returned null, so the field below is never
        // assigned null here.
        Preconditions.checkNotNullFromComponent(clientLifecycle);
        this.billingClientLifecycle = clientLifecycle;
    }

    /**
     * Empties the view cache so that findCachedView looks views up again in whatever root view
     * exists later.
     */
    @Override
    public void e0() {
        R = true;
        viewCache.clear();
    }

    /**
     * Saves the switch state after the click has already toggled it, so isChecked gives the new
     * value. The default night mode and the stored "nightMode" flag are updated together, and t0
     * reads the flag back.
     */
    @Override
    public void onClick(View view) {
        j.e(view, "view");
        if (view.getId() == com.alledor.remindme.R.id.darkModeSwitch) {
            var prefs = this.sharedPreferences;
            if (prefs == null) {
                j.k("sharedPreferences");
                throw null;
            }

            var editor = prefs.edit();
            var darkModeSwitch = (SwitchMaterial) findCachedView(ViewIds.darkModeSwitch);
            if (darkModeSwitch.isChecked()) {
                // night mode on
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                editor.putBoolean("nightMode", true);
            } else {
                // night mode off
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                editor.putBoolean("nightMode", false);
            }
            // apply writes the change in the background; the in-memory value is visible at once to
            // later reads of this preferences object.
            editor.apply();
        }
    }

    /**
     * Rechecks the "adFree" flag on each call. With no activity the flag stays null and no view
     * changes. True hides the buy button and shows the ad-free text; false only hides the text,
     * leaving the buy button to updateAdButton.
     */
    @Override
    public void p0() {
        R = true;
        Activity activity = r();
        SharedPreferences sharedPreferences = activity == null ? null : activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        Boolean adFree = sharedPreferences == null ? null : sharedPreferences.getBoolean("adFree", false);

        if (adFree != null) {
            if (adFree) {
                var buyAdsButton = (Button) findCachedView(ViewIds.buyAdsButton);
                buyAdsButton.setVisibility(View.GONE);
                FlexboxLayout adFreeText = (FlexboxLayout) findCachedView(ViewIds.adFreeText);
                adFreeText.setVisibility(View.VISIBLE);
            } else {
                FlexboxLayout adFreeText = (FlexboxLayout) findCachedView(ViewIds.adFreeText);
                adFreeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs with the addObserver call in t0, so the billing lifecycle stops following this
     * fragment's lifecycle events.
     */
    @Override
    public void s0() {
        R = true;
        // Detach the billing lifecycle observer from this fragment's lifecycle
        androidx.lifecycle.Lifecycle lifecycleRegistry = getLifecycle();
        BillingClientLifecycle lifecycle = getBillingClientLifecycle();
        lifecycleRegistry.removeObserver(lifecycle);
    }

    /**
     * Needs the view to exist, since each findCachedView result is cast and used directly. The
     * steps run in this order: restore the switch, add the billing lifecycle observer, subscribe
     * to purchases with the view's lifecycle owner, and only then take clicks.
     */
    @Override
    public void t0(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        var toolbar = (CollapsingToolbarLayout) findCachedView(ViewIds.settingsCollapsingToolbarLayout);
        toolbar.setTitle("Settings");
        var prefs = A0().getSharedPreferences("settings", Context.MODE_PRIVATE);
        j.d(prefs, "requireActivity().getSha…s\", Context.MODE_PRIVATE)");
        this.sharedPreferences = prefs;
        // Defaults to false, so on first launch the switch shows off until the user turns it on.
        var nightMode = prefs.getBoolean("nightMode", false);
        ((SwitchMaterial) findCachedView(ViewIds.darkModeSwitch)).setChecked(nightMode);
        getLifecycle().addObserver(getBillingClientLifecycle());

        var billingClientLifecycle = getBillingClientLifecycle();
        var skuDetailsLiveData = billingClientLifecycle.purchases;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        // The view's lifecycle owner is passed rather than the fragment, which ties the
        // subscription to the view hierarchy that findCachedView reads.
        skuDetailsLiveData.e(viewLifecycleOwner, this.skuDetailsObserver);

        SwitchMaterial darkModeSwitch = (SwitchMaterial) findCachedView(ViewIds.darkModeSwitch);
        darkModeSwitch.setOnClickListener(this);
    }

    /**
     * Acts only on non-null details when an activity is attached and "adFree" is false. It then
     * shows the buy button and replaces its click listener, so a click always buys the most
     * recently delivered details.
     */
    public static final void updateAdButton(
            SettingsFragment fragment,
            f.a.a.a.m skuDetails
    ) {
        j.e(fragment, "this$0");
        if (skuDetails != null) {
            Activity activity = fragment.r();
            SharedPreferences sharedPreferences = activity == null ? null : activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
            Boolean adFree = sharedPreferences == null ? null : sharedPreferences.getBoolean("adFree", false);
            if (adFree != null && !adFree) {
                Button buyAdsButton = (Button) fragment.findCachedView(ViewIds.buyAdsButton);
                buyAdsButton.setVisibility(View.VISIBLE);

                buyAdsButton = (Button) fragment.findCachedView(ViewIds.buyAdsButton);
                buyAdsButton.setOnClickListener(view -> launchBillingFlow(skuDetails, fragment, view));
            }
        }
    }

    /**
     * Builds purchase parameters for exactly one item, checks them, and then drives the billing
     * client's purchase path inline. An exception from the checks is thrown to the caller.
     * Otherwise the flow ends in one of two ways: the purchase screen opens, or a result object
     * goes to the client's d method.
     */
    public static final void launchBillingFlow(
            f.a.a.a.m skuDetails, SettingsFragment fragmentToLaunchButton, View view
    ) {
        f.a.a.a.f_2.b.a oldSkuDetailsParamsBuilder = new f.a.a.a.f_2.b.a();
        // Setting this flag to true lets the old-purchase check below pass even though no old
        // purchase token or transaction id is given.
        oldSkuDetailsParamsBuilder.a = true;

        // The list always holds the single details object added next, so the size > 1 branch below
        // never runs from here.
        var skuList = new ArrayList<f.a.a.a.m>();

        skuList.add(skuDetails);

        boolean hasProducts;
        boolean skuListEmpty = skuList.isEmpty();

        if (!skuListEmpty) {
            hasProducts = true;
        } else {
            hasProducts = false;
        }
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (!hasProducts) {
            throw null;
        }
        if (skuList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        if (skuList.size() > 1) {
            f.a.a.a.m skuDetails2 = skuList.get(0);
            var skuType = skuDetails2.b();
            var skuDetailsList_size = skuList.size();
            for (int i = 0; i < skuDetailsList_size; i++) {
                f.a.a.a.m skuDetails3 = skuList.get(i);
                if (!(skuType.equals("play_pass_subs")
                        || skuDetails3.b().equals("play_pass_subs")
                        || skuType.equals(skuDetails3.b()))) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packaze3 = skuDetails2.c();
            var skuDetailsList_size2 = skuList.size();
            for (int i = 0; i < skuDetailsList_size2; i++) {
                f.a.a.a.m skuDetails3 = skuList.get(i);
                if (!(skuType.equals("play_pass_subs")
                        || skuDetails3.b().equals("play_pass_subs")
                        || packaze3.equals(skuDetails3.c()))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        f.a.a.a.f_2 flowParams = new f.a.a.a.f_2();
        // True when the first item's c() string is not empty. That turns on the extra-params
        // condition later, so an item with a non-empty c() needs the client's k flag to be set.
        flowParams.a = hasProducts && !((f.a.a.a.m) skuList.get(0)).c().isEmpty();
        flowParams.b = null;
        flowParams.c = null;

        boolean containsOldSkuPurchaseInformation;
        boolean containsOldOrderId;
        // TextUtils.isEmpty(null) returns true, so both flags end up false. Example: true && true
        // sets containsOldSkuPurchaseInformation to false, and true ^ true sets containsOldOrderId
        // to false. Neither exception below is thrown, because the builder flag is true.
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            containsOldSkuPurchaseInformation = false;
        } else {
            containsOldSkuPurchaseInformation = true;
        }
        containsOldOrderId = TextUtils.isEmpty(null) ^ true;
        if (containsOldSkuPurchaseInformation && containsOldOrderId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        if (!oldSkuDetailsParamsBuilder.a && !containsOldSkuPurchaseInformation && !containsOldOrderId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }

        f.a.a.a.f_2.b oldSkuDetailsParams2 = new f.a.a.a.f_2.b();
        oldSkuDetailsParams2.a = null;
        oldSkuDetailsParams2.b = oldSkuDetailsParamsBuilder.b;

        flowParams.d = oldSkuDetailsParams2;

        // A copy of the one-item list; the launch code reads this field, not skuList.
        flowParams.f = new ArrayList(skuList);
        flowParams.g = false;

        s productDetailsParamsList = s.n();
        flowParams.e = productDetailsParamsList;

        var skuDetailsParams = flowParams;
        j.d(skuDetailsParams, "newBuilder()\n           …                 .build()");

        // A detached fragment has no activity, so nothing is launched and no result is reported.
        Activity activity = fragmentToLaunchButton.r();
        if (activity != null) {
            f.a.a.a.g_2 errorResult;
            var billingClientLifecycle = fragmentToLaunchButton.getBillingClientLifecycle();
            j.e(activity, "activity");
            j.e(skuDetailsParams, "params");
            var billingClient = billingClientLifecycle.billingClient;
            if (billingClient == null) {
                j.k("billingClient");
                throw null;
            }
            var it = (f.a.a.a.d_2) billingClient;
            // Every path that does not open the purchase screen or report a response code
            // ends with errorResult being passed to the client.
            dismiss:
            {
                dismiss2:
                {
                    // When it.a() is false, control leaves both blocks and reports b0.l.
                    if (it.a()) {
                        ArrayList<f.a.a.a.m> arrayList = new ArrayList<>();
                        arrayList.addAll(skuDetailsParams.f);
                        s productDetailsParamsList2 = skuDetailsParams.e;
                        Iterator skuIterator = arrayList.iterator();

                        f.a.a.a.m firstSku = (f.a.a.a.m) (skuIterator.hasNext() ? skuIterator.next() : null);

                        Iterator productDetailsIterator = productDetailsParamsList2.iterator();

                        f.a.a.a.f_2.a firstProductDetailsParams = (f.a.a.a.f_2.a) (productDetailsIterator.hasNext() ? productDetailsIterator.next() : null);

                        if (firstSku != null) {
                            String skuToBePurchased = firstSku.a();
                            String skuType = firstSku.b();

                            // Feature checks run in a fixed order, and the first one that fails
                            // decides the result. Example: a "subs" item on a client with h false
                            // reports b0.n, even when the later checks would fail too.
                            if (skuType.equals("subs") && !it.h) {
                                i_2.j("BillingClient", "Current client doesn't support subscriptions.");
                                errorResult = b0.n;
                                break dismiss;
                            } else if ((skuDetailsParams.b != null || skuDetailsParams.c != null || skuDetailsParams.d.b != 0 || skuDetailsParams.a || skuDetailsParams.g) && !it.k) {
                                i_2.j("BillingClient", "Current client doesn't support extra params for buy intent.");
                                errorResult = b0.h;
                                break dismiss;
                            } else if (arrayList.size() > 1 && !it.p) {
                                i_2.j("BillingClient", "Current client doesn't support multi-item purchases.");
                                errorResult = b0.p;
                                break dismiss;
                            } else if (!productDetailsParamsList2.isEmpty() && !it.q) {
                                i_2.j("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                errorResult = b0.r;
                                break dismiss;
                            }

                            Callable callable;
                            if (it.k) {
                                // The extra-params bundle starts from i_2.e and is then filled
                                // with per-item lists that share one index per item.
                                Bundle extraParams = i_2.e(skuDetailsParams, it.l, it.r, it.s, it.b);
                                boolean containsOfferId = false;
                                boolean additionalSkuList = false;
                                boolean hasSkuPackageName = true;
                                if (!arrayList.isEmpty()) {
                                    ArrayList<String> skusWithSkuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> skusWithOfferTokens = new ArrayList<>();
                                    ArrayList<String> skusWithOfferIds = new ArrayList<>();
                                    ArrayList<Integer> skusWithOfferTypes = new ArrayList<>();
                                    ArrayList<String> skusWithSerializedDocids = new ArrayList<>();
                                    boolean containsOfferType = false;
                                    boolean skuDocid = false;


                                    // Each per-item list gets one entry for every item, empty or
                                    // not, so indexes line up across the lists. The offer token is
                                    // read from "offerIdToken" and, when that is empty, from
                                    // "offer_id_token".
                                    for (f.a.a.a.m skuDetails2 : arrayList) {
                                        if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                            skusWithSkuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
                                        }
                                        String skuOfferId = skuDetails2.b.optString("offerIdToken");
                                        if (skuOfferId.isEmpty()) {
                                            skuOfferId = skuDetails2.b.optString("offer_id_token");
                                        }
                                        String offerId = skuDetails2.b.optString("offer_id");
                                        int offer = skuDetails2.b.optInt("offer_type");
                                        String serializedDocId = skuDetails2.b.optString("serializedDocid");
                                        skusWithOfferTokens.add(skuOfferId);
                                        additionalSkuList |= !TextUtils.isEmpty(skuOfferId);
                                        skusWithOfferIds.add(offerId);
                                        containsOfferId |= !TextUtils.isEmpty(offerId);
                                        skusWithOfferTypes.add(offer);
                                        containsOfferType |= offer != 0;
                                        skuDocid |= !TextUtils.isEmpty(serializedDocId);
                                        skusWithSerializedDocids.add(serializedDocId);
                                    }

                                    // A list goes into the bundle only when at least one item has
                                    // a non-empty or non-zero value for it; the skuDetailsToken
                                    // list holds only the non-empty tokens.
                                    if (!skusWithSkuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skusWithSkuDetailsTokens);
                                    }
                                    if (additionalSkuList) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skusWithOfferTokens);
                                    }
                                    if (containsOfferId) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skusWithOfferIds);
                                    }
                                    if (containsOfferType) {
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skusWithOfferTypes);
                                    }

                                    if (skuDocid) {
                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skusWithSerializedDocids);
                                    }

                                    // The first item is the one named by skuToBePurchased; only
                                    // items from index 1 on are sent as additional SKUs and types.
                                    if (arrayList.size() > 1) {
                                        var skusAdditionalList = new ArrayList<String>(arrayList.size() - 1);
                                        var typesAdditionalList = new ArrayList<String>(arrayList.size() - 1);
                                        for (var i = 1; i < arrayList.size(); i++) {
                                            skusAdditionalList.add(arrayList.get(i).a());
                                            typesAdditionalList.add(arrayList.get(i).b());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", skusAdditionalList);
                                        extraParams.putStringArrayList("additionalSkuTypes", typesAdditionalList);
                                    }
                                } else {
                                    ArrayList<String> additionalSkuList2 = new ArrayList<>(productDetailsParamsList2.size() - 1);
                                    ArrayList<String> additionalSkuTypeList = new ArrayList<>(productDetailsParamsList2.size() - 1);
                                    ArrayList<String> skuTokens = new ArrayList<>();
                                    ArrayList<String> skuOfferIds = new ArrayList<>();

                                    if (productDetailsParamsList2.size() > 0) {
                                        f.a.a.a.f_2.a accountId = (f.a.a.a.f_2.a) productDetailsParamsList2.get(0);

                                        if (accountId != null) {
                                            throw null;
                                        }
                                        throw null;
                                    }
                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIds);

                                    if (!skuTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuTokens);
                                    }

                                    if (!additionalSkuList2.isEmpty()) {
                                        extraParams.putStringArrayList("additionalSkus", additionalSkuList2);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypeList);
                                    }
                                }
                                // Once offer tokens are in the bundle, the purchase needs the
                                // client's n flag. Without it the flow stops with b0.q before
                                // anything is sent.
                                boolean containsOfferId2 = extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST");
                                if (containsOfferId2 && !it.n) {
                                    errorResult = b0.q;
                                    break dismiss;
                                }

                                // When the first item's c() is empty, hasSkuPackageName becomes
                                // false, and that rules out the version 15 branch below.
                                if (!TextUtils.isEmpty(firstSku.c())) {
                                    extraParams.putString("skuPackageName", firstSku.c());
                                } else if (firstProductDetailsParams != null) {
                                    throw null;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null);
                                }

                                // The proxy package is taken from the host activity's own intent.
                                // When its version cannot be looked up, the text "package not
                                // found" is sent instead and the launch goes on.
                                Intent intent = activity.getIntent();
                                if (intent == null) {
                                    i_2.j("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    extraParams.putString("proxyPackage", proxyPackage);
                                    try {
                                        extraParams.putString("proxyPackageVersion", it.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException unused) {
                                        extraParams.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // Starts at 6 and takes the first branch that matches. Example:
                                // client flags q and o both true, an empty product list and a
                                // non-empty package name give 15; with o false and l true the
                                // result is 9.
                                int apiVersion = 6;
                                if (it.q && !productDetailsParamsList2.isEmpty()) {
                                    apiVersion = 17;
                                } else if (it.o && hasSkuPackageName) {
                                    apiVersion = 15;
                                } else if (it.l) {
                                    apiVersion = 9;
                                }
                                var finalBillingVersion = apiVersion;
                                callable = new f.a.a.a.p(it, finalBillingVersion, skuToBePurchased, skuType, skuDetailsParams, extraParams);
                            } else {
                                // Without the k flag, no extra bundle is built and the callable
                                // receives only the client, the item and its type.
                                callable = new f.a.a.a.q(it, skuToBePurchased, skuType);
                            }
                            // The wait is 5000 ms. A timeout or cancellation reports b0.m. Any
                            // other exception jumps to dismiss2 and reports b0.l.
                            Future future = it.g(callable, 5000L, null, it.c);
                            try {
                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = i_2.b(bundle, "BillingClient");
                                String debugMessage = i_2.g(bundle, "BillingClient");
                                // Code 0 forwards the returned BUY_INTENT to ProxyBillingActivity
                                // and returns without calling it.d here. A non-zero code is
                                // wrapped with the bundle's debug message and passed to it.d
                                // instead.
                                if (responseCode == 0) {
                                    Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                                    intent2.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent2);
                                    f.a.a.a.g_2 okResult = b0.k;
                                    return;
                                }
                                i_2.j("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                var result = new f.a.a.a.g_2();
                                result.a = responseCode;
                                result.b = debugMessage;
                                it.d(result);
                                return;
                            } catch (TimeoutException | CancellationException e3) {
                                i_2.k("BillingClient", "Time out while launching billing flow. Try to reconnect", e3);
                                errorResult = b0.m;
                                break dismiss;
                            } catch (Exception e4) {
                                i_2.k("BillingClient", "Exception while launching billing flow. Try to reconnect", e4);
                                break dismiss2;
                            }
                        } else if (firstProductDetailsParams != null) {
                            throw null;
                        } else {
                            throw null;
                        }
                    }
                }
                errorResult = b0.l;
            }
            it.d(errorResult);
        }
    }

    /**
     * Looks in the cache first and falls back to the root view T. It returns null when T is null
     * or the id is missing; misses are not cached, so a later call looks again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = this.T;
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    /**
     * Throws right after j.k when the field is null, so every caller either gets a lifecycle or
     * stops; this makes Z a precondition for t0, s0 and the billing flow.
     */
    public final BillingClientLifecycle getBillingClientLifecycle() {
        BillingClientLifecycle lifecycle = this.billingClientLifecycle;
        if (lifecycle == null) {
            j.k("billingClientLifecycle");
            throw null;
        } else {
            return lifecycle;
        }
    }
}
