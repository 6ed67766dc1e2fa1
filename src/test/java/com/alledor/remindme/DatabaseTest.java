/*
 * Exercises the app's Room database through the DAOs on the application's component, with each
 * database call wrapped in off. freshDatabase runs before and after every test, so no rows or file
 * carry over between tests. The round-trip test covers inserts, updates, deletes and the completed
 * and pending queries of all three tables. The fallback test writes raw day texts with SQL and
 * reads them back through the schedule DAO. The migration test builds a version 2 file by hand and
 * checks what the opened database keeps.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import app.data.model.Day;
import app.data.model.Notification;
import app.data.model.NotificationHistory;
import app.data.model.Schedule;
import app.data.model.SelectedDays;
import app.di.AppComponent;
import com.alledor.remindme.data.local.AppDatabase;

/** Job 22: the app's database, opened by AppDatabaseFactory through the application's component. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Before
    @After
    public void freshDatabase() {
        Await.freshDatabase();
    }

    /**
     * Builds the seven days in Monday-to-Sunday order, as the fallback expectations show. Passing
     * fewer than seven values throws ArrayIndexOutOfBoundsException.
     */
    private static SelectedDays days(boolean... on) {
        return new SelectedDays(new Day(on[0]), new Day(on[1]), new Day(on[2]), new Day(on[3]),
                new Day(on[4]), new Day(on[5]), new Day(on[6]));
    }

    @Test
    public void threeTablesRoundTripThroughTheirDaos() {
        AppComponent component = app().getComponent();
        off(() -> {
            // The row id returned by insert is used for the lookups that follow and for the
            // update, which addresses the row by that id.
            int n = (int) component.getNotificationDao().insert(new Notification(0, "n", "c", "Low", 1, 2, 3));
            assertEquals("n", component.getNotificationDao().findById(n).title);
            component.getNotificationDao().update(new Notification(n, "n2", "c", "Low", 1, 2, 3));
            assertEquals("n2", component.getNotificationDao().getAll().get(0).title);
            component.getNotificationDao().delete(component.getNotificationDao().findById(n));
            assertNull(component.getNotificationDao().findById(n));

            SelectedDays monWed = days(true, false, true, false, false, false, false);
            Schedule schedule = new Schedule(0, "s", "c", "High", true, 10, 10, "Selected Days", monWed, 1, 1);
            // The generated id is copied into the object before the comparison, so equals can
            // match it against the row read back, days included.
            schedule.id = (int) component.getScheduleDao().insert(schedule);
            assertEquals(schedule, component.getScheduleDao().findById(schedule.id));
            // Exactly one row matches getByCompleted(true); the only schedule stored was created
            // with its fifth argument true.
            assertEquals(1, component.getScheduleDao().getByCompleted(true).size());

            int h = (int) component.getNotificationHistoryDao().insert(new NotificationHistory(0, "h", "c", "Medium", 1, 2, 3, false));
            assertEquals(h, component.getNotificationHistoryDao().getPending().get(0).id);
            // Updating the same id with the last argument true moves the row out of getPending,
            // while findById still returns it.
            component.getNotificationHistoryDao().update(new NotificationHistory(h, "h", "c", "Medium", 1, 2, 3, true));
            assertTrue(component.getNotificationHistoryDao().getPending().isEmpty());
            assertTrue(component.getNotificationHistoryDao().findById(h).completed);
            return null;
        });
        // Confirms the data went to a file named remind_me_db in the app's database directory.
        assertTrue(app().getDatabasePath("remind_me_db").exists());
    }

    /** Stored day texts that Gson cannot fill: the map-shaped form by position, else all days off. */
    @Test
    public void selectedDaysFallbacks() {
        AppComponent component = app().getComponent();
        // The row is inserted through the DAO first, so storedAs has a row id to overwrite.
        int id = off(() -> (int) component.getScheduleDao().insert(new Schedule(0, "s", "c", "Low", true, 10, 10,
                "Selected Days", days(false, false, false, false, false, false, false), 1, 1)));
        // Map-shaped text in which friday has no isSelected and so reads as off, leaving Tuesday
        // and Sunday on.
        String mapShaped = "{\"monday\":{\"isSelected\":false},\"tuesday\":{\"isSelected\":true},"
                + "\"wednesday\":{\"isSelected\":false},\"thursday\":{\"isSelected\":false},"
                + "\"friday\":{},\"saturday\":{\"isSelected\":false},\"sunday\":{\"isSelected\":true}}";
        assertEquals(days(false, true, false, false, false, false, true), storedAs(id, mapShaped));
        // Only six days are given, with Sunday absent, so the whole value falls back to every day
        // off instead of keeping the six.
        String sixDays = "{\"monday\":{\"isSelected\":true},\"tuesday\":{\"isSelected\":true},"
                + "\"wednesday\":{\"isSelected\":true},\"thursday\":{\"isSelected\":true},"
                + "\"friday\":{\"isSelected\":true},\"saturday\":{\"isSelected\":true}}";
        assertEquals(days(false, false, false, false, false, false, false), storedAs(id, sixDays));
    }

    private static SelectedDays storedAs(int id, String text) {
        return off(() -> {
            // Writes the text straight into the selected_days column with SQL, so only the reading
            // path decides what findById returns.
            AppDatabase.INSTANCE.getOpenHelper().getWritableDatabase()
                    .execSQL("UPDATE schedules SET selected_days = ? WHERE id = ?", new Object[] {text, id});
            return app().getComponent().getScheduleDao().findById(id).selectedDays;
        });
    }

    /** A version-2 file (history without `completed`) opens migrated: rows kept, old entries completed. */
    @Test
    public void versionTwoFileMigratesToThree() {
        File file = app().getDatabasePath("remind_me_db");
        // The database directory may not exist before the app has opened any database, so it is
        // created first.
        file.getParentFile().mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The tables as version 2 had them; notification_histories has no completed column.
        v2.execSQL("CREATE TABLE `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE `schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `dateTime` INTEGER NOT NULL, `lastNotifiedDateTime` INTEGER NOT NULL, `repeat_type` TEXT NOT NULL, `selected_days` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        v2.execSQL("CREATE TABLE `notification_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL)");
        // Room's bookkeeping table; the upgrade replaces the old hash with version 3's.
        v2.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v2.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {"version-2"});
        v2.execSQL("INSERT INTO notifications (title,content,priority,created_at,updated_at,notify_at) VALUES (?,?,?,1,2,3)",
                new Object[] {"kept", "c", "Low"});
        v2.execSQL("INSERT INTO notification_histories (title,content,priority,created_at,updated_at,notify_at) VALUES (?,?,?,1,2,3)",
                new Object[] {"old", "c", "High"});
        // Stamps the file as version 2 and closes it before the app opens it, so opening it
        // through the component runs the upgrade to 3.
        v2.setVersion(2);
        v2.close();

        AppComponent component = app().getComponent();
        // The first DAO read opens the file and migrates it. The old row comes back marked
        // completed, so getPending is empty.
        List<NotificationHistory> history = off(() -> component.getNotificationHistoryDao().getAll());
        assertEquals(1, history.size());
        assertEquals("old", history.get(0).title);
        assertTrue(history.get(0).completed);
        assertTrue(off(() -> component.getNotificationHistoryDao().getPending()).isEmpty());
        assertEquals("kept", off(() -> component.getNotificationDao().getAll()).get(0).title);
    }
}
