/*
 * Displays the stored notifications in a list that follows a view model's live data, with a
 * collapsing toolbar title and an ad banner. Z must run first: it builds a ScopedGraph over the
 * application's component and takes the view-model factory from it. t0 then uses that factory to
 * fetch or create the NotificationListViewModel in the store reached through A0. It also registers
 * notificationsObserver on the view model's notifications, gives the RecyclerView a linear layout
 * manager, and either hides the ad or loads it. p0 needs the view model from t0 and starts
 * SetNotificationsCoroutine on the IO dispatcher in the view model's scope; lists delivered to the
 * observer reach updateNotificationList. Every view lookup goes through findCachedView, whose
 * cache e0 empties.
 */
package app.notificationlist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alledor.remindme.RemindMeApplication;

import e.n.q;
import e.n.u;
import e.n.v;
import e.n.w;
import e.n.x;
import e.n.z;

import androidx.lifecycle.ViewModelKt;
import dagger.internal.Preconditions;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.ViewIds;
import app.notification.dao.NotificationDao;
import app.data.model.Notification;
import app.di.ScopedGraph;
import app.di.ScopedGraphImpl;

import i.u.b.j;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the notifications in a RecyclerView, or an empty-list message when there are none. The ad
 * view is hidden when the "adFree" setting is true.
 */
public final class NotificationListFragment2 extends e.k.d.m {

    /**
     * Consulted in t0 only when the store has no NotificationListViewModel under the default key;
     * an existing model is reused without it.
     */
    public v modelFactory;
    /**
     * Assigned in t0 from the store; p0 reads it and throws through j.k if it is still null, so t0
     * must run before p0.
     */
    public NotificationListViewModel viewModel;
    public ScopedGraph appComponent;
    /**
     * Replaced by a new NotificationAdapter for every non-empty list; an empty list leaves the
     * previous adapter in place, only hidden together with the RecyclerView.
     */
    public NotificationAdapter adapter;
    /**
     * One observer instance is kept in a field, so the same object is the one registered with the
     * view model's notifications.
     */
    public final q<List<Notification>> notificationsObserver = notifications -> updateNotificationList(this, notifications);

    /**
     * Maps view ids to views found under the root view. Entries stay until e0 clears them, so
     * views of a new root view are looked up again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Runs for every list the observer receives. A non-empty list replaces the adapter and shows
     * the RecyclerView. An empty list hides the RecyclerView and shows the empty message instead.
     */
    public static final void updateNotificationList(NotificationListFragment2 fragment, List it) {
        j.e(fragment, "this$0");
        j.d(it, "it");
        // An empty list only changes visibility, so no scroll state is saved or restored on that
        // path.
        if (!it.isEmpty()) {
            // Keep the scroll position while the adapter is replaced
            Parcelable savedState;
            // The state is read before setAdapter and handed back after it. A null layout manager
            // gives null state and nothing is restored.
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) fragment.findCachedView(ViewIds.notificationRecyclerView)).getLayoutManager();
            if (layoutManager == null)
                savedState = null;
            else {
                savedState = layoutManager.onSaveInstanceState();
            }

            // The adapter gets its own copy, so later changes to the delivered list don't reach
            // it.
            fragment.adapter = new NotificationAdapter(new ArrayList<>(it));
            NotificationAdapter notificationAdapter = fragment.adapter;
            if (notificationAdapter == null) {
                j.k("adapter");
                throw null;
            }
            notificationAdapter.notifyDataSetChanged();
            RecyclerView notificationRecyclerView = (RecyclerView) fragment.findCachedView(ViewIds.notificationRecyclerView);
            NotificationAdapter notificationAdapter2 = fragment.adapter;
            if (notificationAdapter2 == null) {
                j.k("adapter");
                throw null;
            }
            // Setting the new adapter makes the RecyclerView drop its old rows and bind from the
            // copy; the saved state is applied after this so that it targets the new items.
            notificationRecyclerView.setAdapter(notificationAdapter2);

            // The layout manager is read again here, and a null one skips the restore. For
            // example, a list scrolled to row 12 that receives 13 items stays around row 12
            // instead of going back to the top.
            RecyclerView.LayoutManager layoutManager2 = ((RecyclerView) fragment.findCachedView(ViewIds.notificationRecyclerView)).getLayoutManager();
            if (layoutManager2 != null)
                layoutManager2.onRestoreInstanceState(savedState);

