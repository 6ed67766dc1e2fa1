/*
 * Lets the user edit a schedule's title, content and priority and save it, wired the same way as
 * the notification editor. onCreate builds a dependency graph, gets a ScheduleViewModel from the
 * ViewModelStore, and observes its schedule LiveData so that each emission goes through
 * bindSchedule. If the Intent carries a schedule, a coroutine loads it. The form's text is then
 * filled only through bindSchedule, once, guarded by the populated flag. The text watchers, the
 * priority clicks and onActivityResult write changes into the view model, and save launches an
 * update coroutine and closes the screen.
 */
package com.alledor.remindme.ui.editschedule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.textfield.TextInputEditText;
import com.alledor.remindme.R;
import com.alledor.remindme.RemindMeApplication;

import app.ui.ViewIds;
import app.data.model.Schedule;
import app.di.Graph;
import app.di.GraphImpl;
import app.ui.editschedule.LoadScheduleCoroutine;
import app.ui.editschedule.ScheduleViewModel;
import app.ui.editschedule.UpdateScheduleCoroutine;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One onClick serves the three priority buttons and the save button, all registered in onCreate.
 */
public final class EditScheduleActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Taken from the graph built in onCreate and used there only when the store has no
     * ScheduleViewModel.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public Graph component;

    /**
     * Taken from the store or newly created in onCreate. Every handler below reads it, so it must
     * be set before any click, text change or activity result arrives.
     */
    public ScheduleViewModel viewModel;

    /**
     * A single observer instance, bound to the activity's lifecycle, that forwards each emitted
     * schedule to bindSchedule.
     */
    public final Observer<Schedule> scheduleObserver = schedule -> bindSchedule(this, schedule);

    /**
     * False until the first non-null schedule has filled the title and content fields. This keeps
     * later emissions from overwriting what the user types.
     */
    public boolean populated;

    /**
     * Lazy cache from view id to view, filled by findViewCached.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //sets layout
        super.onCreate(savedInstanceState);
        // Has to come before the first findViewCached call, which searches this inflated layout.
        setContentView(R.layout.activity_edit_schedule);

        //set status bar color
        if(Build.VERSION.SDK_INT < 23) getWindow().setStatusBarColor(Color.BLACK);

        //set up toolbar
        setSupportActionBar((Toolbar) findViewCached(ViewIds.editScheduleToolbar));
        ((Toolbar) findViewCached(ViewIds.editScheduleToolbar)).setNavigationIcon(R.drawable.ic_close);
        // The toolbar's title is hidden. The null check guards against a missing action bar.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((Toolbar) findViewCached(ViewIds.editScheduleToolbar)).setNavigationOnClickListener(view -> onToolbarNavigate(this, view));

        //dependency injection
        GraphImpl.Builder builder = GraphImpl.builder();
        // The application's component is set on the builder before build().
        builder.appComponent = RemindMeApplication.fromActivity(this).getComponent();
        Graph build = builder.build();
        this.component = build;
        // The factory is read from the concrete GraphImpl, so the cast fails if build() returns
        // another Graph type.
        this.viewModelFactory = ((GraphImpl) build).createViewModelMap();

        //set up priority radio buttons
        findViewCached(ViewIds.lowPriorityRadioButton).setOnClickListener(this);
        findViewCached(ViewIds.mediumPriorityRadioButton).setOnClickListener(this);
        findViewCached(ViewIds.highPriorityRadioButton).setOnClickListener(this);

        //set up save button
        findViewCached(ViewIds.saveButton).setOnClickListener(this);

        //setup view model
        ViewModelProvider.Factory modelFactory = viewModelFactory;
        // Store key is a prefix plus the canonical class name. An instance already stored under it
        // is reused, so the same view model is returned while the store keeps it.
        ViewModelStore store = this.getViewModelStore();
        String canonicalName = ScheduleViewModel.class.getCanonicalName();
        // A local or anonymous class has no canonical name, so no key can be formed and creation
        // is stopped.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        Class<ScheduleViewModel> modelClass = ScheduleViewModel.class;
        String concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        ViewModel u = store.get(concat);
        if (modelClass.isInstance(u)) {
            if (modelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ViewModelProvider.OnRequeryFactory requeryFactory = (ViewModelProvider.OnRequeryFactory) modelFactory;
            }
        } else {
            // A factory of type e.n.w receives both key and class; otherwise create(Class) is
            // used. The new instance is put into the store under the key.
            if (modelFactory instanceof e.n.w) {
                u = ((e.n.w) modelFactory).b(concat, ScheduleViewModel.class);
            } else {
                u = modelFactory.create(ScheduleViewModel.class);
            }
            store.put(concat, u);
        }

        this.viewModel = (ScheduleViewModel) u;
        // Registered with the activity as lifecycle owner, so registration follows this activity's
        // lifecycle.
        viewModel.schedule.observe(this, this.scheduleObserver);

        //set details to existing schedule if editing an existing schedule
        if(this.getIntent() != null){
            // The schedule to edit comes as a Parcelable extra named "schedule". Unlike the
            // notification editor, the text fields are not set here; they wait for the loaded
            // value to reach bindSchedule.
            Schedule n = (Schedule) this.getIntent().getParcelableExtra("schedule");
            if(n != null){
                ScheduleViewModel model = viewModel;
                // The load runs on the IO dispatcher within the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadScheduleCoroutine(model, n, null));
            }
        }

        //add text watchers to keep schedule up to date
        ((TextInputEditText) findViewCached(ViewIds.titleEditText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A copy with the new title is pushed only when the text differs from the model's
                // title, so the setText in bindSchedule does not start an endless loop. Text typed
                // before a schedule is loaded is not stored. For example, "Gym" changed to "Gym
                // 6pm" produces one copy.
                ScheduleViewModel model = viewModel;
                String title = String.valueOf(s);
                Schedule current = model.schedule.getValue();
                if (current != null && !title.equals(current.title)) {
                    model.mutableSchedule.k(Schedule.copy(current, 0, title, null, null, false, 0L, 0L, null, null, 0L, 0L, 2045));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
        ((TextInputEditText) findViewCached(ViewIds.contentEditText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the title watcher for the content field. Equal text or a null current
                // schedule produces nothing.
                ScheduleViewModel model = viewModel;
                String content = String.valueOf(s);
                Schedule current = model.schedule.getValue();
                if (current != null && !content.equals(current.content)) {
                    model.mutableSchedule.k(Schedule.copy(current, 0, null, content, null, false, 0L, 0L, null, null, 0L, 0L, 2043));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void onClick(View view) {
        // Each priority case sets the priority in the view model. It then colors the tapped button
        // colorInverse and the other two colorPrimary through e.h.e.b.j.a.
        int id = view.getId();
        switch(id){
            case R.id.highPriorityRadioButton: {
                this.viewModel.setPriority("High");
                ((RadioButton) findViewCached(ViewIds.highPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorInverse, null));
                ((RadioButton) findViewCached(ViewIds.lowPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorPrimary, null));
                ((RadioButton) findViewCached(ViewIds.mediumPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorPrimary, null));
                return;
            }
            case R.id.mediumPriorityRadioButton: {
                this.viewModel.setPriority("Medium");
                ((RadioButton) findViewCached(ViewIds.mediumPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorInverse, null));
                ((RadioButton) findViewCached(ViewIds.lowPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorPrimary, null));
                ((RadioButton) findViewCached(ViewIds.highPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorPrimary, null));
                return;
            }
            case R.id.lowPriorityRadioButton: {
                this.viewModel.setPriority("Low");
                ((RadioButton) findViewCached(ViewIds.lowPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorInverse, null));
                ((RadioButton) findViewCached(ViewIds.mediumPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorPrimary, null));
                ((RadioButton) findViewCached(ViewIds.highPriorityRadioButton)).setTextColor(e.h.e.b.j.a(getResources(), R.color.colorPrimary, null));
                return;
            }
            case R.id.saveButton: {
                // The update is launched on the IO dispatcher. The toast and finish() run
                // immediately after, without waiting for it to complete.
                ScheduleViewModel scheduleViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateScheduleCoroutine(scheduleViewModel, null));
                Toast.makeText(this, getResources().getText(R.string.schedule_saved_success), 0).show();
                finish();
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Returns the cached view, or looks it up with findViewById and caches a non-null result. A
     * null is returned uncached, and callers that cast and use it then throw.
     */
    public View findViewCached(int i) {
        Map<Integer, View> map = this.views;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            view = findViewById;
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The close icon is routed through the back-pressed dispatcher, so it acts like a back press.
     */
    public static final void onToolbarNavigate(EditScheduleActivity esa, View view){
        esa.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Called for every emitted schedule and ignores null. The text fields and cursor positions are
     * set only on the first non-null schedule. Button colors, radio selection and the save
     * button's state are refreshed on every call.
     */
    public static final void bindSchedule(EditScheduleActivity esa, Schedule schedule){
        if(schedule != null) {
            if (!esa.populated) {
                ((TextInputEditText) esa.findViewCached(ViewIds.titleEditText)).setText(schedule.title);
                ((TextInputEditText) esa.findViewCached(ViewIds.titleEditText)).setSelection(schedule.title.length());
                ((TextInputEditText) esa.findViewCached(ViewIds.contentEditText)).setText(schedule.content);
                ((TextInputEditText) esa.findViewCached(ViewIds.contentEditText)).setSelection(schedule.content.length());
                esa.populated = true;
            }
            String priority = schedule.priority;
            int hashCode = priority.hashCode();
            // All three are reset to colorPrimary first, so a priority changed without a click
            // leaves only its own button in colorInverse.
            ((RadioButton) esa.findViewCached(ViewIds.highPriorityRadioButton)).setTextColor(e.h.e.b.j.a(esa.getResources(), R.color.colorPrimary, null));
            ((RadioButton) esa.findViewCached(ViewIds.mediumPriorityRadioButton)).setTextColor(e.h.e.b.j.a(esa.getResources(), R.color.colorPrimary, null));
            ((RadioButton) esa.findViewCached(ViewIds.lowPriorityRadioButton)).setTextColor(e.h.e.b.j.a(esa.getResources(), R.color.colorPrimary, null));

            // Each hash-code branch is confirmed with equals. Only "Low", "Medium" and "High"
            // check and highlight a button; any other value, including an empty one, leaves all
            // three colorPrimary.
            if (hashCode != -1994163307) {
                if (hashCode == 76596) {
                    if (priority.equals("Low")) {
                        ((RadioGroup) esa.findViewCached(ViewIds.priorityRadioGroup)).check(R.id.lowPriorityRadioButton);
                        ((RadioButton) esa.findViewCached(ViewIds.lowPriorityRadioButton)).setTextColor(e.h.e.b.j.a(esa.getResources(), R.color.colorInverse, null));
                    }
                } else if (hashCode == 2249154 && priority.equals("High")) {
                    ((RadioGroup) esa.findViewCached(ViewIds.priorityRadioGroup)).check(R.id.highPriorityRadioButton);
                    ((RadioButton) esa.findViewCached(ViewIds.highPriorityRadioButton)).setTextColor(e.h.e.b.j.a(esa.getResources(), R.color.colorInverse, null));
                }
            } else if (priority.equals("Medium")) {
                ((RadioGroup) esa.findViewCached(ViewIds.priorityRadioGroup)).check(R.id.mediumPriorityRadioButton);
                ((RadioButton) esa.findViewCached(ViewIds.mediumPriorityRadioButton)).setTextColor(e.h.e.b.j.a(esa.getResources(), R.color.colorInverse, null));
            }
            ((Button) esa.findViewCached(ViewIds.saveButton)).setEnabled((!(schedule.title.length() == 0)) && (!(schedule.priority.length() == 0)));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 68 is used, and only if it carries a non-null "priority"
        // extra. The view model's schedule then changes, and bindSchedule recolors the buttons
        // through the observer.
        if (requestCode == 68) {
            if (data != null) {
                String priority = data.getStringExtra("priority");
                if (priority != null) {
                    this.viewModel.setPriority(priority);
                }
            }
        }
    }
}
