/*
 * Tests EditScheduleActivity on schedules stored through ScheduleFixtures. edit passes the
 * schedule as the "schedule" extra and waits until the title field shows it. The tests then change
 * the form, click save, and wait for the row returned by find to change. An active schedule is
 * expected to have its alarm set again, as persistent and at its stored time. A stopped schedule
 * is expected to leave the alarm manager empty.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.*;
import static com.alledor.remindme.ScheduleFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alledor.remindme.ui.editschedule.EditScheduleActivity;
import com.alledor.remindme.ui.selectpriority.SelectPriorityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import app.data.model.Schedule;

/** Job 10: EditScheduleActivity with the schedule ScheduleDetailSheet hands it. */
@RunWith(RobolectricTestRunner.class)
public class EditScheduleTest {

    @Before
    public void freshDb() {
        freshDatabase();
    }

    /** Opens the editor on the stored schedule and waits for its fields to load. */
    private static EditScheduleActivity edit(Schedule schedule) {
        Intent intent = new Intent(app(), EditScheduleActivity.class).putExtra("schedule", schedule);
        EditScheduleActivity editor = Robolectric.buildActivity(EditScheduleActivity.class, intent).setup().get();
        // Loading is awaited on the title field alone; the other fields are read only after it
        // matches.
        Await.until(() -> ((TextView) editor.findViewById(R.id.titleEditText)).getText().toString().equals(schedule.title));
        return editor;
    }

    private static int checkedPriority(Activity editor) {
        return ((RadioGroup) editor.findViewById(R.id.priorityRadioGroup)).getCheckedRadioButtonId();
    }

    @Test
    public void loadsAndSavesTheEditsAndRearmsAnActiveSchedule() {
        Schedule schedule = stored("Gym", "Weekly", System.currentTimeMillis() + 3_600_000L, true, noDays());
        // Sets the alarm non-persistent first, so a single persistent alarm afterwards shows that
        // save re-armed it in place.
        app().getComponent().getAlarmScheduler().scheduleAlarm(schedule, false);
        EditScheduleActivity editor = edit(schedule);
        assertEquals("Gym text", ((TextView) editor.findViewById(R.id.contentEditText)).getText().toString());
        // The fixture's schedule loads with the High button checked.
        assertEquals(R.id.highPriorityRadioButton, checkedPriority(editor));

        ((TextView) editor.findViewById(R.id.titleEditText)).setText("Gym, legs");
        ((TextView) editor.findViewById(R.id.contentEditText)).setText("squats");
        editor.findViewById(R.id.lowPriorityRadioButton).performClick();
        editor.findViewById(R.id.saveButton).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(editor.getString(R.string.schedule_saved_success), ShadowToast.getTextOfLatestToast());
        // Save finishes the activity and shows the toast at once, but the stored row changes
        // later, so the change is awaited.
        Await.until(() -> find(schedule.id).title.equals("Gym, legs"));

        Schedule saved = find(schedule.id);
        assertEquals("squats", saved.content);
        assertEquals("Low", saved.priority);
        assertTrue(saved.isActive);
        Await.until(() -> alarms().getScheduledAlarms().size() == 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        // Re-arming uses the stored lastNotifiedDateTime as the trigger time.
        assertEquals(schedule.lastNotifiedDateTime, alarm.triggerAtTime);
        assertTrue(shadowOf(alarm.operation).getSavedIntent().getBundleExtra("bundle").getBoolean("isPersistent"));
    }

    /** Nothing in the app asks for code 68, so the editor itself starts SelectPriorityActivity for it. */
    @Test
    public void takesThePriorityResultAndLeavesAStoppedScheduleUnarmed() {
        // A stopped schedule, timed one minute in the past; the test expects saving it to set no
        // alarm.
        Schedule schedule = stored("Read", "Once", System.currentTimeMillis() - 60_000L, false, noDays());
        EditScheduleActivity editor = edit(schedule);
        Intent ask = new Intent(editor, SelectPriorityActivity.class).putExtra("priority", schedule.priority);
        editor.startActivityForResult(ask, 68);
        // The picker is built from the intent the editor recorded as started, because Robolectric
        // records started activities instead of launching them.
        SelectPriorityActivity picker = Robolectric.buildActivity(SelectPriorityActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        ((NumberPicker) picker.findViewById(R.id.priorityNumberPicker)).setValue(1);
        picker.findViewById(R.id.setPriorityButton).performClick();
        // Hands the picker's result code and intent back to the editor as the answer to request
        // 68.
        shadowOf(editor).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals(R.id.mediumPriorityRadioButton, checkedPriority(editor));

        editor.findViewById(R.id.saveButton).performClick();
        Await.until(() -> find(schedule.id).priority.equals("Medium"));
        // Settles after the write, so an alarm set late would still fail the empty check.
        Await.settle();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }
}
