/*
 * Holds the state of a repeat choice as observable values: a selected date, a date text, seven
 * weekday flags, and canSubmit derived from the first two. canSubmit is fed by both selectedDate
 * and dateText through l. Each feed recomputes it as true only when a date is set and the text is
 * non-empty. setSelectedDate writes the date, and getSelectedDays falls back to seven cleared
 * days.
 */
package app.schedule.repeat;

import androidx.lifecycle.LiveData;

import e.n.n;
import e.n.p;
import e.n.u;

import app.data.model.Day;
import app.data.model.SelectedDays;

import i.u.b.j;

import java.util.Calendar;

public final class RepeatViewModel extends u {

    public final p<Calendar> selectedDateMutable = new p<>();
    public final LiveData<Calendar> selectedDate = selectedDateMutable;
    public final p<String> dateTextMutable = new p<>();
    public final LiveData<String> dateText = dateTextMutable;
    public final n<Boolean> canSubmit = new n<>();
    public final p<SelectedDays> selectedDaysMutable;
    public final LiveData<SelectedDays> selectedDays;

    /**
     * Recomputes canSubmit after a date change, reading the current text; a null text counts as
     * empty. Example: a date with null text gives false, and a date with non-empty text gives
     * true.
     */
    private void updateCanSubmitOnDate(Calendar date) {
        Boolean hasDate = date != null;

        Boolean hasDateText;
        String title = dateText.getValue();
        if (title == null)
            hasDateText = null;
        else
            hasDateText = title.length() > 0;

        if (hasDateText == null)
            hasDateText = false;

        canSubmit.j(hasDate && hasDateText);
    }

    /**
     * Same rule as above for a text change, reading the current date instead.
     */
    private void updateCanSubmitOnText(String text) {
        Boolean hasDateText;
        if (text == null)
            hasDateText = null;
        else
            hasDateText = text.length() > 0;
        Boolean hasDate;
        hasDate = selectedDate.getValue() != null;
        canSubmit.j((hasDateText != null ? hasDateText : false) && hasDate);
    }

    public RepeatViewModel() {
        selectedDaysMutable = new p<>();
        // Starts with all seven days cleared, so selectedDays holds a value from construction.
        selectedDaysMutable.k(new SelectedDays(new Day(false), new Day(false), new Day(false), new Day(false), new Day(false), new Day(false), new Day(false)));
        selectedDays = selectedDaysMutable;

        canSubmit.l(selectedDate, (Calendar date) -> {
            updateCanSubmitOnDate(date);
        });
        canSubmit.l(dateText, (String text) -> {
            updateCanSubmitOnText(text);
        });
    }

    public final void setSelectedDate(Calendar dateTime) {
        j.e(dateTime, "dateTime");
        selectedDateMutable.k(dateTime);
    }

    public final Calendar getSelectedDate() {
        return selectedDate.getValue();
    }

    /**
     * Returns a fresh all-false set when the value is null, so callers never get null.
     */
    public final SelectedDays getSelectedDays() {
        SelectedDays selectedDays = this.selectedDays.getValue();
        if (selectedDays == null)
            selectedDays = new SelectedDays(new Day(false),
                    new Day(false), new Day(false),
                    new Day(false), new Day(false),
                    new Day(false), new Day(false));
        return selectedDays;
    }
}
