/*
 * Hosts the app's main screen: a bottom navigation bar whose four handled menu ids each swap a
 * fragment into fragment_frame_layout, with AddNotificationFragment shown on a fresh start.
 * onCreate builds a GraphImpl from the application's component and takes the app name and the
 * BillingClientLifecycle from it. It then registers the billing object as a lifecycle observer so
 * that object follows this activity. On Android 13 and later it asks for the notification
 * permission at once and shows an explanatory dialog when the permission is refused.
 */
package com.alledor.remindme;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.NavigationListener;
import app.ui.ViewIds;
import app.di.Graph;
import app.di.GraphImpl;
import app.ui.addnotification.AddNotificationFragment;
import app.notificationlist.NotificationListFragment2;
import app.schedule.list.ScheduleListFragment;
import app.settings.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alledor.remindme.billing.BillingClientLifecycle;

import e.b.k.h_2;
import androidx.fragment.app.FragmentTransaction;
import e.k.d.m;

import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainActivity extends h_2 {
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Memo of findViewById results keyed by view id, filled by findCachedView; only views that
     * were found are stored, so an id with no view is looked up again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public String string;
    public Graph component;
    public BillingClientLifecycle billingClientLifecycle;

    /**
     * Static and given the activity explicitly; returns true for every id, which under the
     * BottomNavigationView listener contract marks the tapped item as selected even when the id
     * matches none of the four cases.
     */
    public static final boolean onNavigationItemSelected(MainActivity activity, MenuItem item) {
        m fragment;
        switch (item.getItemId()) {
            case R.id.nav_home:
                fragment = new AddNotificationFragment();
                break;
            case R.id.nav_past_notification:
                fragment = new NotificationListFragment2();
                break;
            case R.id.nav_schedule:
                fragment = new ScheduleListFragment();
                break;
            case R.id.nav_settings:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = null;
                break;
        }
        // A transaction is begun for any id, but for an unknown id (fragment null) it is never
        // committed, so the current screen stays.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            // replace drops whatever fragment is in the frame, and nothing is added to the back
            // stack, so Back does not return to the previous tab.
            fragmentTransaction.replace(R.id.fragment_frame_layout, fragment);
            fragmentTransaction.commit();
        }
        return true;
    }

    /**
     * isGranted is unboxed for the test, so a null result would throw a NullPointerException; a
     * grant only writes a debug log.
     */
    public static final void onPermissionResult(MainActivity activity, Boolean isGranted) {
        if (isGranted) {
            Log.d("hello", "NOTIF");
        } else {
            // Denial builds a dialog that sets builder.a.h to the description text and builder.a.f
            // to the title text, with one button wired to the no-op ignoreDialogClick.
            e.b.k.g_2.a builder = new e.b.k.g_2.a(activity);
            builder.a.h = activity.getString(R.string.permission_denied_description);
            builder.a.f = activity.getString(R.string.permission_denied_title);
            String buttonText = activity.getString(R.string.understood);
            DialogInterface.OnClickListener listener = MainActivity::ignoreDialogClick;
            builder.c(buttonText, listener);
            builder.a().show();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);


        if (Build.VERSION.SDK_INT < 23) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // appComponent must be set on the builder before build(), since the graph draws the app
        // name and billing lifecycle from the application's component.
        GraphImpl.Builder builder = GraphImpl.builder();
        builder.appComponent = RemindMeApplication.fromActivity(this).getComponent();
        this.component = builder.build();
        // The cast assumes build() returns a GraphImpl, the only way to reach its component field.
        GraphImpl graph = (GraphImpl) this.component;
        String componentString = graph.component.getAppName();
        // Dagger's check throws a NullPointerException if the component returns null, so string
        // and billingClientLifecycle are never null after onCreate.
        Preconditions.checkNotNullFromComponent(componentString);
        this.string = componentString;
        BillingClientLifecycle lifecycle = graph.component.getBillingLifecycle();
        Preconditions.checkNotNullFromComponent(lifecycle);
        this.billingClientLifecycle = lifecycle;

        ((BottomNavigationView) this.findCachedView(ViewIds.bottomNavigationView)).setOnNavigationItemSelectedListener(new NavigationListener(this));
        ((BottomNavigationView) this.findCachedView(ViewIds.bottomNavigationView)).setLabelVisibilityMode(1);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //Initial Screen, only on a fresh start: a recreated activity keeps its restored screen and tab
        if (bundle == null) fragmentTransaction.replace(R.id.fragment_frame_layout, new AddNotificationFragment());
        // Committed even when bundle is non-null, in which case the transaction is empty.
        fragmentTransaction.commit();

        Log.d("hello", this.string);

        // Passes the billing lifecycle to the activity lifecycle, so its ON_CREATE and
        // ON_DESTROY handlers follow this activity.
        getLifecycle().addObserver(this.billingClientLifecycle);

        // registerForActivityResult must run before the activity is started, so it stays inside
        // onCreate; the request is relaunched on every creation, including recreations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // registers the notification permission request and launches it right away
            this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> onPermissionResult(this, result));

            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    public static final void ignoreDialogClick(DialogInterface dialog, int i) {
    }

    /**
     * Returns the cached view for an id or falls back to findViewById, caching only a non-null
     * hit; for example, the first call with bottomNavigationView searches the layout and the
     * second returns the stored view.
     */
    public View findCachedView(int view) {
        Map<Integer, View> map = this.viewCache;
        View viewById = map.get(view);
        if (viewById == null) {
            View findViewById = this.findViewById(view);

            if (findViewById != null) {
                viewById = findViewById;
                map.put(view, findViewById);
            } else {
                viewById = null;
            }
        }
        return viewById;
    }
}
