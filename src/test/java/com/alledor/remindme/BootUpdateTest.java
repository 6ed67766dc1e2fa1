/*
 * Checks what the app's manifest receivers restore when the system reports a finished boot or a
 * replaced package. storedState builds the shared starting point in a fresh database: one active
 * and one stopped schedule, plus a pending and a dismissed history row. Each test sends one
 * broadcast, checks the alarm manager through onlyTheActiveScheduleIsArmed, and counts posted
 * notifications through postedTitles. After a boot only the pending entry comes back; after an
 * update both entries are posted.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.*;
import static com.alledor.remindme.ScheduleFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import app.data.model.NotificationHistory;
import app.data.model.Schedule;

/** Jobs 15 and 16: the system's BOOT_COMPLETED and MY_PACKAGE_REPLACED broadcasts to the manifest receivers. */
@RunWith(RobolectricTestRunner.class)
public class BootUpdateTest {
    /**
     * Kept so the alarm check can compare the trigger time and schedule id with what was stored.
     */
    private Schedule active;

    /** An active and a stopped schedule; a pending and a completed history entry. */
    @Before
    public void storedState() {
        freshDatabase();
        long now = System.currentTimeMillis();
        active = stored("Active", "Daily", now + 3_600_000L, true, noDays());
        stored("Stopped", "Daily", now + 7_200_000L, false, noDays());
        // The pending row is inserted first; its last time argument is one millisecond earlier
        // than the dismissed row's (now - 2 against now - 1).
        for (boolean completed : new boolean[] {false, true}) {
            String title = completed ? "Dismissed" : "Pending";
            off(() -> app().getComponent().getNotificationHistoryDao().insert(
                    new NotificationHistory(0, title, title + " text", "Low", now, now, now - (completed ? 1 : 2), completed)));
        }
    }

    private static List<String> postedTitles() {
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }

    /** Only the active schedule is armed again, at its stored time and as persistent. */
    private void onlyTheActiveScheduleIsArmed() {
        // Waits for the first alarm and then settles, so an extra alarm, such as one for the
        // stopped schedule, would still show in the count of one.
        Await.until(() -> !alarms().getScheduledAlarms().isEmpty());
        Await.settle();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms().getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(active.lastNotifiedDateTime, alarms.get(0).triggerAtTime);
        Intent intent = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(active.id, intent.getBundleExtra("bundle").getInt("scheduleId"));
        assertTrue(intent.getBundleExtra("bundle").getBoolean("isPersistent"));
    }

    @Test
    public void afterARebootActiveAlarmsAndPendingNotificationsAreBack() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        onlyTheActiveScheduleIsArmed();
        Await.until(() -> postedTitles().size() == 1);
        assertEquals("Pending", postedTitles().get(0));
    }

    @Test
    public void afterAnUpdateActiveAlarmsAreSetAgainAndHistoryIsPostedAgain() {
        // the alarm as the app had set it before the update
        app().getComponent().getAlarmScheduler().scheduleAlarm(active, false);
        // An alarm was already set non-persistent before this broadcast, so a single alarm with
        // isPersistent true shows the update replaced it rather than adding a second.
        app().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        onlyTheActiveScheduleIsArmed();
        // Two posts: unlike a boot, the update also posts the dismissed entry again.
        Await.until(() -> postedTitles().size() == 2);
        assertTrue(postedTitles().contains("Dismissed"));
    }
}
