/*
 * Checks when the compose screen runs the review prompt. It sends the
 * "com.example.updatehistoryui" local broadcast with an nhId extra, then reads two counters from
 * the "settings" preferences. broadcast packs them as "count,lastId", so each step is a single
 * assertEquals.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Job 21: the history broadcast reaches the compose screen, which runs the review flow. */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {

    @Before
    @After
    public void freshDatabase() {
        Await.freshDatabase();
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Sends the history broadcast and returns "noOfTimesRateDialog,lastPromptInsertedId" after it. */
    private static String broadcast(int nhId) {
        // nhId is the history id the prompt gating compares against the last prompt's id.
        Intent intent = new Intent("com.example.updatehistoryui");
        intent.putExtra("nhId", nhId);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        Await.settle();
        // The defaults of 0 prompts and last id 1 are what a fresh install reads, matching the
        // gating rule's starting point.
        return settings().getInt("noOfTimesRateDialog", 0) + "," + settings().getInt("lastPromptInsertedId", 1);
    }

    @Test
    public void historyBroadcastRunsReviewAndRecordsIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Await.settle();
        assertEquals("1,11", broadcast(11));

        // stopped, the compose screen no longer listens
        controller.pause().stop();
        // While paused and stopped, broadcasting 21 leaves "1,11" unchanged. After resume, the
        // same 21 is 10 past 11 and is accepted, giving "2,21".
        assertEquals("1,11", broadcast(21));
        controller.start().resume();
        assertEquals("2,21", broadcast(21));
    }

    /** At least 10 past the last prompt's id (1 at first), and at most 3 prompts in all. */
    @Test
    public void promptGating() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Await.settle();
        // Worked trace: 10 is only 9 past 1, so it is refused; 11 is 10 past and accepted; 20 is 9
        // past 11 and refused; 30 and 45 are accepted, bringing the count to 3; 100 is refused
        // because the cap of 3 has been reached.
        assertEquals("0,1", broadcast(10));
        assertEquals("1,11", broadcast(11));
        assertEquals("1,11", broadcast(20));
        assertEquals("2,30", broadcast(30));
        assertEquals("3,45", broadcast(45));
        assertEquals("3,45", broadcast(100));
    }
}
