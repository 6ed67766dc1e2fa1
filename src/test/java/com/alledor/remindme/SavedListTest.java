/*
 * Checks what the saved tab shows: stored notifications listed newest first with an ad beside
 * them, or the empty text with the ad hidden when the user is ad-free. Rows go in through the
 * NotificationDao inside off before the activity opens, and openSavedTab then moves to the tab.
 * The class-level Config fixes the screen at 360×640dp xhdpi, so layout-dependent checks always
 * run on one known size.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;



import app.data.model.Notification;
import app.notification.dao.NotificationDao;

/** Job 5: the "saved" tab lists the stored notifications newest first, or its empty text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SavedListTest {

    @Before
    public void freshDatabase() {
        Await.freshDatabase();
    }

    private static NotificationDao dao() {
        return app().getComponent().getNotificationDao();
    }

    /**
     * All inserts run inside a single off call. The lambda returns null only because off needs a
     * value to return.
     */
    private static void store(Notification... notifications) throws Exception {
        off(() -> {
            for (Notification n : notifications) dao().insert(n);
            return null;
        });
    }

    /**
     * Builds a visible MainActivity and idles once before the optional preference write, so the
     * write comes after the start-up work. commit writes synchronously, so the value is in place
     * before the tab is selected.
     */
    private static MainActivity openSavedTab(boolean adFree) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The billing check at start rewrites "adFree" from the (unpaid) purchases; the tab reads it after.
        if (adFree) activity.getSharedPreferences("settings", 0).edit().putBoolean("adFree", true).commit();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_past_notification);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savedTabListsStoredNotificationsNewestFirst() throws Exception {
        // The timestamps 1000 and 2000 differ only in order. The row with 2000 is expected as
        // child 0, ahead of 1000, whatever the insertion order.
        store(new Notification(0, "Older", "first", "Low", 1000L, 1000L, 0L, 1),
                new Notification(0, "Newer", "second", "High", 2000L, 2000L, 0L, 1));
        MainActivity activity = openSavedTab(false);
        RecyclerView list = activity.findViewById(R.id.notificationRecyclerView);
        // The condition waits for both the adapter and two laid-out children, because getChildAt
        // below reads the bound views.
        Await.until(() -> list.getAdapter() != null && list.getChildCount() == 2);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyNotificationList).getVisibility());
        assertEquals("Newer", ((TextView) list.getChildAt(0).findViewById(R.id.notificationTitleTextView)).getText().toString());
        assertEquals("Older", ((TextView) list.getChildAt(1).findViewById(R.id.notificationTitleTextView)).getText().toString());
        Await.assertAdOnScreen(activity.findViewById(R.id.notificationAdView), list);
    }

    @Test
    public void emptyListShowsEmptyTextAndAdFreeHidesTheAd() {
        // No rows are stored, so this tab must show its empty state. The preference is set to true
        // to check that the ad is hidden.
        MainActivity activity = openSavedTab(true);
        View empty = activity.findViewById(R.id.emptyNotificationList);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.notificationRecyclerView).getVisibility());
        assertEquals(activity.getText(R.string.empty_notification_list), ((TextView) empty).getText().toString());
        // With adFree true, the ad view is GONE rather than only invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.notificationAdView).getVisibility());
    }
}
