/*
 * Shows the stored notification history in a list, with an empty-state text when there is none and
 * an ad banner unless the adFree setting is on. onCreate wires the toolbar, builds the graph,
 * obtains a NotificationHistoryViewModel and observes its histories, which updateHistoryList
 * renders. A fresh load is requested through getHistories on every onResume and whenever a local
 * broadcast on the history-update action arrives. The receiver registered in onCreate is released
 * in onDestroy.
 */
package com.alledor.remindme.ui.valmetix;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alledor.remindme.R;
import com.alledor.remindme.RemindMeApplication;

import e.b.k.h_2;
import e.n.q;
import e.n.u;
import e.n.v;
import e.n.w;
import e.n.x;
import e.n.y;

import f.c.b.c.a.f_2;
import dagger.internal.Preconditions;

import app.ui.ViewIds;
import app.notification.dao.NotificationDao;
import app.data.model.NotificationHistory;
import app.di.Graph;
import app.di.GraphImpl;
import app.valmetix.NotificationHistoryAdapter;
import app.valmetix.NotificationHistoryViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationHistoryActivity extends h_2 {
  /**
   * Log tag used by the broadcast receiver.
   */
  public final String tag = NotificationHistoryActivity.class.getName();
  
  public NotificationHistoryViewModel viewModel;
  
  public v modelFactory;
  
  /**
   * Replaced by a new instance on every non-empty update rather than refilled.
   */
  public NotificationHistoryAdapter adapter;
  
  public Graph appComponent;
  
  /**
   * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
   */
  public BroadcastReceiver broadcastReceiver;
  
  public Map<Integer, View> cachedViews = new LinkedHashMap<>();
  
  public static final void onNavigationClick(NotificationHistoryActivity paramNotificationHistoryActivity, View paramView) {
    paramNotificationHistoryActivity.getOnBackPressedDispatcher().onBackPressed();
  }
  
  public final q<List<NotificationHistory>> historyObserver = paramList -> updateHistoryList(this, paramList);
  
  /**
   * Renders one emission. A non-empty list gets a new adapter over a copy of the list, and the
   * list view and the empty-state text trade visibility values. An empty list sets them the
   * opposite way and leaves the adapter untouched.
   */
  public static final void updateHistoryList(NotificationHistoryActivity paramNotificationHistoryActivity, List<NotificationHistory> paramList) {
    if (!paramList.isEmpty()) {
      // keep the scroll position while the adapter is replaced
      RecyclerView.LayoutManager layoutManager = ((RecyclerView)paramNotificationHistoryActivity.getCachedView(ViewIds.notificationHistoryRecyclerView)).getLayoutManager();
      Parcelable parcelable = (layoutManager == null) ? null : layoutManager.onSaveInstanceState();
      // The list is copied, so the adapter does not hold the observed list itself.
      ArrayList<NotificationHistory> arrayList = new ArrayList<>();
      arrayList.addAll(paramList);
      NotificationHistoryAdapter notificationHistoryAdapter = new NotificationHistoryAdapter(arrayList);
      paramNotificationHistoryActivity.adapter = notificationHistoryAdapter;
      notificationHistoryAdapter.notifyDataSetChanged();
      RecyclerView recyclerView = (RecyclerView)paramNotificationHistoryActivity.getCachedView(ViewIds.notificationHistoryRecyclerView);
      NotificationHistoryAdapter notificationHistoryAdapter1 = paramNotificationHistoryActivity.adapter;
      recyclerView.setAdapter(notificationHistoryAdapter1);
      RecyclerView.LayoutManager restoredLayoutManager = ((RecyclerView)paramNotificationHistoryActivity.getCachedView(ViewIds.notificationHistoryRecyclerView)).getLayoutManager();
      if (restoredLayoutManager != null)
        restoredLayoutManager.onRestoreInstanceState(parcelable); 
      ((RecyclerView)paramNotificationHistoryActivity.getCachedView(ViewIds.notificationHistoryRecyclerView)).setVisibility(0);
      ((TextView)paramNotificationHistoryActivity.getCachedView(ViewIds.emptyNotificationHistory)).setVisibility(8);
    } else {
      ((RecyclerView)paramNotificationHistoryActivity.getCachedView(ViewIds.notificationHistoryRecyclerView)).setVisibility(8);
      ((TextView)paramNotificationHistoryActivity.getCachedView(ViewIds.emptyNotificationHistory)).setVisibility(0);
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_notification_history);
    if (Build.VERSION.SDK_INT < 23)
      getWindow().setStatusBarColor(-16777216); 
    // The receiver only triggers a reload; the new list reaches the screen through historyObserver
    // like any other emission.
    this.broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context param1Context, Intent param1Intent) {
          Log.d(NotificationHistoryActivity.this.tag, "update ui from broadcast receiver");
          NotificationHistoryViewModel notificationHistoryViewModel = NotificationHistoryActivity.this.viewModel;
          notificationHistoryViewModel.getHistories();
        }
      };
    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
    BroadcastReceiver broadcastReceiver = this.broadcastReceiver;
    // Only broadcasts sent through LocalBroadcastManager with this action inside the app reach the
    // receiver.
    IntentFilter intentFilter = new IntentFilter("com.example.updatehistoryui");
    broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    ((CollapsingToolbarLayout)getCachedView(ViewIds.notificationHistoryCollapsingToolbarLayout)).setTitle("History");
    setSupportActionBar((Toolbar)getCachedView(ViewIds.notificationHistoryToolbar));
    ((Toolbar)getCachedView(ViewIds.notificationHistoryToolbar)).setNavigationIcon(R.drawable.ic_close);
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    // The default up arrow stays off; navigation goes through the close icon's listener set below.
    if (actionBar != null)
      actionBar.setDisplayHomeAsUpEnabled(false); 
    ((Toolbar)getCachedView(ViewIds.notificationHistoryToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View param1View) {
            NotificationHistoryActivity.onNavigationClick(NotificationHistoryActivity.this, param1View);
          }
        });
    GraphImpl.Builder graphBuilder = GraphImpl.builder();
    graphBuilder.appComponent = RemindMeApplication.fromActivity(this).getComponent();
    Graph graph = graphBuilder.build();
    this.appComponent = graph;
    GraphImpl graphImpl = (GraphImpl)graph;
    this.modelFactory = graphImpl.createViewModelMap();
    // Requesting the DAO makes onCreate fail at once if the graph supplies none, since the
    // precondition check throws on null.
    NotificationDao notificationDao = graphImpl.notificationDaoProvider.get();
    Preconditions.checkNotNullFromComponent(notificationDao);
    v factory = this.modelFactory;
    y store = u();
    String canonicalName = NotificationHistoryViewModel.class.getCanonicalName();
    if (canonicalName == null)
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels"); 
    Class<NotificationHistoryViewModel> clazz = NotificationHistoryViewModel.class;
    // A stored object under this key that is not a NotificationHistoryViewModel is replaced with
    // one from the factory.
    String str = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
    // reuse the stored view model or create and store a new one
    u viewModelInstance = store.a.get(str);
    if (clazz.isInstance(viewModelInstance)) {
      if (factory instanceof x) {
        x requeryFactory = (x)factory;
      } 
    } else {
      // A factory that is also a w receives the key as well as the class.
      viewModelInstance = (factory instanceof w) ? ((w)factory).b(str, NotificationHistoryViewModel.class) : factory.a(NotificationHistoryViewModel.class);
      u previousViewModel = store.a.put(str, viewModelInstance);
      if (previousViewModel != null)
        previousViewModel.b(); 
    } 
    this.viewModel = (NotificationHistoryViewModel)viewModelInstance;
    this.viewModel.histories.observe(this, this.historyObserver);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
    ((RecyclerView)getCachedView(ViewIds.notificationHistoryRecyclerView)).setLayoutManager(linearLayoutManager);
    // The adFree preference defaults to false, so the banner gets a request unless the flag has
    // been set; otherwise it is hidden.
    if (!getSharedPreferences("settings", 0).getBoolean("adFree", false)) {
      f_2.a requestBuilder = new f_2.a();
      f_2 adRequest = new f_2(requestBuilder);
      ((AdView)getCachedView(ViewIds.notificationHistoryAdView)).a(adRequest);
      ((AdView)getCachedView(ViewIds.notificationHistoryAdView)).setVisibility(0);
    } else {
      ((AdView)getCachedView(ViewIds.notificationHistoryAdView)).setVisibility(8);
    } 
  }
  
  /**
   * Memoizes views per id; ids that find no view are not stored and are searched again on the next
   * call.
   */
  public View getCachedView(int paramInt) {
    Map<Integer, View> map = this.cachedViews;
    View view = map.get(paramInt);
    if (view == null) {
      view = findViewById(paramInt);
      if (view == null) {
        view = null;
      } else {
        map.put(paramInt, view);
      } 
    } 
    return view;
  }
  
  /**
   * Unregisters the receiver created in onCreate so that no broadcast reaches this activity after
   * it is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
    BroadcastReceiver broadcastReceiver = this.broadcastReceiver;
    broadcastManager.unregisterReceiver(broadcastReceiver);
  }
  
  /**
   * Reloads on every return to the foreground, including the first start after onCreate, so the
   * list reflects notifications added while the screen was hidden.
   */
  @Override
  public void onResume() {
    super.onResume();
    NotificationHistoryViewModel notificationHistoryViewModel = this.viewModel;
    notificationHistoryViewModel.getHistories();
  }
}
