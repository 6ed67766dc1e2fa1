/*
 * Robolectric tests of SelectPriorityActivity. Each test opens the activity with an optional
 * "priority" extra, reads or moves its NumberPicker, presses Set and checks the "priority" extra
 * of the result. Together they show the order High, Medium, Low at indices 0 to 2, with index 0 as
 * the fallback.
 */
package com.alledor.remindme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;

import com.alledor.remindme.ui.selectpriority.SelectPriorityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: SelectPriorityActivity. */
@RunWith(RobolectricTestRunner.class)
public class SelectPriorityTest {

    private static SelectPriorityActivity open(String priority) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPriorityActivity.class);
        // A null priority leaves the extra out entirely, to test a missing one rather than an
        // empty string.
        if (priority != null) intent.putExtra("priority", priority);
        return Robolectric.buildActivity(SelectPriorityActivity.class, intent).setup().get();
    }

    @Test
    public void preselectsTheGivenPriorityAndReturnsTheChosenOne() {
        SelectPriorityActivity activity = open("Medium");
        NumberPicker picker = activity.findViewById(R.id.priorityNumberPicker);
        // Medium sits at index 1; setValue(2) below then selects Low.
        assertEquals(1, picker.getValue());
        assertEquals("Medium", picker.getDisplayedValues()[picker.getValue()]);

        picker.setValue(2);
        activity.findViewById(R.id.setPriorityButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Low", shadowOf(activity).getResultIntent().getStringExtra("priority"));
    }

    @Test
    public void anUnknownOrMissingPriorityStartsOnTheFirst() {
        // Both an unknown name and a missing extra leave the picker on index 0, so Set returns
        // "High".
        activityReturns(open("Urgent"), "High");
        activityReturns(open(null), "High");
    }

    private static void activityReturns(SelectPriorityActivity activity, String priority) {
        activity.findViewById(R.id.setPriorityButton).performClick();
        assertEquals(priority, shadowOf(activity).getResultIntent().getStringExtra("priority"));
    }
}
