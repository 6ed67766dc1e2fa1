/*
 * Tests MainActivity's bottom navigation and its notification permission request. shown idles the
 * main looper before it looks up the fragment in the frame layout, so a tab switch's transaction
 * has run before it is checked. The first test walks all four tabs, then recreates the activity to
 * check that the screen and the selection survive. The second test answers the permission request
 * by hand, first granted and then denied.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.notificationlist.NotificationListFragment2;
import app.schedule.list.ScheduleListFragment;
import app.settings.SettingsFragment;
import app.ui.addnotification.AddNotificationFragment;

/**
 * There is no shared setup method, so each test builds MainActivity afresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame_layout);
    }

    @Test
    public void opensOnComposeAndTabsSwitchScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(shown(activity) instanceof AddNotificationFragment);

        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigationView);
        // Each tab id maps to one fragment class; home returns to the compose fragment the
        // activity opens with.
        nav.setSelectedItemId(R.id.nav_past_notification);
        assertTrue(shown(activity) instanceof NotificationListFragment2);
        nav.setSelectedItemId(R.id.nav_schedule);
        assertTrue(shown(activity) instanceof ScheduleListFragment);
        nav.setSelectedItemId(R.id.nav_settings);
        assertTrue(shown(activity) instanceof SettingsFragment);
        nav.setSelectedItemId(R.id.nav_home);
        assertTrue(shown(activity) instanceof AddNotificationFragment);
        assertEquals(4, nav.getMenu().size());

        // a rotation keeps the chosen tab's screen and its selection together
        nav.setSelectedItemId(R.id.nav_past_notification);
        // Commits the tab switch before recreating, so the state that is saved holds the tab just
        // chosen.
        shown(activity);
        // recreate goes through saving and restoring state, as a rotation does.
        activity = controller.recreate().get();
        assertTrue(shown(activity) instanceof NotificationListFragment2);
        assertEquals(R.id.nav_past_notification, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }

    @Test
    public void asksForNotificationsAndExplainsADenial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup alone triggers the request; the test reads the last recorded request in order to
        // answer it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // The result is delivered by calling the callback directly with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // A grant shows no dialog at all in this test.
        assertNull(ShadowDialog.getLatestDialog());

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A denial shows a dialog whose message is the permission_denied_description string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.permission_denied_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
