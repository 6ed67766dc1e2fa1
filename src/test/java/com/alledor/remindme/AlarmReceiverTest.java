/*
 * Fires the alarms of stored schedules through a real broadcast and checks what the receiver
 * leaves behind: the next time saved in lastNotifiedDateTime, the active flag, the rearmed alarm
 * in the shadow AlarmManager, the posted notifications and the local refresh broadcast. Each test
 * starts from a fresh database. The @Before method counts com.alledor.updateui broadcasts so that
 * fire can wait until the receiver has finished. The tests cover the repeat rules, including month
 * ends, leap days, selected weekdays and a clock change, and schedules whose time is already past.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.*;
import static com.alledor.remindme.ScheduleFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alledor.remindme.utils.AlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBroadcastPendingResult;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.data.model.Schedule;
import app.data.model.SelectedDays;

/** Job 4: AlarmReceiver with the intent of the alarm AlarmScheduler set. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000; the clock-change checks show that next times
     * are not always this far apart.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Counts refresh broadcasts over the whole test; fire compares it with the value it read
     * before sending.
     */
    private final AtomicInteger refreshes = new AtomicInteger();

    @Before
    public void freshDatabaseAndRefreshListener() {
        freshDatabase();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.incrementAndGet();
            }
        }, new IntentFilter("com.alledor.updateui"));
    }

    /** Delivers the schedule's alarm as the system does and waits for the list refresh; returns the stored schedule. */
    private Schedule fire(Schedule schedule) {
        // Read before sending, so only a refresh that arrives after this alarm is sent ends the
        // wait.
        int before = refreshes.get();
        app().sendBroadcast(fired(schedule, false));
        Await.until(() -> refreshes.get() > before);
        // Read back from the database after the refresh, so the returned values are what the
        // receiver saved.
        return find(schedule.id);
    }

    private long nextOf(String repeat, Calendar at, SelectedDays days) {
        // The title and the repeat type are the same string here; the returned time is the next
        // time the receiver computed and saved.
        return fire(stored(repeat, repeat, at.getTimeInMillis(), true, days)).lastNotifiedDateTime;
    }

    private static List<Notification> posted() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dailyAlarmPostsMovesToTomorrowRearmsAndRefreshesTheList() {
        // One hour ahead, so the next time, a day later, is still in the future and the schedule
        // stays active.
        long at = System.currentTimeMillis() + 3_600_000L;
        Schedule next = fire(stored("Water the plants", "Daily", at, true, noDays()));

        assertTrue(next.isActive);
        assertEquals(at + DAY, next.lastNotifiedDateTime);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(at + DAY, alarm.triggerAtTime);
        Await.until(() -> posted().size() == 1);
        assertEquals("Water the plants", posted().get(0).extras.getString(Notification.EXTRA_TITLE));

        // the broadcast is held until the save, the next alarm and the refresh are done
        BroadcastReceiver receiver = shadowOf(app()).getRegisteredReceivers().stream()
                .map(w -> w.broadcastReceiver).filter(r -> r instanceof AlarmReceiver).findFirst().get();
        // wentAsync is true only if the receiver called goAsync; the wait below then needs that
        // held result to be finished.
        assertTrue(shadowOf(receiver).wentAsync());
        ShadowBroadcastPendingResult held = Shadow.extract(shadowOf(receiver).getOriginalPendingResult());
        Await.until(() -> held.getFuture().isDone());
    }

    @Test
    public void nextTimeFollowsEachRepeatType() {
        // A date in 2099 keeps every computed next time in the future, so each schedule stays
        // active.
        Calendar start = new GregorianCalendar(2099, Calendar.JUNE, 1, 9, 30);
        assertEquals(start.getTimeInMillis() + 7 * DAY, nextOf("Weekly", start, noDays()));
        // a month end clamps to the shorter month, a leap day to 28 February
        assertEquals(new GregorianCalendar(2099, Calendar.FEBRUARY, 28, 10, 0).getTimeInMillis(),
                nextOf("Monthly", new GregorianCalendar(2099, Calendar.JANUARY, 31, 10, 0), noDays()));
        assertEquals(new GregorianCalendar(2097, Calendar.FEBRUARY, 28, 7, 0).getTimeInMillis(),
                nextOf("Yearly", new GregorianCalendar(2096, Calendar.FEBRUARY, 29, 7, 0), noDays()));

        // Walks forward from 1 June 2099 to the first Friday. The expected times show that the
        // seven day flags run Monday first: flag six is Saturday, flag one Monday, flag seven
        // Sunday and flag five Friday.
        Calendar friday = (Calendar) start.clone();
        while (friday.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) friday.add(Calendar.DATE, 1);
        long fri = friday.getTimeInMillis();
        // later this week, wrapping to next week, from Saturday to Sunday, only today's weekday
        assertEquals(fri + DAY, nextOf("Selected Days", friday, days(true, false, false, false, false, true, false)));
        assertEquals(fri + 3 * DAY, nextOf("Selected Days", friday, days(true, false, false, false, false, false, false)));
        Calendar saturday = (Calendar) friday.clone();
        saturday.add(Calendar.DATE, 1);
        assertEquals(saturday.getTimeInMillis() + DAY,
                nextOf("Selected Days", saturday, days(false, false, false, false, false, false, true)));
        // With only Friday set, firing on a Friday gives the same weekday one week later, not the
        // same day.
        assertEquals(fri + 7 * DAY, nextOf("Selected Days", friday, days(false, false, false, false, true, false, false)));

        // across New York's spring clock change (Sunday 8 March 2099) the local time stays
        TimeZone zone = TimeZone.getDefault();
        // The default zone is shared by the whole JVM, so the finally block restores it even when
        // an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Calendar saturdayBefore = new GregorianCalendar(2099, Calendar.MARCH, 7, 9, 30);
            long sundayAfter = new GregorianCalendar(2099, Calendar.MARCH, 8, 9, 30).getTimeInMillis();
            // From 7 March 09:30 to 8 March 09:30 is 23 hours in this zone, one hour short of DAY,
            // so adding DAY would land at 10:30.
            assertEquals(sundayAfter, nextOf("Daily", saturdayBefore, noDays()));
            assertEquals(sundayAfter, nextOf("Selected Days", saturdayBefore, days(false, false, false, false, false, false, true)));
            // Weekly also keeps 09:30, which is six days and 23 hours later.
            assertEquals(new GregorianCalendar(2099, Calendar.MARCH, 14, 9, 30).getTimeInMillis(),
                    nextOf("Weekly", saturdayBefore, noDays()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void onceOrANextTimeAlreadyPastLeavesTheScheduleInactiveWithNoAlarm() {
        long now = System.currentTimeMillis();
        Schedule once = fire(stored("Once", "Once", now - 60_000L, true, noDays()));
        assertFalse(once.isActive);
        // A schedule due three days ago moves by one daily step to two days ago, still before now,
        // so it keeps that time, becomes inactive and gets no alarm.
        Schedule late = fire(stored("Late daily", "Daily", now - 3 * DAY, true, noDays()));
        assertFalse(late.isActive);
        assertEquals(now - 2 * DAY, late.lastNotifiedDateTime);

        // Gives a late alarm time to appear before the check that none was set.
        Await.settle();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // Both past schedules still post their notification.
        Await.until(() -> posted().size() == 2);
    }
}
