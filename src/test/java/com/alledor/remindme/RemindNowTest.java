/*
 * Drives the compose screen under Robolectric. Each test builds MainActivity, fills in the form,
 * taps Remind Me, and then checks three things: the posted android.app.Notification, the rows
 * written through the app's DAOs, and the reset form. The tests use Await's static helpers in
 * three ways: settle and until wait for pending work, posted returns what has been posted, and off
 * wraps each DAO call. Because the database is recreated both before and after every test, rows
 * written in one test never show up in another.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static com.alledor.remindme.Await.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.zagum.switchicon.SwitchIconView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.model.NotificationHistory;
import app.reminder.notify.NotificationHelper;

/** Job 2: the compose screen's "Remind Me" posts the notification, stores it and resets the form. */
@RunWith(RobolectricTestRunner.class)
public class RemindNowTest {


    /** The database singleton outlives a test's application: each test opens its own. */
    @Before
    @After
    public void freshDatabase() {
        Await.freshDatabase();
    }

    /**
     * Fills the form in the order that proves the enable rule. The button starts disabled and
     * stays disabled with a title and content but no priority. Only then does the helper click the
     * priority radio and the chosen toggles. It polls with until rather than asserting at once,
     * and returns the activity only once Remind Me is enabled.
     */
    private MainActivity compose(String title, int priorityButton, boolean persistent, boolean saved) {
        // The POST_NOTIFICATIONS grant is made on the shadow application before the activity is
        // built, so the screen starts with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.settle();
        Button remind = activity.findViewById(R.id.remindMeButton);
        assertFalse(remind.isEnabled());
        ((TextView) activity.findViewById(R.id.titleEditText)).setText(title);
        ((TextView) activity.findViewById(R.id.contentEditText)).setText("two litres");
        Await.settle();
        assertFalse("no priority yet", remind.isEnabled());
        activity.findViewById(priorityButton).performClick();
        if (persistent) activity.findViewById(R.id.persistentIconView).performClick();
        if (saved) activity.findViewById(R.id.savedIconView).performClick();
        Await.until(remind::isEnabled);
        return activity;
    }

    @Test
    public void remindMePostsStoresAndResets() throws Exception {
        // High priority with both toggles on. This should give an ongoing notification on the High
        // channel, a pending history row, and a saved row.
        MainActivity activity = compose("Buy milk", R.id.highPriorityRadioButton, true, true);
        activity.findViewById(R.id.remindMeButton).performClick();

        // Waits for both the single posted notification and the toast, because the toast text is
        // asserted further down.
        Await.until(() -> posted().size() == 1 && ShadowToast.getLatestToast() != null);
        Notification notification = posted().get(0);
        assertEquals("Buy milk", notification.extras.getString(Notification.EXTRA_TITLE));
        // getChannelInfo returns a pair whose first element is compared with the channel id, so
        // the priority chosen on screen decides the channel.
        assertEquals(NotificationHelper.Companion.getChannelInfo("High").getFirst(), notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The history table gets a row with the form's title, content and priority name.
        List<NotificationHistory> history = off(() -> app().getComponent().getNotificationHistoryDao().getAll());
        assertEquals(1, history.size());
        assertEquals("Buy milk", history.get(0).title);
        assertEquals("two litres", history.get(0).content);
        assertEquals("High", history.get(0).priority);
        // With persistent on, completed stays false. The test without toggles below shows it
        // becomes true when persistent is off.
        assertFalse("a persistent entry stays pending", history.get(0).completed);
        // Turning on the saved toggle also writes the title into the separate notification table,
        // which the saved tab lists.
        assertEquals("Buy milk", off(() -> app().getComponent().getNotificationDao().getAll()).get(0).title);

        assertEquals(activity.getString(R.string.notification_pushed), ShadowToast.getTextOfLatestToast());
        // After posting, the whole form is cleared: both texts empty, no priority checked, both
        // switch icons reset. The button is disabled again because the title is empty and no
        // priority is checked.
        assertEquals("", ((TextView) activity.findViewById(R.id.titleEditText)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.contentEditText)).getText().toString());
        assertFalse(((RadioButton) activity.findViewById(R.id.highPriorityRadioButton)).isChecked());
        assertFalse(((SwitchIconView) activity.findViewById(R.id.persistentIconView)).G);
        assertFalse(((SwitchIconView) activity.findViewById(R.id.savedIconView)).G);
        assertFalse(activity.findViewById(R.id.remindMeButton).isEnabled());
    }

    /** "Remind Me" needs both a title and a priority, in either order, and follows the title being cleared. */
    @Test
    public void remindMeEnabledOnlyWithTitleAndPriority() {
        // No permission grant is needed here, because nothing is posted; only the button's enabled
        // state is checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.settle();
        Button remind = activity.findViewById(R.id.remindMeButton);
        TextView title = activity.findViewById(R.id.titleEditText);
        // Picking the priority first shows that the order of the two inputs does not matter.
        activity.findViewById(R.id.mediumPriorityRadioButton).performClick();
        Await.settle();
        assertFalse("no title yet", remind.isEnabled());
        title.setText("x");
        Await.until(remind::isEnabled);
        // Clearing the title disables the button even though the priority stays checked.
        title.setText("");
        Await.settle();
        assertFalse(remind.isEnabled());
    }

    /** Neither toggle: a dismissible notification on the priority's channel, nothing saved. */
    @Test
    public void withoutTogglesNotOngoingAndNotSaved() throws Exception {
        // Low priority with neither toggle set.
        MainActivity activity = compose("Call Bob", R.id.lowPriorityRadioButton, false, false);
        activity.findViewById(R.id.remindMeButton).performClick();

        Await.until(() -> posted().size() == 1 && ShadowToast.getLatestToast() != null);
        Notification notification = posted().get(0);
        assertEquals(NotificationHelper.Companion.getChannelInfo("Low").getFirst(), notification.getChannelId());
        // Masking with FLAG_ONGOING_EVENT gives 0, so the user can dismiss this notification.
        assertEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        // A non-persistent post is stored in history already completed.
        assertTrue(off(() -> app().getComponent().getNotificationHistoryDao().getAll()).get(0).completed);
        // With saved off, the notification table stays empty while history still gets its row.
        assertTrue(off(() -> app().getComponent().getNotificationDao().getAll()).isEmpty());
    }
}
