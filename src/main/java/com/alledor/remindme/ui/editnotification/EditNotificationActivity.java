/*
 * Lets the user edit a notification's title, content and priority and save it. onCreate builds a
 * dependency graph, gets a PriorityViewModel from the activity's ViewModelStore, and observes its
 * notification LiveData so that every emission goes through bindNotification. If the Intent
 * carries a notification, a coroutine loads it into the view model. After that, the two text
 * watchers and the priority clicks write edits back into the view model, and bindNotification
 * reflects each change in the form. Save launches an update coroutine and closes the screen. Views
 * are looked up through the views cache in findViewCached, and the populated flag makes sure the
 * text fields are filled from the model once.
 */
package com.alledor.remindme.ui.editnotification;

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
import app.data.model.Notification;
import app.di.Graph;
import app.di.GraphImpl;
import app.ui.editnotification.LoadNotificationCoroutine;
import app.ui.editnotification.PriorityViewModel;
import app.ui.editnotification.UpdateNotificationCoroutine;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One onClick handles the three priority radio buttons and the save button, because onCreate
 * registers this activity as the click listener on all four.
 */
public final class EditNotificationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Taken from the graph built in onCreate and used once there to create the view model when the
     * store holds none.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * A fresh graph is built for each activity instance on top of the application's component.
     */
    public Graph component;

    public PriorityViewModel viewModel;

    /**
     * Kept in a field so one observer instance is registered for the activity's lifecycle. Each
     * value it receives is passed to bindNotification.
     */
    public final Observer<Notification> notificationObserver = notification -> bindNotification(this, notification);

    /**
     * Stays false until the first non-null notification has filled the title and content fields.
     * Later emissions, such as those produced by the text watchers, then skip setText, so typing
     * is not overwritten and the cursor does not jump.
     */
    public boolean populated;

    /**
     * Lazily filled map from view id to view, used only by findViewCached.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //sets layout
        super.onCreate(savedInstanceState);
        // Must run before any findViewCached call, because findViewById searches only the inflated
        // layout.
        setContentView(R.layout.activity_edit_notification);

        //set status bar color
        if(Build.VERSION.SDK_INT < 23) getWindow().setStatusBarColor(Color.BLACK);

        //set up toolbar
        setSupportActionBar((Toolbar) findViewCached(ViewIds.editNotificationToolbar));
        ((Toolbar) findViewCached(ViewIds.editNotificationToolbar)).setNavigationIcon(R.drawable.ic_close);
        // This is the toolbar set just above. Its title is hidden, and the null check covers
        // getSupportActionBar returning null.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((Toolbar) findViewCached(ViewIds.editNotificationToolbar)).setNavigationOnClickListener(view -> onToolbarNavigate(this, view));

        //dependency injection
        GraphImpl.Builder builder = GraphImpl.builder();
        // The builder needs the application's component before build() is called.
        builder.appComponent = RemindMeApplication.fromActivity(this).getComponent();
        Graph build = builder.build();
        this.component = build;
        // The factory comes from the concrete GraphImpl, so this cast fails if the builder ever
        // returns another Graph type.
        this.viewModelFactory = ((GraphImpl) build).createViewModelMap();

        //set up priority radio buttons
        findViewCached(ViewIds.lowPriorityRadioButton).setOnClickListener(this);
        findViewCached(ViewIds.mediumPriorityRadioButton).setOnClickListener(this);
        findViewCached(ViewIds.highPriorityRadioButton).setOnClickListener(this);

        //set up save button
        findViewCached(ViewIds.saveButton).setOnClickListener(this);

        //setup view model
        ViewModelProvider.Factory modelFactory = viewModelFactory;
        // The view model is looked up by hand in the activity's store, keyed by a prefix plus the
        // class's canonical name, so the same instance is found again while the store keeps it.
        ViewModelStore store = this.getViewModelStore();
        String canonicalName = PriorityViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which would make the key
        // meaningless, so creation stops here.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        Class<PriorityViewModel> modelClass = PriorityViewModel.class;
        String concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        ViewModel u = store.get(concat);
        // An existing PriorityViewModel under the key is reused as is. Only a missing or
        // mismatched entry leads to creating a new one.
        if (modelClass.isInstance(u)) {
            if (modelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ViewModelProvider.OnRequeryFactory requeryFactory = (ViewModelProvider.OnRequeryFactory) modelFactory;
            }
        } else {
            // A factory of type e.n.w is given the key along with the class; any other factory
            // gets plain create(Class). Either result is stored under the same key.
            if (modelFactory instanceof e.n.w) {
                u = ((e.n.w) modelFactory).b(concat, PriorityViewModel.class);
            } else {
                u = modelFactory.create(PriorityViewModel.class);
            }
            store.put(concat, u);
        }

        this.viewModel = (PriorityViewModel) u;
        // Observing with the activity as lifecycle owner ties the observer's registration to this
        // activity's lifecycle.
        viewModel.notification.observe(this, this.notificationObserver);

        //set title and content fields if editing existing notification
        if(this.getIntent() != null){
            // The notification to edit arrives as a Parcelable extra named "notification". Without
            // it the form starts empty.
            Notification n = (Notification) this.getIntent().getParcelableExtra("notification");
            if(n != null){
                PriorityViewModel model = viewModel;
                // The load runs on the IO dispatcher in the view model's scope. The fields are
                // also filled directly from the extra right after the launch, without waiting for
                // the load to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadNotificationCoroutine(model, n, null));
                ((TextInputEditText) findViewCached(ViewIds.titleEditText)).setText(n.title);
                ((TextInputEditText) findViewCached(ViewIds.contentEditText)).setText(n.content);
            }
        }

        //add text watchers to keep notification up to date
        ((TextInputEditText) findViewCached(ViewIds.titleEditText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke is turned into a new Notification copy only when the text differs
                // from the model's title. That stops the setText in bindNotification from causing
                // an endless loop. If no notification is loaded yet, the edit is not stored. For
                // example, current title "Call" and typed "Calls" give a copy carrying "Calls".
                PriorityViewModel model = viewModel;
                String title = String.valueOf(s);
                Notification current = model.notification.getValue();
                if (current != null && !title.equals(current.title)) {
                    model.mutableNotification.k(Notification.copy(current, 0, title, null, null, 0L, 0L, 0L, 125));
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
                // Same as the title watcher, but it compares and replaces the content field. Equal
                // text or a null current value pushes nothing.
                PriorityViewModel model = viewModel;
                String content = String.valueOf(s);
                Notification current = model.notification.getValue();
                if (current != null && !content.equals(current.content)) {
                    model.mutableNotification.k(Notification.copy(current, 0, null, content, null, 0L, 0L, 0L, 123));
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
        // Each priority case stores the new priority in the view model. It then gives the tapped
        // button colorInverse and the other two colorPrimary through e.h.e.b.j.a.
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
                // The update is launched on the IO dispatcher. The success toast and finish()
                // follow at once, without waiting for the coroutine to complete.
                PriorityViewModel priorityViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(priorityViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateNotificationCoroutine(priorityViewModel, null));
                Toast.makeText(this, getResources().getText(R.string.notification_saved_success), 0).show();
                finish();
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Returns the cached view if there is one, otherwise the result of findViewById. A null result
     * is not cached, so a later call looks again. Callers cast and dereference the result, so an
     * id missing from the layout throws there.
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
     * The close icon behaves exactly like a back press, because it goes through the back-pressed
     * dispatcher.
     */
    public static final void onToolbarNavigate(EditNotificationActivity activity, View view){
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Runs for every notification the view model emits and ignores null. The text fields are
     * filled only on the first call, and the cursor is placed after the text. The radio selection
     * and the save button's state are updated on every call.
     */
    public static final void bindNotification(EditNotificationActivity activity, Notification notification){
        if(notification != null) {
            if (!activity.populated) {
                ((TextInputEditText) activity.findViewCached(ViewIds.titleEditText)).setText(notification.title);
                ((TextInputEditText) activity.findViewCached(ViewIds.titleEditText)).setSelection(notification.title.length());
                ((TextInputEditText) activity.findViewCached(ViewIds.contentEditText)).setText(notification.content);
                ((TextInputEditText) activity.findViewCached(ViewIds.contentEditText)).setSelection(notification.content.length());
                activity.populated = true;
            }
            String priority = notification.priority;
            // The hash-code tests are each confirmed with equals. Only "Low", "Medium" and "High"
            // check a button and recolor it; any other string, including an empty one, leaves the
            // group unchanged. Only the matched button's color is set here.
            int hashCode = priority.hashCode();

            if (hashCode != -1994163307) {
                if (hashCode == 76596) {
                    if (priority.equals("Low")) {
                        ((RadioGroup) activity.findViewCached(ViewIds.priorityRadioGroup)).check(R.id.lowPriorityRadioButton);
                        ((RadioButton) activity.findViewCached(ViewIds.lowPriorityRadioButton)).setTextColor(e.h.e.b.j.a(activity.getResources(), R.color.colorInverse, null));
                    }
                } else if (hashCode == 2249154 && priority.equals("High")) {
                    ((RadioGroup) activity.findViewCached(ViewIds.priorityRadioGroup)).check(R.id.highPriorityRadioButton);
                    ((RadioButton) activity.findViewCached(ViewIds.highPriorityRadioButton)).setTextColor(e.h.e.b.j.a(activity.getResources(), R.color.colorInverse, null));
                }
            } else if (priority.equals("Medium")) {
                ((RadioGroup) activity.findViewCached(ViewIds.priorityRadioGroup)).check(R.id.mediumPriorityRadioButton);
                ((RadioButton) activity.findViewCached(ViewIds.mediumPriorityRadioButton)).setTextColor(e.h.e.b.j.a(activity.getResources(), R.color.colorInverse, null));
            }
            ((Button) activity.findViewCached(ViewIds.saveButton)).setEnabled((!(notification.title.length() == 0)) && (!(notification.priority.length() == 0)));

        }
    }
}
