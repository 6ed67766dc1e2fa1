/*
 * Robolectric tests of setting a reminder for later. composeScheduled fills the compose screen,
 * follows the schedule icon into SelectScheduleActivity and picks a date, a time and a daily
 * repeat. It then hands that activity's result back to MainActivity by hand, since Robolectric
 * does not pass results between activities. The tests then press Remind Me and check the stored
 * schedule and its exact wakeup alarm, or, with the icon switched off again, that the note is
 * posted at once and nothing is stored. A third test drives SelectScheduleActivity on its own to
 * check when Set is enabled and that a time already past is refused.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.*;
import static com.alledor.remindme.ScheduleFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.alledor.remindme.ui.selectschedule.SelectScheduleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.data.model.Schedule;

/** Job 3: compose screen, schedule icon, SelectScheduleActivity and its repeat dialog, "Remind Me". */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReminderTest {

    @Before
    public void freshDb() {
        freshDatabase();
    }

    /** Types a title on the compose screen, picks High and, through the schedule icon, daily at 10:30 on that day. */
    private static MainActivity composeScheduled(Calendar day) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) main.findViewById(R.id.titleEditText)).setText("Dentist");
        main.findViewById(R.id.highPriorityRadioButton).performClick();
        main.findViewById(R.id.scheduleIconView).performClick();
        // The schedule icon must start SelectScheduleActivity for a result; the same intent then
        // builds that activity, so it receives whatever extras the compose screen put in.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectScheduleActivity.class.getName(), started.intent.getComponent().getClassName());

        SelectScheduleActivity select = Robolectric.buildActivity(SelectScheduleActivity.class, started.intent).setup().get();
        pickDate(select, day);
        pickTime(select, 10, 30);
        // Daily needs no day choice, so the repeat dialog's Set can be pressed right away; idle
        // lets the dialog's choice reach the activity.
        openRepeat(select, R.id.dailyRadioButton).findViewById(R.id.setButton).performClick();
        idle();
        select.findViewById(R.id.setScheduleButton).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // Delivers the chosen schedule to MainActivity as if SelectScheduleActivity had returned
        // it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle();
        return main;
    }

    @Test
    public void scheduledReminderIsStoredWithAnExactAlarm() {
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow keeps 10:30 in the future whenever the test runs, so Set is not refused as
        // past.
        tomorrow.add(Calendar.DATE, 1);
        MainActivity main = composeScheduled(tomorrow);
        main.findViewById(R.id.remindMeButton).performClick();
        // Waits for both the stored row and the armed alarm, since either may land later than the
        // click.
        Await.until(() -> all().size() == 1 && !alarms().getScheduledAlarms().isEmpty());
        Await.until(() -> main.getString(R.string.schedule_set_success).equals(ShadowToast.getTextOfLatestToast()));

        Schedule schedule = all().get(0);
        assertEquals("Dentist", schedule.title);
        assertEquals("High", schedule.priority);
        assertEquals("Daily", schedule.repeatType);
        assertTrue(schedule.isActive);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 30);
        // Both values are cut to whole minutes, because Calendar keeps the current seconds while
        // the picked time has none. For example, 10:30:47.120 and 10:30:00.000 both become the
        // same minute count.
        assertEquals(tomorrow.getTimeInMillis() / 60_000L, schedule.dateTime / 60_000L);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Checks the alarm fires at exactly the stored time, with no rounding or offset.
        assertEquals(schedule.dateTime, alarm.triggerAtTime);
    }

    @Test
    public void scheduleIconTurnedOffPostsNowAndStoresNoSchedule() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        MainActivity main = composeScheduled(tomorrow);
        // A second click on the icon switches scheduling off, so Remind Me posts the note at once.
        main.findViewById(R.id.scheduleIconView).performClick();
        main.findViewById(R.id.remindMeButton).performClick();
        Await.until(() -> posted().size() == 1
                && off(() -> app().getComponent().getNotificationHistoryDao().getAll()).size() == 1);
        // After the posted note and its history row appear, settling gives any late schedule
        // insert or alarm a chance to show before the emptiness checks.
        Await.settle();
        assertTrue(all().isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(main.getString(R.string.notification_pushed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWaitsForDateAndRepeatAndAPastMomentIsRefused() {
        SelectScheduleActivity select = Robolectric.buildActivity(SelectScheduleActivity.class).setup().get();
        Button set = select.findViewById(R.id.setScheduleButton);
        assertFalse(set.isEnabled());
        // today at the current minute: already past when "Set" is pressed
        pickTime(select, -1, 0);
        assertFalse(set.isEnabled());

        Dialog repeat = openRepeat(select, R.id.selectedDaysRadioButton);
        Button repeatSet = repeat.findViewById(R.id.setButton);
        // With Selected Days checked, the dialog's Set stays disabled until at least one day is
        // picked; Monday enables it.
        assertFalse(repeatSet.isEnabled());
        repeat.findViewById(R.id.mondayIconView).performClick();
        assertTrue(repeatSet.isEnabled());
        repeatSet.performClick();
        idle();
        assertEquals("Selected Days", ((TextView) select.findViewById(R.id.repeatEditText)).getText().toString());
        assertTrue(select.viewModel.getSelectedDays().mon.isEnabled);
        assertTrue(set.isEnabled());

        set.performClick();
        // The time is the minute the dialog preset to, now past, so Set is refused with a toast
        // and the activity stays open.
        assertEquals(select.getString(R.string.passed_scheduled_time), ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }
}
