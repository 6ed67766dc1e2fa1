/*
 * Works the bottom sheet opened from the saved tab. openSavedWith inserts one row, opens a visible
 * MainActivity on that tab, waits for the single list child, and returns the row as reread from
 * the database. It also sets the activity and list fields, so it must run before tapItem. tapItem
 * clicks the row and returns the view of the fragment tagged "show". answer presses a button of
 * the latest AlertDialog and idles the looper. Each test then checks the outcome through the
 * started intents, the DAO contents, and the shadow NotificationManager and AlarmManager.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import com.alledor.remindme.data.local.AppDatabase;
import com.alledor.remindme.ui.editnotification.EditNotificationActivity;
import com.alledor.remindme.ui.selectschedule.SelectScheduleActivity;

import app.data.model.Notification;
import app.data.model.Schedule;
import app.notificationlist.NotificationListFragment;

/** Job 6: tapping a saved notification opens the bottom sheet, whose actions edit, delete, notify or schedule it. */
@RunWith(RobolectricTestRunner.class)
public class SavedActionsTest {

    @Before
    public void freshDatabase() {
        Await.freshDatabase();
    }

    private MainActivity activity;
    private RecyclerView list;

    /** Stores one notification and opens the "saved" tab on it. */
    private Notification openSavedWith(Notification n) throws Exception {
        // The row is inserted before the activity is built, so the list's first load already
        // contains it.
        off(() -> app().getComponent().getNotificationDao().insert(n));
        // visible() attaches the activity's window, so clicks on list items and dialogs act as
        // they do on screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_past_notification);
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.notificationRecyclerView);
        // The list fills after its rows load, so the helper polls for exactly one child instead of
        // idling once.
        Await.until(() -> list.getChildCount() == 1);
        // The row is reread instead of returning n, so the caller gets the values as the database
        // holds them, for example the id in place of the 0 passed in.
        return off(() -> app().getComponent().getNotificationDao().getAll().get(0));
    }

    /** Taps the list's first item and returns the sheet's view. */
    private View tapItem() {
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("show");
        assertTrue(sheet instanceof NotificationListFragment);
        // requireView throws if the sheet has no view, so a sheet that failed to inflate fails the
        // test here.
        return sheet.requireView();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapThenEditOpensEditorWithTheNotification() throws Exception {
        Notification stored = openSavedWith(new Notification(0, "Call Bob", "at noon", "High", 1L, 1L, 0L, 1));
        View sheet = tapItem();
        assertEquals("Call Bob", ((TextView) sheet.findViewById(R.id.titleTextView)).getText().toString());
        sheet.findViewById(R.id.editTextView).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditNotificationActivity.class.getName(), started.getComponent().getClassName());
        // The parcelled extra must equal the reread row, so the editor receives the stored values
        // and not those passed to the constructor.
        assertEquals(stored, started.getParcelableExtra("notification"));
    }

    @Test
    public void deleteRemovesTheRowOnlyAfterConfirmingAndTheListEmpties() throws Exception {
        openSavedWith(new Notification(0, "Call Bob", "", "Low", 1L, 1L, 0L, 1));
        View sheet = tapItem();

        sheet.findViewById(R.id.deleteTextView).performClick();
        // Cancelling first, then settling, proves the row survives a NEGATIVE answer. The count is
        // still 1.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Await.settle();
        assertEquals(1, (int) off(() -> app().getComponent().getNotificationDao().getAll().size()));

        sheet.findViewById(R.id.deleteTextView).performClick();
        // After a POSITIVE answer, the list hides and the empty text becomes visible once the
        // deletion is reflected.
        answer(DialogInterface.BUTTON_POSITIVE);
        View empty = activity.findViewById(R.id.emptyNotificationList);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(off(() -> app().getComponent().getNotificationDao().getAll()).isEmpty());
    }

    @Test
    public void notifyPostsOngoingForYesAndNotOngoingForNo() throws Exception {
        openSavedWith(new Notification(0, "Water plants", "balcony", "Medium", 1L, 1L, 0L, 1));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        tapItem().findViewById(R.id.notifyTextView).performClick();
        // Answering yes posts the notification as ongoing.
        answer(DialogInterface.BUTTON_POSITIVE);
        Await.until(() -> shadowOf(manager).getAllNotifications().size() == 1);
        android.app.Notification yes = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Water plants", yes.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertTrue((yes.flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);

        // Without the pause, the second post could get the same key as the first and replace it,
        // leaving only one notification and failing the wait for two.
        Thread.sleep(5); // each post is keyed by its millisecond
        tapItem().findViewById(R.id.notifyTextView).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Await.until(() -> shadowOf(manager).getAllNotifications().size() == 2);
        // The loop skips the first notification by reference, so only the one posted after
        // answering no must lack FLAG_ONGOING_EVENT.
        for (android.app.Notification n : shadowOf(manager).getAllNotifications()) {
            if (n != yes) assertEquals(0, n.flags & android.app.Notification.FLAG_ONGOING_EVENT);
        }
    }

    @Test
    public void scheduleStoresAScheduleWithThePickedTimeAndRepeatAndSetsItsAlarm() throws Exception {
        openSavedWith(new Notification(0, "Pay rent", "by transfer", "High", 1L, 1L, 0L, 1));
        tapItem().findViewById(R.id.scheduleTextView).performClick();
        // The schedule action starts SelectScheduleActivity for a result, with persistentLayout
        // set to true.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectScheduleActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getBooleanExtra("persistentLayout", false));

        // The picker, as the user works it: tomorrow at 09:30, repeating weekly, persistent.
        SelectScheduleActivity picker = Robolectric.buildActivity(SelectScheduleActivity.class, request.intent).setup().get();
        Calendar day = Calendar.getInstance();
        // Picking tomorrow keeps the chosen 09:30 in the future whatever the current time.
        // Calendar.add carries over month and year ends.
        day.add(Calendar.DAY_OF_MONTH, 1);
        picker.findViewById(R.id.dateEditText).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each dialog answer is followed by an idle, so its callback writes the chosen value
        // before the next field is opened.
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.timeEditText).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.repeatEditText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The repeat choice is made inside the fragment tagged "repeat_dialog", not in the
        // activity's own views.
        View repeat = picker.getSupportFragmentManager().findFragmentByTag("repeat_dialog").requireView();
        repeat.findViewById(R.id.weeklyRadioButton).performClick();
        repeat.findViewById(R.id.setButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.persistentSwitch).performClick();
        picker.findViewById(R.id.setScheduleButton).performClick();
        // Pressing set with all fields filled must end the picker with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result intent is delivered back to the main activity against the original
        // request, as the framework would on return.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // off can throw a checked exception, which the condition given to until cannot pass on.
        // The exception is rethrown as an AssertionError so a database failure still fails the
        // test.
        Await.until(() -> {
            try {
                return !off(() -> app().getComponent().getScheduleDao().getAll()).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<Schedule> schedules = off(() -> app().getComponent().getScheduleDao().getAll());
        assertEquals(1, schedules.size());
        Schedule s = schedules.get(0);
        assertEquals("Pay rent", s.title);
        assertEquals("by transfer", s.content);
        assertEquals("High", s.priority);
        assertEquals("Weekly", s.repeatType);
        assertTrue(s.isActive);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(s.dateTime);
        // Only the day of year, hour and minute are compared. Seconds are not compared, because
        // the picker does not choose them.
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        Await.until(() -> !alarms.getScheduledAlarms().isEmpty());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm must fire exactly at the stored dateTime. Its PendingIntent's bundle carries
        // the schedule's id and the persistent flag chosen in the picker.
        assertEquals(s.dateTime, alarms.getScheduledAlarms().get(0).getTriggerAtMs());
        Bundle bundle = shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent().getBundleExtra("bundle");
        assertEquals(s.id, bundle.getInt("scheduleId"));
        assertTrue(bundle.getBoolean("isPersistent"));
    }
}
