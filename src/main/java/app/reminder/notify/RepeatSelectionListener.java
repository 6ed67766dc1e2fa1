/*
 * Declares the one callback that hands over the chosen repeat type string and its SelectedDays.
 */
package app.reminder.notify;

import app.data.model.SelectedDays;

/**
 * Told by RepeatDialogFragment which repeat type and days were chosen; its host activity
 * implements it.
 */
public interface RepeatSelectionListener {
    void onRepeatSelected(String repeatType, SelectedDays selectedDays);
}
