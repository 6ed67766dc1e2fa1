/*
 * A dialog for choosing how a reminder repeats: once, daily, weekly, monthly, yearly or on
 * selected weekdays. W requires the host context to implement RepeatSelectionListener. t0 wires
 * the buttons, the radio group and seven weekday SwitchIconViews, then preselects the repeat type
 * and days from the arguments. While selected days is checked, Set stays enabled only if
 * updateSetButtonState finds a day flagged. onClick reports the checked button's text and the day
 * flags to the listener, then calls O0(false, false); Cancel reaches that call too.
 */
package app.schedule.repeat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.zagum.switchicon.SwitchIconView;

import app.data.model.Day;
import app.data.model.SelectedDays;
import app.reminder.notify.RepeatSelectionListener;
import app.ui.ViewIds;

import i.u.b.j;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RepeatDialogFragment extends e.k.d.l implements View.OnClickListener {

    public RepeatSelectionListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public RepeatDialogFragment() {}

    @Override
    public void W(Context context) {
        j.e(context, "context");
        super.W(context);
        // A context that does not implement RepeatSelectionListener makes W throw
        // ClassCastException, so listener is non-null once W returns.
        listener = context instanceof RepeatSelectionListener ? (RepeatSelectionListener) context : null;
        if (listener == null) {
            throw new ClassCastException(context + " must implement OnArticleSelectedListener");
        }
    }

    @Override
    public void Z(Bundle savedInstance) {
        super.Z(savedInstance);
    }

    @Override
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(com.alledor.remindme.R.layout.fragment_repeat_dialog, container, false);
    }

    /**
     * Looks in T only on a cache miss. It returns null without caching when T is null or lacks the
     * id, so a later call tries again.
     */
    public View findCachedView(int resId) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(resId);
        if (view == null) {
            View vResult = this.T;
            view = vResult != null ? vResult.findViewById(resId) : null;
            if (view != null)
                map.put(resId, view);
        }
        return view;
    }

    @Override
    public void t0(View view, Bundle savedInstanceState) {
        j.e(view, "view");

        ((Button) findCachedView(ViewIds.cancelButton)).setOnClickListener(this);
        ((Button) findCachedView(ViewIds.setButton)).setOnClickListener(this);

        // Tapping a weekday icon calls f(true) on that day's icon, then rechecks whether Set may
        // be enabled. This listener is attached only while selected days is checked.
        View.OnClickListener onTapSelectedDaysView = selectedDayView -> {
            switch (selectedDayView.getId()) {
                case com.alledor.remindme.R.id.mondayIconView:
                    ((SwitchIconView) findCachedView(ViewIds.mondayIconView)).f(true);
                    break;
                case com.alledor.remindme.R.id.tuesdayIconView:
                    ((SwitchIconView) findCachedView(ViewIds.tuesdayIconView)).f(true);
                    break;
                case com.alledor.remindme.R.id.wednesdayIconView:
                    ((SwitchIconView) findCachedView(ViewIds.wednesdayIconView)).f(true);
                    break;
                case com.alledor.remindme.R.id.thursdayIconView:
                    ((SwitchIconView) findCachedView(ViewIds.thursdayIconView)).f(true);
                    break;
                case com.alledor.remindme.R.id.fridayIconView:
                    ((SwitchIconView) findCachedView(ViewIds.fridayIconView)).f(true);
                    break;
                case com.alledor.remindme.R.id.saturdayIconView:
                    ((SwitchIconView) findCachedView(ViewIds.saturdayIconView)).f(true);
                    break;
                case com.alledor.remindme.R.id.sundayIconView:
                    ((SwitchIconView) findCachedView(ViewIds.sundayIconView)).f(true);
                    break;
            }

            updateSetButtonState();
        };

        ((RadioGroup) findCachedView(ViewIds.radioGroup)).setOnCheckedChangeListener((rg, checkedId) -> {
            // Checking selected days shows the weekday row and attaches the tap listener. Set is
            // then enabled only if a day is already flagged. Any other choice hides the row,
            // detaches the listeners and always enables Set.
            if (checkedId == com.alledor.remindme.R.id.selectedDaysRadioButton) {
                ((LinearLayout) findCachedView(ViewIds.selectedDaysLayout)).setVisibility(View.VISIBLE);
                ((SwitchIconView) findCachedView(ViewIds.mondayIconView)).setOnClickListener(onTapSelectedDaysView);
                ((SwitchIconView) findCachedView(ViewIds.tuesdayIconView)).setOnClickListener(onTapSelectedDaysView);
                ((SwitchIconView) findCachedView(ViewIds.wednesdayIconView)).setOnClickListener(onTapSelectedDaysView);
                ((SwitchIconView) findCachedView(ViewIds.thursdayIconView)).setOnClickListener(onTapSelectedDaysView);
                ((SwitchIconView) findCachedView(ViewIds.fridayIconView)).setOnClickListener(onTapSelectedDaysView);
                ((SwitchIconView) findCachedView(ViewIds.saturdayIconView)).setOnClickListener(onTapSelectedDaysView);
                ((SwitchIconView) findCachedView(ViewIds.sundayIconView)).setOnClickListener(onTapSelectedDaysView);

                updateSetButtonState();
            } else {
                ((LinearLayout) findCachedView(ViewIds.selectedDaysLayout)).setVisibility(View.GONE);
                ((SwitchIconView) findCachedView(ViewIds.mondayIconView)).setOnClickListener(null);
                ((SwitchIconView) findCachedView(ViewIds.tuesdayIconView)).setOnClickListener(null);
                ((SwitchIconView) findCachedView(ViewIds.wednesdayIconView)).setOnClickListener(null);
                ((SwitchIconView) findCachedView(ViewIds.thursdayIconView)).setOnClickListener(null);
                ((SwitchIconView) findCachedView(ViewIds.fridayIconView)).setOnClickListener(null);
                ((SwitchIconView) findCachedView(ViewIds.saturdayIconView)).setOnClickListener(null);
                ((SwitchIconView) findCachedView(ViewIds.sundayIconView)).setOnClickListener(null);

                ((Button) findCachedView(ViewIds.setButton)).setEnabled(true);
            }
        });

        // With no arguments, Once is checked.
        Bundle arguments = this.t_2;

        if (arguments == null) {
            ((RadioGroup) findCachedView(ViewIds.radioGroup)).check(com.alledor.remindme.R.id.onceRadioButton);
            return;
        }
        // A missing key falls back to Once. Matching uses the exact string, so a value such as
        // lower-case daily hits the default branch and leaves no button checked.
        String repeatType = arguments.getString("repeatType", "Once");
        if (repeatType == null)
            return;

        switch (repeatType) {
            case "Once":
                ((RadioGroup) findCachedView(ViewIds.radioGroup)).check(com.alledor.remindme.R.id.onceRadioButton);
                break;
            case "Daily":
                ((RadioGroup) findCachedView(ViewIds.radioGroup)).check(com.alledor.remindme.R.id.dailyRadioButton);
                break;
            case "Weekly":
                ((RadioGroup) findCachedView(ViewIds.radioGroup)).check(com.alledor.remindme.R.id.weeklyRadioButton);
                break;
            case "Monthly":
                ((RadioGroup) findCachedView(ViewIds.radioGroup)).check(com.alledor.remindme.R.id.monthlyRadioButton);
                break;
            case "Yearly":
                ((RadioGroup) findCachedView(ViewIds.radioGroup)).check(com.alledor.remindme.R.id.yearlyRadioButton);
                break;
            // check() fires the radio group listener above first, which attaches the day
            // listeners. The stored day flags are applied after that, and the Set state is
            // recomputed from them. Example: only Friday stored enables Set; seven false days
            // leave it disabled.
            case "Selected Days":
                ((RadioGroup) findCachedView(ViewIds.radioGroup)).check(com.alledor.remindme.R.id.selectedDaysRadioButton);
                // Without this parcel the icons keep their layout state, and Set follows whatever
                // those icons show.
                SelectedDays selectedDays = (SelectedDays) arguments.getParcelable("selectedDays");
                if (selectedDays != null) {
                    // flag 2: the animation argument takes its default value
                    SwitchIconView.e((SwitchIconView) findCachedView(ViewIds.mondayIconView), selectedDays.mon.isEnabled, false, 2);
                    SwitchIconView.e((SwitchIconView) findCachedView(ViewIds.tuesdayIconView), selectedDays.tue.isEnabled, false, 2);
                    SwitchIconView.e((SwitchIconView) findCachedView(ViewIds.wednesdayIconView), selectedDays.wed.isEnabled, false, 2);
                    SwitchIconView.e((SwitchIconView) findCachedView(ViewIds.thursdayIconView), selectedDays.thu.isEnabled, false, 2);
                    SwitchIconView.e((SwitchIconView) findCachedView(ViewIds.fridayIconView), selectedDays.fri.isEnabled, false, 2);
                    SwitchIconView.e((SwitchIconView) findCachedView(ViewIds.saturdayIconView), selectedDays.sat.isEnabled, false, 2);
                    SwitchIconView.e((SwitchIconView) findCachedView(ViewIds.sundayIconView), selectedDays.sun.isEnabled, false, 2);
                }

                updateSetButtonState();
                break;
            default:
                break;
        }
    }

    /**
     * Example: only Wednesday with G true gives true; no icon with G true gives false, so a
     * selected-days repeat with no days cannot be set.
     */
    public final void updateSetButtonState() {
        ((Button) findCachedView(ViewIds.setButton)).setEnabled(((SwitchIconView) findCachedView(ViewIds.sundayIconView)).G
                || ((SwitchIconView) findCachedView(ViewIds.mondayIconView)).G
                || ((SwitchIconView) findCachedView(ViewIds.tuesdayIconView)).G
                || ((SwitchIconView) findCachedView(ViewIds.wednesdayIconView)).G
                || ((SwitchIconView) findCachedView(ViewIds.thursdayIconView)).G
                || ((SwitchIconView) findCachedView(ViewIds.fridayIconView)).G
                || ((SwitchIconView) findCachedView(ViewIds.saturdayIconView)).G);
    }

    @Override
    public void onClick(View view) {
        j.e(view, "view");

        switch (view.getId()) {
            case com.alledor.remindme.R.id.cancelButton:
                break;
            case com.alledor.remindme.R.id.setButton:
                // getCheckedRadioButtonId gives -1 when nothing is checked; the method then
                // returns without reporting or calling O0.
                int radioGroupId = ((RadioGroup) findCachedView(ViewIds.radioGroup)).getCheckedRadioButtonId();
                if (radioGroupId == -1)
                    return;

                // Every choice other than selected days reports seven false days. For selected
                // days, each Day takes its icon's G flag, Monday first through Sunday.
                SelectedDays selectedDays = new SelectedDays(new Day(false), new Day(false), new Day(false), new Day(false), new Day(false), new Day(false), new Day(false));
                if (radioGroupId == com.alledor.remindme.R.id.selectedDaysRadioButton)
                    selectedDays = new SelectedDays(new Day(((SwitchIconView) findCachedView(ViewIds.mondayIconView)).G),
                            new Day(((SwitchIconView) findCachedView(ViewIds.tuesdayIconView)).G),
                            new Day(((SwitchIconView) findCachedView(ViewIds.wednesdayIconView)).G),
                            new Day(((SwitchIconView) findCachedView(ViewIds.thursdayIconView)).G),
                            new Day(((SwitchIconView) findCachedView(ViewIds.fridayIconView)).G),
                            new Day(((SwitchIconView) findCachedView(ViewIds.saturdayIconView)).G),
                            new Day(((SwitchIconView) findCachedView(ViewIds.sundayIconView)).G));

                // The listener receives the checked button's text rather than its id.
                RadioButton checkedRadioButton = (RadioButton) ((RadioGroup) findCachedView(ViewIds.radioGroup))
                        .findViewById(radioGroupId);
                if (listener != null)
                    listener.onRepeatSelected(checkedRadioButton.getText().toString(), selectedDays);
                break;
            default:
                // Clicks from any other view end here, without calling O0.
                return;
        }

        O0(false, false);
    }

    @Override
    public void e0() {
        super.e0();
        // Empties the view cache, so later lookups search T again.
        viewCache.clear();
    }

    @Override
    public void r0() {
        super.r0();

        // Both null checks let this pass quietly when there is no dialog or window; setLayout runs
        // only after super.r0().
        Dialog dialog = super.u0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                int width = -1;
                int height = -2;
                window.setLayout(width, height);
            }
        }
    }
}
