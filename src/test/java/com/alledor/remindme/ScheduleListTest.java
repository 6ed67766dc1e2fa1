/*
 * Robolectric tests of the schedules tab in MainActivity. Schedules are put in the database first,
 * then the tab is opened and its RecyclerView rows are read as a user would see them. One test
 * checks row order, each row's texts and ad, and that a fired daily alarm moves the next time on
 * by a day. The other checks that the empty text gives way to the list once a schedule exists and
 * the activity is paused and resumed.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.*;
import static com.alledor.remindme.ScheduleFixtures.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;

import app.data.model.Schedule;

/** Job 8: the schedules tab (ScheduleListFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleListTest {

    @Before
    public void freshDb() {
        // The exact row counts below, such as two rows, hold only if no schedules are left over
        // from an earlier test.
        freshDatabase();
    }

    /** Starts MainActivity and switches to the schedules tab; returns its list. */
    static RecyclerView openSchedules(ActivityController<MainActivity> controller) {
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // exists before the tab is switched.
        MainActivity main = controller.setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_schedule);
        // Lets the tab switch and its fragment run, so scheduleRecyclerView exists before it is
        // looked up.
        idle();
        return main.findViewById(R.id.scheduleRecyclerView);
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out rows, so row is an on-screen position; the fixed 360x640dp
        // screen in @Config leaves room for both rows.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String time(long at) {
        // Must match the list's format exactly, minute precision in the default time zone: a time
        // at 14:05 on 2 March shows as "02-Mar-<year> 14:05".
        return new SimpleDateFormat("dd-MMM-yyyy HH:mm").format(at);
    }

    @Test
    public void listsSchedulesAndRefreshesOnTheAlarmBroadcast() {
        long at = System.currentTimeMillis() + 3_600_000L;
        Schedule daily = stored("Stretch", "Daily", at, true, noDays());
        // Due an hour in the past (at minus two hours) and stored inactive, so its row reads
        // "Completed". It is stored second, so it gets the larger counter value and shows first.
        stored("Call mum", "Once", at - 7_200_000L, false, noDays());
        RecyclerView list = openSchedules(Robolectric.buildActivity(MainActivity.class));
        Await.until(() -> list.getChildCount() == 2);
        assertAdOnScreen(list.getRootView().findViewById(R.id.scheduleAdView), list);

        // newest first
        assertEquals("Call mum", text(list, 0, R.id.notificationTitleTextView));
        assertEquals("Once", text(list, 0, R.id.repeatTypeTextView));
        assertEquals("Completed", text(list, 0, R.id.isActiveTextView));
        assertEquals("Stretch", text(list, 1, R.id.notificationTitleTextView));
        assertEquals("Daily", text(list, 1, R.id.repeatTypeTextView));
        assertEquals(time(at), text(list, 1, R.id.nextAlarmTextView));
        assertEquals("Active", text(list, 1, R.id.isActiveTextView));

        // Sends the alarm's own intent to the app, as a fired alarm would; the daily row's next
        // time should then move on 86,400,000 ms, exactly 24 hours.
        app().sendBroadcast(fired(daily, false));
        Await.until(() -> list.getChildCount() == 2
                && text(list, 1, R.id.nextAlarmTextView).equals(time(at + 86_400_000L)));
    }

    @Test
    public void emptyTextUntilAScheduleIsThereOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        RecyclerView list = openSchedules(controller);
        View empty = controller.get().findViewById(R.id.emptyScheduleList);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertAdOnScreen(controller.get().findViewById(R.id.scheduleAdView), list);

        stored("Stretch", "Daily", System.currentTimeMillis() + 3_600_000L, true, noDays());
        // The schedule is stored after the tab has shown its empty state, so only the pause and
        // resume make the list load it.
        controller.pause().resume();
        Await.until(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
