/*
 * Static helpers the Robolectric tests share. They read and write stored schedules through the DAO
 * that the app's component exposes, and they arm alarms and take them back through the shadow
 * alarm manager. They also answer SelectScheduleActivity's date, time and repeat controls. Each
 * dialog helper clicks a field, takes the dialog it opened and answers it, then runs the main
 * looper so the activity has handled the answer before the test reads it. stored must run before
 * fired: fired finds the alarm by the schedule's row id, which only stored fills in.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import com.alledor.remindme.ui.selectschedule.SelectScheduleActivity;

import java.util.Calendar;
import java.util.List;

import app.data.model.Day;
import app.data.model.Schedule;
import app.data.model.SelectedDays;
import app.notification.dao.ReminderDao;
import app.schedule.repeat.RepeatDialogFragment;

/** Stored schedules and the alarm manager through the app's own component; SelectScheduleActivity's dialogs. */
final class ScheduleFixtures {
    /**
     * Only ever rises, by one per stored call, so a schedule stored later always gets a larger
     * value. The first call passes 1,000,001 for both of the last two constructor arguments
     * (++created runs before the second read), and the next call passes 1,000,002.
     * ScheduleListTest's newest-first order rests on this.
     */
    private static long created = 1_000_000L;

    private ScheduleFixtures() {
    }

    static ReminderDao dao() {
        return app().getComponent().getScheduleDao();
    }

    static Schedule find(int id) {
        return off(() -> dao().findById(id));
    }

    static List<Schedule> all() {
        return off(() -> dao().getAll());
    }

    /** Days in the model's order: Monday first, Sunday last. */
    static SelectedDays days(boolean mon, boolean tue, boolean wed, boolean thu, boolean fri, boolean sat, boolean sun) {
        return new SelectedDays(new Day(mon), new Day(tue), new Day(wed), new Day(thu), new Day(fri), new Day(sat), new Day(sun));
    }

    static SelectedDays noDays() {
        return days(false, false, false, false, false, false, false);
    }

    /** Stores a schedule due at {@code at} and returns it with its row id. */
    static Schedule stored(String title, String repeat, long at, boolean active, SelectedDays days) {
        // Built with id 0 and fixed "High" priority and "<title> text" body; at goes into both
        // time arguments.
        Schedule schedule = new Schedule(0, title, title + " text", "High", active, at, at, repeat, days, ++created, created);
        // The insert's returned Long is unboxed, then narrowed into the int id field, so later
        // lookups and fired can match this schedule by id.
        schedule.id = (int) (long) off(() -> dao().insert(schedule));
        return schedule;
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** Arms the schedule with the app's AlarmScheduler and takes its alarm off as it fires: its intent. */
    static Intent fired(Schedule schedule, boolean persistent) {
        // Arms the alarm first, so the scan below can find it among the shadow's scheduled alarms.
        app().getComponent().getAlarmScheduler().scheduleAlarm(schedule, persistent);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Matches on the scheduleId inside the saved intent's "bundle" extra, so other
            // schedules' alarms are passed over.
            if (intent.getBundleExtra("bundle").getInt("scheduleId") == schedule.id) {
                ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
                return intent;
            }
        }
        // Reached when no armed alarm carries this schedule's id, for example when the schedule
        // was never stored and its id is still 0.
        throw new AssertionError("no alarm for " + schedule);
    }

    static void idle() {
        // Runs every task queued on the main looper, such as dialog callbacks and fragment
        // transactions, before the caller reads the UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the time dialog with hour:minute, or with its preset (now) for a negative hour. */
    static void pickTime(Activity select, int hour, int minute) {
        select.findViewById(R.id.timeEditText).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // A negative hour leaves the dialog's preset time, which ScheduleReminderTest uses to pick
        // the current minute.
        if (hour >= 0) time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the repeat dialog, checks the repeat button and returns the dialog (not yet set). */
    static Dialog openRepeat(SelectScheduleActivity select, int radioId) {
        select.findViewById(R.id.repeatEditText).performClick();
        // Without this idle the dialog fragment's transaction has not run yet, so
        // findFragmentByTag("repeat_dialog") would give null.
        idle();
        RepeatDialogFragment fragment = (RepeatDialogFragment) select.getSupportFragmentManager().findFragmentByTag("repeat_dialog");
        Dialog dialog = fragment.getDialog();
        dialog.findViewById(radioId).performClick();
        return dialog;
    }

    static void pickDate(Activity select, Calendar day) {
        select.findViewById(R.id.dateEditText).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it passes through unchanged; for
        // 3 March it passes 2.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
