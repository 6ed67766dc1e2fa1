/*
 * Tests the "Delete" action on a posted persistent notification. postPersistent posts one through
 * the notification helper, checks that its history row starts uncompleted, and returns the action.
 * One test fires the action's PendingIntent; the other broadcasts a copy of its intent with the
 * history id removed. Both expect the notification to be gone, but only the first expects the row
 * to be completed.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static com.alledor.remindme.Await.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/** Job 14: a notification's "Delete" action reaches NotificationReceiver. */
@RunWith(RobolectricTestRunner.class)
public class DismissTest {

    /**
     * Runs before and after every test, so history rows never carry over.
     */
    @Before
    @After
    public void freshDatabase() {
        Await.freshDatabase();
    }

    /** Posts a persistent reminder through the app's helper and returns its "Delete" action. */
    private static Notification.Action postPersistent() {
        app().getComponent().getNotificationHelper().showNotification("pay rent", "", "High", true);
        Await.until(() -> posted().size() == 1);
        Notification.Action delete = posted().get(0).actions[0];
        assertEquals("Delete", delete.title.toString());
        assertFalse(off(() -> app().getComponent().getNotificationHistoryDao().getAll()).get(0).completed);
        return delete;
    }

    @Test
    public void deleteActionCancelsAndCompletesHistoryRow() throws Exception {
        postPersistent().actionIntent.send();
        Await.until(() -> posted().isEmpty()
                && off(() -> app().getComponent().getNotificationHistoryDao().getAll()).get(0).completed);
    }

    @Test
    public void withoutHistoryIdNoRowChanges() {
        // Copies the intent saved in the action's PendingIntent, so an extra can be dropped before
        // it is broadcast.
        Intent intent = new Intent(shadowOf(postPersistent().actionIntent).getSavedIntent());
        intent.removeExtra("notificationHistoryId");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Await.until(() -> posted().isEmpty());
        // Settles after the cancel, so a late row update would be seen by the check below.
        Await.settle();
        assertFalse(off(() -> app().getComponent().getNotificationHistoryDao().getAll()).get(0).completed);
    }
}
