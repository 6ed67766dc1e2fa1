/*
 * Lets tests keep in step with background work by idling the main looper repeatedly, either until
 * a condition holds or for a fixed span. Database calls go to one background thread, and the
 * static database instance is reset between tests. The remaining helpers read state from the
 * Robolectric application and its views.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alledor.remindme.data.local.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The app does its database work in coroutines on Dispatchers.IO; tests wait for its results here,
 * and read what it stored through its own component off the main thread, as Room requires.
 */
public final class Await {
    /**
     * A single thread, so submitted DAO calls run one at a time, in the order they were submitted.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private Await() {
    }

    static RemindMeApplication app() {
        return (RemindMeApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs a DAO call off the main thread. */
    static <T> T off(Callable<T> call) {
        try {
            // get blocks the test until the call finishes; a failure arrives wrapped in
            // ExecutionException and is rethrown as AssertionError so that it fails the test.
            return IO.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return org.robolectric.Shadows.shadowOf(manager).getAllNotifications();
    }

    /**
     * AppDatabase keeps its instance in a static field, which outlives Robolectric's per-test
     * application: dropped before each test so that each one starts on its own, empty database.
     */
    static void freshDatabase() {
        AppDatabase old = AppDatabase.INSTANCE;
        AppDatabase.INSTANCE = null;
        // A null field means no database was opened yet, and nothing is closed.
        if (old != null) old.close();
    }

    /** The ad placeholder shows wholly inside the screen's frame and clear of the list's last row. */
    static void assertAdOnScreen(View ad, RecyclerView list) {
        Rect shown = new Rect();
        assertEquals(View.VISIBLE, ad.getVisibility());
        // getGlobalVisibleRect is false when no part of the view is visible, and a visible height
        // smaller than the view's height means it is clipped at the top or bottom.
        assertTrue("ad not wholly on screen", ad.getGlobalVisibleRect(shown) && shown.height() == ad.getHeight());
        Rect row = new Rect();
        // Only the last child the RecyclerView has laid out is checked, and only when part of it
        // is visible; an empty list skips the overlap check.
        if (list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1).getGlobalVisibleRect(row)) {
            assertFalse("ad covers the last row", Rect.intersects(shown, row));
        }
    }

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idles before checking, so a condition already met after pending main-thread work
            // returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition met on the last poll
            // still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 5 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Gives background work time to finish, for checks that something did not happen. */
    public static void settle() {
        // About 300 ms of polling every 10 ms, roughly 30 idles; there is no condition, so callers
        // make their checks afterwards.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
