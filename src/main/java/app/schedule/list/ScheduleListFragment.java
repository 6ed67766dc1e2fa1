/*
 * Shows the stored schedules in a RecyclerView, with an empty-list text and an optional banner ad.
 * Z builds a scoped dependency graph, takes the view-model factory from it and registers a local
 * broadcast receiver that reloads the schedules. t0 then fetches or creates the
 * ScheduleListViewModel and observes its schedules, and the observer swaps in a fresh adapter for
 * each list. The receiver and p0 both call viewModel.setSchedules(), so they rely on t0 having run
 * first. Views are found through findCachedView, whose cache e0 empties.
 */
package app.schedule.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.alledor.remindme.RemindMeApplication;

import e.k.d.m;
import e.n.q;
import e.n.u;
import e.n.v;
import e.n.w;
import e.n.x;
import e.n.y;
import e.n.z;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Preconditions;

import app.data.model.Schedule;
import app.di.ScopedGraph;
import app.di.ScopedGraphImpl;
import app.notification.dao.ReminderDao;
import app.ui.ViewIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScheduleListFragment extends m {

    /**
     * Set in Z from the scoped graph and read in t0, so Z must run before t0.
     */
    public e.n.v viewModelFactory;
    public ScopedGraph appComponent;
    public ScheduleListViewModel viewModel;
    public ScheduleListAdapter adapter;
    /**
     * Runs for each new schedule list. A non-empty list gets a new adapter over a copy of the
     * list. The layout manager's state is saved before setAdapter and restored after it, so the
     * scroll position survives the swap. An empty list hides the RecyclerView and shows the
     * empty-list text instead.
     */
    public final q<List<Schedule>> scheduleObserver = (List<Schedule> it) -> {
        if (!it.isEmpty()) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) findCachedView(ViewIds.scheduleRecyclerView)).getLayoutManager();
            // Null when no layout manager is set yet; then restoring is skipped or restores
            // nothing.
            Parcelable savedRecyclerLayoutState = layoutManager == null ? null : layoutManager.onSaveInstanceState();
            adapter = new ScheduleListAdapter(new ArrayList<>(it));
            adapter.notifyDataSetChanged();
            ((RecyclerView) findCachedView(ViewIds.scheduleRecyclerView)).setAdapter(adapter);
            RecyclerView.LayoutManager restoredLayoutManager = ((RecyclerView) findCachedView(ViewIds.scheduleRecyclerView))
                    .getLayoutManager();
            if (restoredLayoutManager != null) {
                restoredLayoutManager.onRestoreInstanceState(savedRecyclerLayoutState);
            }
            ((RecyclerView) findCachedView(ViewIds.scheduleRecyclerView)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds.emptyScheduleList)).setVisibility(View.GONE);
        } else {
            ((RecyclerView) findCachedView(ViewIds.scheduleRecyclerView)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds.emptyScheduleList)).setVisibility(View.VISIBLE);
        }
    };

    public final String tag = ScheduleListFragment.class.getName();
    public BroadcastReceiver broadcastReceiver;
    /**
     * Holds views by resource id and is filled lazily by findCachedView. Cleared in e0, so views
     * are looked up again afterwards.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public ScheduleListFragment() {}

    @Override
    public void Z(Bundle savedInstance) {
        super.Z(savedInstance);

        // The scoped graph wraps the application's component, which is reached through this
        // fragment.
        ScopedGraphImpl.Builder builder = ScopedGraphImpl.builder();
        builder.appComponent = RemindMeApplication.fromFragment(this).getComponent();
        appComponent = builder.build();
        ScopedGraphImpl impl = (ScopedGraphImpl) appComponent;
        viewModelFactory = impl.createViewModelMap();
        // the data source is resolved and must not be null
        ReminderDao localDataSource = impl.component.getScheduleDao();
        Preconditions.checkNotNullFromComponent(localDataSource);

        // Any broadcast matching the filter below reloads the schedules through the view model,
        // whose result then reaches scheduleObserver. viewModel must already have been set by t0.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(tag, "update ui from broadcast receiver");
                viewModel.setSchedules();
            }
        };
        // Registration is skipped when v() yields no Context. d0 unregisters the same receiver
        // object.
        Context context = v();
        if (context != null)
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("com.alledor.updateui"));
    }

    @Override
    public void d0() {
        super.R = true;
        Context context = v();
        if (context != null)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void e0() {
        super.R = true;
        // With the cache empty, later findCachedView calls search T afresh.
        viewCache.clear();
    }

    @Override
    public void p0() {
        super.R = true;
        // Reloads the list each time p0 runs.
        viewModel.setSchedules();
    }

    @Override
    public void t0(View view, Bundle savedInstanceState) {
        // The lookup key copies the default-key format, so repeated calls find the same stored
        // ScheduleListViewModel instead of building a new one.
        z viewModelStoreOwner = A0();
        y viewModelStore = viewModelStoreOwner.u();
        // look up the view model in the store, creating it with the factory if missing
        String canonicalName = ScheduleListViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example: the key is the prefix followed by app.schedule.list.ScheduleListViewModel.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        u storedViewModel = viewModelStore.a.get(key);
        if (ScheduleListViewModel.class.isInstance(storedViewModel)) {
            if (viewModelFactory instanceof x) {
                x requeryFactory = (x) viewModelFactory;
            }
        } else {
            // On a miss the factory builds the instance, through b(key, class) when it is a w and
            // through a(class) otherwise. The result is stored under the key, and any instance it
            // displaces gets b() called.
            storedViewModel = viewModelFactory instanceof w
                    ? ((w) viewModelFactory).b(key, ScheduleListViewModel.class)
                    : viewModelFactory.a(ScheduleListViewModel.class);
            u previousViewModel = viewModelStore.a.put(key, storedViewModel);
            if (previousViewModel != null) {
                previousViewModel.b();
            }
        }
        viewModel = (ScheduleListViewModel) storedViewModel;
        // From here on, scheduleObserver receives each list the view model publishes.
        viewModel.schedules.observe(this, scheduleObserver);

        LinearLayoutManager layoutManager = new LinearLayoutManager(r());

        ((RecyclerView) findCachedView(ViewIds.scheduleRecyclerView)).setLayoutManager(layoutManager);

        // With adFree true in the settings preferences, the ad view is hidden. Otherwise a request
        // is built and passed to the ad view's a() before the view is shown. A missing key counts
        // as false.
        SharedPreferences sharedPreferences = A0().getSharedPreferences("settings", 0);
        if (sharedPreferences.getBoolean("adFree", false))
            ((AdView) findCachedView(ViewIds.scheduleAdView)).setVisibility(View.GONE);
        else {
            f.c.b.c.a.f_2 adRequest = new f.c.b.c.a.f_2(new f.c.b.c.a.f_2.a());
            ((AdView) findCachedView(ViewIds.scheduleAdView)).a(adRequest);
            ((AdView) findCachedView(ViewIds.scheduleAdView)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View c0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.alledor.remindme.R.layout.fragment_schedule_list,
                container, false);
    }

    public View findCachedView(int resId) {
        Map<Integer, View> map = viewCache;
        View view = map.get(resId);
        if (view == null) {
            View vResult = T;
            view = vResult != null ? vResult.findViewById(resId) : null;
            if (view != null)
                map.put(resId, view);
        }
        return view;
    }
}
