/*
 * Tests EditNotificationActivity against notifications stored through the DAO. openEditor stores
 * one notification, reads it back to get its row id, and passes it to the activity as the
 * "notification" extra. It then waits until the expected priority radio button is checked. The
 * field stored keeps that pre-edit copy, which saveAndAwait compares against after the test clicks
 * save. The tests then read the row again to see what was written.
 */
package com.alledor.remindme;

import static com.alledor.remindme.Await.app;
import static com.alledor.remindme.Await.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import com.alledor.remindme.ui.editnotification.EditNotificationActivity;

import app.data.model.Notification;
import app.notification.dao.NotificationDao;

/** Job 7: EditNotificationActivity loads a saved notification, keeps the edits and stores them on save. */
@RunWith(RobolectricTestRunner.class)
public class EditNotificationTest {

    @Before
    public void freshDatabase() {
        Await.freshDatabase();
    }

    private static NotificationDao dao() {
        return app().getComponent().getNotificationDao();
    }

    private Notification stored;

    /** Stores a notification and opens the editor on it, as the saved sheet's "edit" does. */
    private EditNotificationActivity openEditor(String priority, int button) throws Exception {
        off(() -> dao().insert(new Notification(0, "Buy milk", "two litres", priority, 10L, 20L, 0L, 1)));
        // Read back so the object passed to the editor carries the generated id that save and
        // findById use.
        stored = off(() -> dao().getAll().get(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNotificationActivity.class);
        intent.putExtra("notification", stored);
        EditNotificationActivity activity = Robolectric.buildActivity(EditNotificationActivity.class, intent).setup().get();
        RadioGroup group = activity.findViewById(R.id.priorityRadioGroup);
        // Waits on the checked button, which also shows that the stored priority reached the form.
        Await.until(() -> group.getCheckedRadioButtonId() == button);
        return activity;
    }

    private static String text(EditNotificationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void saveAndAwait(EditNotificationActivity activity) {
        activity.findViewById(R.id.saveButton).performClick();
        // Saving finishes the activity at once; the database write is awaited below.
        assertTrue(activity.isFinishing());
        // The wait ends when the row read back no longer equals the pre-edit copy, which relies on
        // Notification.equals comparing the edited fields.
        Await.until(() -> {
            try {
                return !stored.equals(off(() -> dao().findById(stored.id)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void loadsTheNotificationAndSaveStoresTheEdits() throws Exception {
        EditNotificationActivity activity = openEditor("Medium", R.id.mediumPriorityRadioButton);
        assertEquals("Buy milk", text(activity, R.id.titleEditText));
        assertEquals("two litres", text(activity, R.id.contentEditText));
        assertTrue(activity.findViewById(R.id.saveButton).isEnabled());

        ((TextView) activity.findViewById(R.id.titleEditText)).setText("Buy oat milk");
        ((TextView) activity.findViewById(R.id.contentEditText)).setText("one litre");
        saveAndAwait(activity);

        Notification saved = off(() -> dao().findById(stored.id));
        assertEquals("Buy oat milk", saved.title);
        assertEquals("one litre", saved.content);
        assertEquals("Medium", saved.priority);
        // The creation time must survive the edit, and a row count of one shows that save updated
        // the row rather than inserting another.
        assertEquals(stored.createdAt, saved.createdAt);
        assertEquals(1, (int) off(() -> dao().getAll().size()));
    }

    @Test
    public void priorityChangeRecoloursTheButtonsAndIsStoredAlone() throws Exception {
        EditNotificationActivity activity = openEditor("Low", R.id.lowPriorityRadioButton);
        // The checked priority button shows colorInverse text and the others show colorPrimary.
        int inverse = activity.getColor(R.color.colorInverse);
        int primary = activity.getColor(R.color.colorPrimary);
        assertEquals(inverse, ((RadioButton) activity.findViewById(R.id.lowPriorityRadioButton)).getCurrentTextColor());

        // Clicking High moves the inverse colour to that button. Title and content stay as loaded,
        // so only the priority differs on save.
        activity.findViewById(R.id.highPriorityRadioButton).performClick();
        assertEquals(inverse, ((RadioButton) activity.findViewById(R.id.highPriorityRadioButton)).getCurrentTextColor());
        assertEquals(primary, ((RadioButton) activity.findViewById(R.id.lowPriorityRadioButton)).getCurrentTextColor());
        assertEquals(primary, ((RadioButton) activity.findViewById(R.id.mediumPriorityRadioButton)).getCurrentTextColor());
        saveAndAwait(activity);

        Notification saved = off(() -> dao().findById(stored.id));
        assertEquals("High", saved.priority);
        assertEquals("Buy milk", saved.title);
        assertEquals("two litres", saved.content);
    }

    @Test
    public void saveIsDisabledWhileTheTitleIsEmpty() throws Exception {
        // An empty title disables save, and a single character enables it again.
        EditNotificationActivity activity = openEditor("High", R.id.highPriorityRadioButton);
        Button save = activity.findViewById(R.id.saveButton);
        TextView title = activity.findViewById(R.id.titleEditText);

        title.setText("");
        // Settles so the title change reaches the save button's state before that state is read.
        Await.settle();
        assertFalse(save.isEnabled());
        title.setText("B");
        Await.settle();
        assertTrue(save.isEnabled());
    }
}
