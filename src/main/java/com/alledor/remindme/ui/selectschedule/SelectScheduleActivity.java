/*
 * Collects a reminder's date, time, repeat rule and optional persistent flag, and returns them to
 * the caller as a result intent. onCreate builds the dependency graph, obtains a RepeatViewModel
 * keyed by its canonical class name, and registers three observers that copy the view model's
 * date, repeat text and submit flag into the form. Clicks on the date and time fields open pickers
 * whose callbacks write into a Calendar and hand it to setSelectedDate. The repeat field opens a
 * RepeatDialogFragment, whose answer arrives through onRepeatSelected. The Set button reads
 * everything back from the view model and rejects a moment that has already passed.
 */
package com.alledor.remindme.ui.selectschedule;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.alledor.remindme.R;
import com.alledor.remindme.RemindMeApplication;

import e.b.k.h_2;
import androidx.fragment.app.FragmentManager;
import e.n.q;
import e.n.u;
import e.n.v;
import e.n.w;
import e.n.x;
import e.n.y;

import app.ui.ViewIds;
import app.data.model.Schedule;
import app.data.model.SelectedDays;
import app.di.Graph;
import app.di.GraphImpl;
import app.reminder.notify.RepeatSelectionListener;
import app.schedule.repeat.RepeatDialogFragment;
import app.schedule.repeat.RepeatViewModel;
import app.viewmodel.AppViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SelectScheduleActivity extends h_2 implements View.OnClickListener, RepeatSelectionListener {
  public Graph appComponent;
  
  public RepeatViewModel viewModel;
  
  public v modelFactory;
  
  public Map<Integer, View> cachedViews = new LinkedHashMap<>();
  
  /**
   * Routes the toolbar's close icon through the back dispatcher, so leaving this screen goes the
   * same way as a system back press.
   */
  public static final void onNavigationClick(SelectScheduleActivity paramSelectScheduleActivity, View paramView) {
    paramSelectScheduleActivity.getOnBackPressedDispatcher().onBackPressed();
  }
  
  @Override
  public void onClick(View paramView) {
    switch (paramView.getId()) {
      case R.id.setScheduleButton:
        // With no date chosen the click does nothing; the button is also disabled at start unless
        // a schedule was passed in.
        if (this.viewModel.getSelectedDate() != null) {
          // The date picker blocks earlier days but the time picker has no lower bound, so this
          // catches a time earlier today: picking 09:00 when it is 09:30 shows the toast and keeps
          // the screen open.
          if (this.viewModel.getSelectedDate().getTimeInMillis() < System.currentTimeMillis()) {
            Toast.makeText(this, getResources().getText(R.string.passed_scheduled_time), 0).show();
            break;
          } 
          Intent intent = new Intent();
          Calendar selectedDate = this.viewModel.getSelectedDate();
          // The moment travels as epoch milliseconds; the caller also gets the repeat text, the
          // selected days and the persistent switch state.
          intent.putExtra("datetime", (selectedDate == null) ? null : Long.valueOf(selectedDate.getTimeInMillis()));
          intent.putExtra("repeatType", this.viewModel.dateText.getValue());
          intent.putExtra("selectedDays", this.viewModel.getSelectedDays());
          intent.putExtra("persistent", ((SwitchMaterial)getCachedView(ViewIds.persistentSwitch)).isChecked());
          setResult(-1, intent);
          finish();
        } 
        break;
      case R.id.dateEditText: {
        // Starts the picker at the current choice, or at now when nothing has been chosen yet.
        Calendar calendar = this.viewModel.getSelectedDate();
        if (calendar == null)
          calendar = Calendar.getInstance(); 
        Calendar pickedCalendar = calendar;
        // The listener captures this calendar; onDateSet changes only its year, month and day, so
        // a time already picked is kept.
        DatePickerDialog.OnDateSetListener dateSetListener = (picker, year, month, dayOfMonth) -> onDateSet(pickedCalendar, this, picker, year, month, dayOfMonth);
        DatePickerDialog daterPickerDialog = new DatePickerDialog(this, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
        // Days before today cannot be selected in the picker.
        daterPickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        daterPickerDialog.show();
        break;
      }
      case R.id.timeEditText: {
        Calendar calendar = this.viewModel.getSelectedDate();
        if (calendar == null)
          calendar = Calendar.getInstance(); 
        Calendar pickedCalendar = calendar;
        // onTimeSet changes only hour, minute and second, so the chosen day is kept.
        TimePickerDialog.OnTimeSetListener timeSetListener = (picker, hourOfDay, minute) -> onTimeSet(pickedCalendar, this, picker, hourOfDay, minute);
        // The final true shows a 24-hour dial, while showDateTime formats the field itself in
        // 12-hour form.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, timeSetListener, calendar.get(11), calendar.get(12), true);
        timePickerDialog.show();
        break;
      }
      case R.id.repeatEditText: {
        FragmentManager fragmentManager = getSupportFragmentManager();
        RepeatDialogFragment repeatDialogFragment = new RepeatDialogFragment();
        SelectedDays selectedDays = this.viewModel.getSelectedDays();
        String str = this.viewModel.dateText.getValue();
        // A schedule with no repeat text yet is offered to the dialog as "Once".
        if (str == null)
          str = "Once"; 
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectedDays", selectedDays);
        bundle.putString("repeatType", str);
        repeatDialogFragment.setArguments(bundle);
        // Cancelability is turned off on the fragment and also on u0 when that field is non-null.
        repeatDialogFragment.setCancelable(false);
        Dialog dialog = repeatDialogFragment.u0;
        if (dialog != null)
          dialog.setCancelable(false); 
        repeatDialogFragment.show(fragmentManager, "repeat_dialog");
        break;
      }
      default:
        break;
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_select_schedule);
    if (Build.VERSION.SDK_INT < 23)
      getWindow().setStatusBarColor(-16777216); 
    // The toolbar serves as the action bar, with a close icon and no title text.
    setSupportActionBar((Toolbar)getCachedView(ViewIds.selectScheduleToolbar));
    ((Toolbar)getCachedView(ViewIds.selectScheduleToolbar)).setNavigationIcon(R.drawable.ic_close);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
      actionBar.setDisplayShowTitleEnabled(false); 
    ((Toolbar)getCachedView(ViewIds.selectScheduleToolbar)).setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View param1View) {
            SelectScheduleActivity.onNavigationClick(SelectScheduleActivity.this, param1View);
          }
        });
    // Builds this screen's graph on top of the application component; its view model map becomes
    // the factory used just below.
    GraphImpl.Builder graphBuilder = GraphImpl.builder();
    graphBuilder.appComponent = RemindMeApplication.fromActivity(this).getComponent();
    Graph graph = graphBuilder.build();
    this.appComponent = graph;
    AppViewModelFactory appViewModelFactory = ((GraphImpl)graph).createViewModelMap();
    this.modelFactory = appViewModelFactory;
    y store = u();
    // Local and anonymous classes have no canonical name, so no key could be formed for them.
    String canonicalName = RepeatViewModel.class.getCanonicalName();
    if (canonicalName == null)
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels"); 
    Class<RepeatViewModel> clazz = RepeatViewModel.class;
    // The key is the fixed prefix plus the canonical class name; a stored object under it that is
    // not a RepeatViewModel is replaced with one from the factory.
    String str = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
    // reuse the stored view model or create and store a new one
    u viewModelInstance = store.a.get(str);
    if (clazz.isInstance(viewModelInstance)) {
      if ((Object)appViewModelFactory instanceof x) {
        x requeryFactory = (x)(Object)appViewModelFactory;
      } 
    } else {
      // A factory that is also a w is given the key as well as the class; any other factory gets
      // only the class.
      viewModelInstance = ((Object)appViewModelFactory instanceof w) ? ((w)(Object)appViewModelFactory).b(str, RepeatViewModel.class) : appViewModelFactory.a(RepeatViewModel.class);
      u previousViewModel = store.a.put(str, viewModelInstance);
      if (previousViewModel != null)
        previousViewModel.b(); 
    } 
    this.viewModel = (RepeatViewModel)viewModelInstance;
    // The observers are field initializers, so they already exist when onCreate registers them
    // with this activity as owner.
    this.viewModel.selectedDate.observe(this, this.dateTimeObserver);
    this.viewModel.dateText.observe(this, this.repeatObserver);
    this.viewModel.canSubmit.e(this, this.enabledObserver);
    ((TextInputEditText)getCachedView(ViewIds.dateEditText)).setOnClickListener(this);
    ((TextInputEditText)getCachedView(ViewIds.timeEditText)).setOnClickListener(this);
    ((TextInputEditText)getCachedView(ViewIds.repeatEditText)).setOnClickListener(this);
    ((Button)getCachedView(ViewIds.setScheduleButton)).setOnClickListener(this);
    if (getIntent() != null) {
      Schedule schedule = (Schedule)getIntent().getParcelableExtra("schedule");
      // An incoming schedule seeds the date and repeat values so the form opens filled in; without
      // one the Set button stays disabled until the canSubmit observer reports true.
      if (schedule != null) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(schedule.dateTime);
        this.viewModel.setSelectedDate(calendar);
        RepeatViewModel repeatViewModel = this.viewModel;
        String repeatType = schedule.repeatType;
        SelectedDays selectedDays = schedule.selectedDays;
        repeatViewModel.dateTextMutable.k(repeatType);
        repeatViewModel.selectedDaysMutable.k(selectedDays);
      } else {
        ((Button)getCachedView(ViewIds.setScheduleButton)).setEnabled(false);
      } 
      // The persistent switch is shown only when the caller asks for it, but onClick reads its
      // state on every submit.
      if (getIntent().getBooleanExtra("persistentLayout", false)) {
        getCachedView(ViewIds.persistentSwitchLayout).setVisibility(View.VISIBLE);
      } else {
        getCachedView(ViewIds.persistentSwitchLayout).setVisibility(View.GONE);
      } 
    } 
  }
  
  /**
   * Receives the repeat dialog's answer and stores it in the view model the same way onCreate
   * seeds it from an incoming schedule.
   */
  @Override
  public void onRepeatSelected(String repeatType, SelectedDays selectedDays) {
    RepeatViewModel repeatViewModel = this.viewModel;
    repeatViewModel.dateTextMutable.k(repeatType);
    repeatViewModel.selectedDaysMutable.k(selectedDays);
  }
  
  /**
   * Copies the picked day into the calendar and hands it back to the view model; the picker's
   * month is zero-based like Calendar.MONTH, so it is stored unchanged.
   */
  public static final void onDateSet(Calendar calendar, SelectScheduleActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    RepeatViewModel repeatViewModel = activity.viewModel;
    repeatViewModel.setSelectedDate(calendar);
  }
  
  /**
   * Sets the picked hour and minute and zeroes the seconds, so picking 14:30 gives 14:30:00 on the
   * day already chosen.
   */
  public static final void onTimeSet(Calendar calendar, SelectScheduleActivity activity, TimePicker picker, int hourOfDay, int minute) {
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    RepeatViewModel repeatViewModel = activity.viewModel;
    repeatViewModel.setSelectedDate(calendar);
  }
  
  /**
   * Forwards each canSubmit value to updateSetButton.
   */
  public final q<Boolean> enabledObserver = paramBoolean -> updateSetButton(this, paramBoolean);
  
  /**
   * Fills both fields from one calendar: 14:30 appears in the time field as 02:30 PM, and the date
   * field shows the day, the short month name and the four-digit year, separated by dashes.
   */
  @SuppressLint({"SimpleDateFormat"})
  public static final void showDateTime(SelectScheduleActivity paramSelectScheduleActivity, Calendar paramCalendar) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("hh:mm a");
    ((TextInputEditText)paramSelectScheduleActivity.getCachedView(ViewIds.dateEditText)).setText(simpleDateFormat.format((paramCalendar == null) ? null : paramCalendar.getTime()));
    ((TextInputEditText)paramSelectScheduleActivity.getCachedView(ViewIds.timeEditText)).setText(simpleDateFormat1.format((paramCalendar == null) ? null : paramCalendar.getTime()));
  }
  
  @SuppressLint({"SimpleDateFormat"})
  public final q<Calendar> dateTimeObserver = paramCalendar -> showDateTime(this, paramCalendar);
  
  /**
   * Shows the repeat text unchanged in the repeat field.
   */
  public static final void showRepeat(SelectScheduleActivity paramSelectScheduleActivity, String paramString) {
    ((TextInputEditText)paramSelectScheduleActivity.getCachedView(ViewIds.repeatEditText)).setText(paramString);
  }
  
  public final q<String> repeatObserver = paramString -> showRepeat(this, paramString);
  
  /**
   * A null value leaves the button's enabled state as it was.
   */
  public static final void updateSetButton(SelectScheduleActivity paramSelectScheduleActivity, Boolean paramBoolean) {
    if (paramBoolean != null)
      ((Button)paramSelectScheduleActivity.getCachedView(ViewIds.setScheduleButton)).setEnabled(paramBoolean.booleanValue()); 
  }
  
  /**
   * Memoizes findViewById per id; hits come from the map, while ids that found nothing are
   * searched again on every call.
   */
  public View getCachedView(int paramInt) {
    Map<Integer, View> map = this.cachedViews;
    View view = map.get(paramInt);
    if (view == null) {
      view = findViewById(paramInt);
      if (view == null) {
        view = null;
      } else {
        map.put(paramInt, view);
      } 
    } 
    return view;
  }
}
