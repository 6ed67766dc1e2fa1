/*
 * Tests the notification history screen as it is opened from the compose screen. openHistory
 * starts MainActivity, clicks its history button, and builds NotificationHistoryActivity from the
 * intent that click started. Rows are created by posting through the notification helper. One test
 * checks the empty state, the newest-first order, and that the list follows new posts. The other
 * opens an entry's sheet with openSheet and works through its notify again, add to saved and
 * delete actions, confirming the dialogs with answer.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static com.alledor.remindme.Await.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.data.model.NotificationHistory;
import app.valmetix.NotificationHistoryFragment;
import com.alledor.remindme.ui.valmetix.NotificationHistoryActivity;

/** Jobs 12 and 13: the history screen, its refresh, and the actions on one entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTest {

    @Before
    @After
    public void freshDatabase() {
        Await.freshDatabase();
    }

    /**
     * All history rows in getAll's order; the delete step expects the newest row first.
     */
    private static List<NotificationHistory> rows() {
        return off(() -> app().getComponent().getNotificationHistoryDao().getAll());
    }

    /** Opened from the compose screen's history button, as the app opens it. */
    private static NotificationHistoryActivity openHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settles so MainActivity's startup work is done before the click.
        Await.settle();
        main.findViewById(R.id.historyButton).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationHistoryActivity.class.getName(), started.getComponent().getClassName());
        // visible() attaches the window, so the RecyclerView lays out children that getChildAt can
        // reach.
        NotificationHistoryActivity history = Robolectric.buildActivity(NotificationHistoryActivity.class, started)
                .setup().visible().get();
        Await.settle();
        return history;
    }

    private static RecyclerView list(NotificationHistoryActivity activity) {
        return activity.findViewById(R.id.notificationHistoryRecyclerView);
    }

    @Test
    public void listsHistoryNewestFirstAndRefreshesOnBroadcast() throws Exception {
        NotificationHistoryActivity activity = openHistory();
        // With no rows, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyNotificationHistory).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
        Await.assertAdOnScreen(activity.findViewById(R.id.notificationHistoryAdView), list(activity));

        // The app's helper stores each history row and sends the history broadcast.
        app().getComponent().getNotificationHelper().showNotification("first", "a", "Low", false);
        // The adapter may not be set yet, so the wait checks for it before counting items.
        Await.until(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 1);
        app().getComponent().getNotificationHelper().showNotification("second", "b", "High", false);
        Await.until(() -> list(activity).getAdapter().getItemCount() == 2);

        assertEquals(View.VISIBLE, list(activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyNotificationHistory).getVisibility());
        // Waits for two laid-out children, since the adapter count can change before the views are
        // bound.
        Await.until(() -> list(activity).getChildCount() == 2);
        // The later post is at the top, so the list runs newest first.
        assertEquals("second", ((TextView) list(activity).getChildAt(0).findViewById(R.id.notificationTitleTextView)).getText().toString());
        assertEquals("first", ((TextView) list(activity).getChildAt(1).findViewById(R.id.notificationTitleTextView)).getText().toString());
        Await.assertAdOnScreen(activity.findViewById(R.id.notificationHistoryAdView), list(activity));
    }

    /** Taps the first entry and returns the sheet it opens. */
    private static View openSheet(NotificationHistoryActivity activity) {
        // Always taps the first child, which is the newest entry; the sheet is then found by its
        // tag "show".
        Await.until(() -> list(activity).getChildCount() > 0);
        list(activity).getChildAt(0).performClick();
        Await.settle();
        NotificationHistoryFragment sheet = (NotificationHistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("show");
        return sheet.getView();
    }

    private static void answer(int which) {
        // The confirmation is the latest dialog shown. The chosen button is pressed and the result
        // settled before the caller checks.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        Await.settle();
    }

    @Test
    public void entryActionsNotifyAgainAddToSavedAndDelete() throws Exception {
        // The posted notification is awaited before the screen opens, so its history row exists
        // when the list loads.
        app().getComponent().getNotificationHelper().showNotification("water plants", "balcony", "Medium", false);
        Await.until(() -> posted().size() == 1);
        NotificationHistoryActivity activity = openHistory();

        // notify again, answered "yes": posted again as an ongoing notification
        View sheet = openSheet(activity);
        assertEquals("water plants", ((TextView) sheet.findViewById(R.id.titleTextView)).getText().toString());
        sheet.findViewById(R.id.notifyAgainTextView).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Notify again posts a second notification, and the check needs one of the two to be
        // ongoing with the same title.
        Await.until(() -> posted().size() == 2);
        assertTrue(posted().stream().anyMatch(n -> (n.flags & Notification.FLAG_ONGOING_EVENT) != 0
                && "water plants".equals(n.extras.getString(Notification.EXTRA_TITLE))));
        // Notify again also stores a new history row, which the list then shows.
        Await.until(() -> list(activity).getAdapter().getItemCount() == 2);

        // add to saved: stored as a saved notification
        openSheet(activity).findViewById(R.id.addToSavedTextView).performClick();
        // Add to saved copies the entry into the saved notifications table, content included.
        Await.until(() -> !off(() -> app().getComponent().getNotificationDao().getAll()).isEmpty());
        assertEquals("balcony", off(() -> app().getComponent().getNotificationDao().getAll()).get(0).content);

        // delete, confirmed: the tapped (newest) row goes and the list follows
        int newest = rows().get(0).id;
        // The id of the first row is taken before deleting; the remaining row having a different
        // id shows that the tapped row was the one removed.
        openSheet(activity).findViewById(R.id.deleteTextView).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waits for both the table and the list to drop to one.
        Await.until(() -> rows().size() == 1 && list(activity).getAdapter().getItemCount() == 1);
        assertTrue(rows().get(0).id != newest);
    }
}
