/*
 * Robolectric tests of the quick-settings tile service. Each test sets the clipboard, builds and
 * creates the service and calls onClick directly, then reads the shadow notification manager.
 * Clipboard text longer than 20 characters posts an ongoing note on the high-importance channel,
 * cut to 20 plus "..." in the title and whole as big text. An unset or empty clipboard posts
 * nothing.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.alledor.remindme.utils.NotificationTileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Job 18: the quick-settings tile posts the clipboard's text. */
@RunWith(RobolectricTestRunner.class)
public class TileServiceTest {

    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static void copy(String text) {
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    private static void clickTile() {
        // onClick is called on the created service directly; no tile or quick-settings panel is
        // involved.
        Robolectric.buildService(NotificationTileService.class).create().get().onClick();
    }

    @Test
    public void aClickPostsTheClipboardText() {
        copy("Pick up the parcel at the post office");
        clickTile();
        Await.until(() -> notifications().size() == 1);
        Notification posted = notifications().getAllNotifications().get(0);
        // "Pick up the parcel a" is the first 20 of 37 characters, and "..." marks the cut.
        assertEquals("Pick up the parcel a...", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Pick up the parcel at the post office", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("HIGH_IMPORTANCE_REMINDER", posted.getChannelId());
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void anEmptyClipboardPostsNothing() {
        // The first click comes before any clip is set; the second comes after an empty clip.
        // Neither may post.
        clickTile();
        copy("");
        clickTile();
        Await.settle();
        assertEquals(0, notifications().size());
    }
}
