/*
 * Robolectric tests of the activity that handles the text selection menu's process-text intent.
 * The activity is only created, finishes at once, and the tests read what it posted from the
 * shadow notification manager. Text longer than 20 characters is cut to 20 plus "..." in the title
 * and shown whole as big text. Text of 20 characters or fewer stays whole in the title with no big
 * text, and no text posts nothing.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.alledor.remindme.ui.customtextselection.CustomTextSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Job 17: "Remind Me" in the text selection menu. */
@RunWith(RobolectricTestRunner.class)
public class TextSelectionTest {

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static CustomTextSelectionActivity select(CharSequence text) {
        // ACTION_PROCESS_TEXT with text/plain is the intent the selection menu sends, carrying the
        // selected text in EXTRA_PROCESS_TEXT.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        if (text != null) intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text);
        // Only create() runs, because the activity finishes there, as the isFinishing checks show.
        return Robolectric.buildActivity(CustomTextSelectionActivity.class, intent).create().get();
    }

    @Test
    public void selectedTextIsPostedAsAnOngoingHighReminder() {
        String text = "Call the dentist about Friday";
        assertTrue(select(text).isFinishing());
        Await.until(() -> notifications().size() == 1);
        Notification posted = notifications().getAllNotifications().get(0);
        // The text is 29 characters; its first 20, "Call the dentist abo", plus "..." form the
        // title.
        assertEquals("Call the dentist abo...", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("HIGH_IMPORTANCE_REMINDER", posted.getChannelId());
        // Checks the channel itself was created with high importance, not just named so.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getNotificationChannel(posted.getChannelId()).getImportance());
        // FLAG_ONGOING_EVENT makes the note ongoing, so it cannot be swiped away.
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void twentyCharactersStayWholeAndNoTextPostsNothing() {
        assertTrue(select(null).isFinishing());
        // Waits out any late work so that zero notifications means none were posted, not just none
        // yet.
        Await.settle();
        assertEquals(0, notifications().size());

        // Exactly 20 characters, the longest text that is kept whole.
        select("Water the plants now");
        Await.until(() -> notifications().size() == 1);
        Notification posted = notifications().getAllNotifications().get(0);
        assertEquals("Water the plants now", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
    }
}
