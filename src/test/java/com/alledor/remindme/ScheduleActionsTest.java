/*
 * Works ScheduleDetailSheet's actions on one stored schedule. The Before method stores an active
 * daily schedule an hour ahead, arms it through the app's alarm scheduler, and opens the schedules
 * tab with ScheduleListTest.openSchedules. tap waits for the row's status text and opens the
 * sheet; click presses one of the sheet's views and idles. The tests then check the schedule rows
 * through find and all, the shadow alarms through alarms(), the toasts, and the intents started
 * for the editor and the picker.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.*;
import static com.alledor.remindme.ScheduleFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alledor.remindme.ui.editschedule.EditScheduleActivity;
import com.alledor.remindme.ui.selectschedule.SelectScheduleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.data.model.Schedule;
import app.schedule.list.ScheduleDetailSheet;

/** Job 9: tapping a schedule in the list opens ScheduleDetailSheet: stop, reschedule, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActionsTest {
    private MainActivity main;
    private RecyclerView list;
    private Schedule schedule;

    /** An active daily schedule, armed as "Remind Me" arms it, and the app on its schedules tab. */
    @Before
    public void oneArmedSchedule() {
        freshDatabase();
        // One hour past now keeps the alarm in the future. noDays passes no weekday selection for
        // a daily repeat.
        schedule = stored("Yoga", "Daily", System.currentTimeMillis() + 3_600_000L, true, noDays());
        // Arming the alarm here gives stop and delete an existing alarm to cancel.
        app().getComponent().getAlarmScheduler().scheduleAlarm(schedule, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        list = ScheduleListTest.openSchedules(controller);
        // main is taken from the controller after openSchedules has set it up. The loop after it
        // drains the start-up requests, so the reschedule test's next started request is the
        // picker.
        main = controller.get();
        // the notification permission asked at start
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
    }

    /** Taps the listed schedule once it shows the given status; returns its detail sheet. */
    private ScheduleDetailSheet tap(String status) {
        // The status text is polled because the row rebinds after stop: "Active" before,
        // "Completed" after.
        Await.until(() -> list.getChildCount() == 1 && status.equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.isActiveTextView)).getText().toString()));
        list.getChildAt(0).performClick();
        idle();
        return (ScheduleDetailSheet) main.getSupportFragmentManager().findFragmentByTag("show");
    }

    private static void click(ScheduleDetailSheet sheet, int id) {
        // Views are looked up in the sheet's dialog, not in the activity, because the sheet's
        // content lives in its own window.
        sheet.getDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void stopCancelsTheAlarmAndRescheduleRearmsTheStoppedSchedule() {
        ScheduleDetailSheet sheet = tap("Active");
        assertEquals("Yoga", ((TextView) sheet.getDialog().findViewById(R.id.titleTextView)).getText().toString());
        click(sheet, R.id.stopScheduleTextView);
        // Stopping marks the row inactive, removes its alarm and shows the stop toast.
        Await.until(() -> !find(schedule.id).isActive);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(main.getString(R.string.schedule_stop_success), ShadowToast.getTextOfLatestToast());

        // Reschedule is only accepted once the schedule is stopped. It starts
        // SelectScheduleActivity for a result with the persistent switch row visible.
        click(tap("Completed"), R.id.rescheduleTextView);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        SelectScheduleActivity select = Robolectric.buildActivity(SelectScheduleActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, select.findViewById(R.id.persistentSwitchLayout).getVisibility());
        Calendar day = Calendar.getInstance();
        // Two days ahead at 07:45 is always in the future.
        day.add(Calendar.DATE, 2);
        pickDate(select, day);
        pickTime(select, 7, 45);
        openRepeat(select, R.id.weeklyRadioButton).findViewById(R.id.setButton).performClick();
        idle();
        select.findViewById(R.id.persistentSwitch).performClick();
        select.findViewById(R.id.setScheduleButton).performClick();
        // The picker's result intent carries the persistent flag that was switched on.
        assertTrue(shadowOf(select).getResultIntent().getBooleanExtra("persistent", false));
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // The condition waits for both the re-armed flag and a new alarm, since both follow from
        // handling the result.
        Await.until(() -> find(schedule.id).isActive && !alarms().getScheduledAlarms().isEmpty());

        Schedule rescheduled = find(schedule.id);
        assertEquals("Weekly", rescheduled.repeatType);
        day.set(Calendar.HOUR_OF_DAY, 7);
        day.set(Calendar.MINUTE, 45);
        // Values are compared in whole minutes because day keeps the current seconds and
        // milliseconds. For example, 07:45:37.123 and 07:45:00.000 give the same quotient when
        // divided by 60000.
        assertEquals(day.getTimeInMillis() / 60_000L, rescheduled.lastNotifiedDateTime / 60_000L);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        // The new alarm's trigger time equals the stored lastNotifiedDateTime, and its bundle
        // keeps the persistent choice.
        assertEquals(rescheduled.lastNotifiedDateTime, alarm.triggerAtTime);
        assertTrue(shadowOf(alarm.operation).getSavedIntent().getBundleExtra("bundle").getBoolean("isPersistent"));
    }

    @Test
    public void rescheduleIsRefusedWhileActiveAndEditOpensTheEditor() {
        ScheduleDetailSheet sheet = tap("Active");
        // While the schedule is active, reschedule only shows a toast and starts no activity for a
        // result.
        click(sheet, R.id.rescheduleTextView);
        assertEquals(main.getString(R.string.stop_schedule_before_rescheduling), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        click(sheet, R.id.editTextView);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditScheduleActivity.class.getName(), edit.getComponent().getClassName());
        // Edit starts EditScheduleActivity with the schedule parcelled under "schedule", matched
        // here by id.
        assertEquals(schedule.id, ((Schedule) edit.getParcelableExtra("schedule")).id);
    }

    @Test
    public void deleteAfterConfirmingRemovesTheScheduleAndItsAlarm() {
        // Confirming delete removes the row and its alarm and shows the delete toast. The list is
        // then replaced by the empty text.
        click(tap("Active"), R.id.deleteTextView);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Await.until(() -> all().isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(main.getString(R.string.schedule_delete_success), ShadowToast.getTextOfLatestToast());
        Await.until(() -> main.findViewById(R.id.emptyScheduleList).getVisibility() == View.VISIBLE);
        assertFalse(list.isShown());
    }
}