            ((RecyclerView) fragment.findCachedView(ViewIds.notificationRecyclerView)).setVisibility(View.VISIBLE);
            ((TextView) fragment.findCachedView(ViewIds.emptyNotificationList)).setVisibility(View.GONE);
        } else {
            ((RecyclerView) fragment.findCachedView(ViewIds.notificationRecyclerView)).setVisibility(View.GONE);
            ((TextView) fragment.findCachedView(ViewIds.emptyNotificationList)).setVisibility(View.VISIBLE);
        }
    }

    // Looks up a view of the fragment's root view by id and caches it
    public View findCachedView(int key) {
        // Only found views are cached, so an id missing from the layout is searched again on every
        // call. With no root view the result is null and nothing is stored.
        Map<Integer, View> map = this.viewCache;
        View cached = map.get(key);
        View value;
        if (cached == null) {
            View view = this.T;
            if (view == null)
                value = null;
            else {
                value = view.findViewById(key);
                if (value != null)
                    map.put(key, value);
            }
            cached = value;
        }
        return cached;
    }

    @Override
    public void Z(Bundle savedInstanceState) {
        super.Z(savedInstanceState);
        // Builds a graph on top of the application component. modelFactory must be set here,
        // because t0 throws when it is null.
        ScopedGraphImpl.Builder builder = ScopedGraphImpl.builder();
        builder.appComponent = RemindMeApplication.fromFragment(this).getComponent();
        ScopedGraph scopedGraph = builder.build();
        j.d(scopedGraph, "builder()\n            .a…e())\n            .build()");
        j.e(scopedGraph, "<set-?>");
        this.appComponent = scopedGraph;
        // The cast relies on build() returning a ScopedGraphImpl; any other ScopedGraph would
        // throw ClassCastException here.
        ScopedGraphImpl scopedGraphImpl = (ScopedGraphImpl) scopedGraph;
        this.modelFactory = scopedGraphImpl.createViewModelMap();
        NotificationDao notificationDao = scopedGraphImpl.component.getNotificationDao();
        // Dagger's check throws when the component gives a null DAO, so Z fails at this point in
        // that case.
        Preconditions.checkNotNullFromComponent(notificationDao);
        j.e(notificationDao, "localDataSource");
    }

    @Override
    public void e0() {
        this.R = true;
        // Without this, views of a discarded root view would keep being returned for the next one.
        this.viewCache.clear();
    }

    @Override
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        // attachToRoot is false, so the inflated view is returned unattached and the container
        // only supplies its layout parameters.
        View inflate = inflater.inflate(com.alledor.remindme.R.layout.fragment_notification_list, container, false);
        return inflate;
    }

    @Override
    public void p0() {
        this.R = true;
        NotificationListViewModel notificationListViewModel = this.viewModel;
        if (notificationListViewModel == null) {
            j.k("viewModel");
            throw null;
        }
        // Starts SetNotificationsCoroutine every time this method runs, so the list is requested
        // again on each call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(notificationListViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetNotificationsCoroutine(notificationListViewModel, null));
    }

    @Override
    public void t0(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        ((CollapsingToolbarLayout) this.findCachedView(ViewIds.notificationCollapsingToolbarLayout)).setTitle("Notifications");

        // Obtains the view model from the activity's store, creating it with the factory if missing
        z owner = this.A0();
        // The factory is read before the store lookup, so a null factory throws even when a view
        // model is already stored.
        v factory = this.modelFactory;
        if (factory == null) {
            j.k("modelFactory");
            throw null;
        }
        e.n.y store = owner.u();
        String canonicalName = NotificationListViewModel.class.getCanonicalName();
        // A top-level class always has a canonical name, so this branch is never taken for
        // NotificationListViewModel.
        if (canonicalName == null)
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");

        Class clazz = NotificationListViewModel.class;
        // The key is the fixed prefix plus the canonical name, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.notificationlist.NotificationListViewModel".
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;

        // A missing key gives null, which fails isInstance below and so takes the create branch.
        u model = store.a.get(key);
        // A stored NotificationListViewModel is reused as it is, without calling the factory.
        if (clazz.isInstance(model)) {
            if (factory instanceof x) {
                x requeryFactory = (x) factory;
            }
        } else {
            // A stored value that is not a NotificationListViewModel is replaced, and b() is
            // called on the value it displaced.
            model = factory instanceof w ? ((w) factory).b(key, NotificationListViewModel.class) : factory.a(NotificationListViewModel.class);
            u previous = store.a.put(key, model);
            if (previous != null)
                previous.b();
        }

        j.d(model, "ViewModelProvider(requir…istViewModel::class.java)");
        NotificationListViewModel notificationListViewModel = (NotificationListViewModel) model;
        this.viewModel = notificationListViewModel;
        notificationListViewModel.notifications.observe(this, this.notificationsObserver);
        // updateNotificationList saves and restores this layout manager's state around each
        // adapter swap; without a layout manager that step would be skipped.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.r());
        ((RecyclerView) this.findCachedView(ViewIds.notificationRecyclerView)).setLayoutManager(layoutManager);

        // Mode 0 keeps the file private to the app. A missing "adFree" key reads as false, so ads
        // load by default.
        SharedPreferences prefs = this.A0().getSharedPreferences("settings", 0);
        boolean adFree = prefs.getBoolean("adFree", false);
        // With adFree true no request is built, so no ad loads, and the view is hidden.
        if (adFree) {
            ((AdView) this.findCachedView(ViewIds.notificationAdView)).setVisibility(View.GONE);
        } else {
            // The request comes from a builder with nothing set on it, and it is passed to the
            // AdView before the view is made visible.
            f.c.b.c.a.f_2.a requestBuilder = new f.c.b.c.a.f_2.a();
            f.c.b.c.a.f_2 adRequest = new f.c.b.c.a.f_2(requestBuilder);
            j.d(adRequest, "Builder().build()");
            ((AdView) this.findCachedView(ViewIds.notificationAdView)).a(adRequest);
            ((AdView) this.findCachedView(ViewIds.notificationAdView)).setVisibility(View.VISIBLE);
        }
    }
}
