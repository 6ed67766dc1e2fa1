/*
 * A sheet of four actions on one schedule (stop, reschedule, edit and delete), driven by a
 * ScheduleListViewModel that it fetches from a view-model store reached through A0() rather than
 * one it creates for itself. Z builds a scoped dependency graph and keeps its view-model factory.
 * t0 then uses that factory to get or create the shared view model, copies the bundled Schedule
 * into selectedSchedule, fills the title and registers this class as the click listener. onClick
 * starts another activity, a confirmation dialog or a background coroutine on the view model, and
 * U applies the reschedule result the same way. Views are looked up once and cached until e0
 * clears the cache.
 */
package app.schedule.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alledor.remindme.RemindMeApplication;
import com.alledor.remindme.ui.editschedule.EditScheduleActivity;
import com.alledor.remindme.ui.selectschedule.SelectScheduleActivity;

import e.n.u;
import e.n.v;
import e.n.w;
import e.n.x;
import e.n.z;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.ViewIds;
import app.data.model.Schedule;
import app.data.model.SelectedDays;
import app.di.ScopedGraph;
import app.di.ScopedGraphImpl;

import i.u.b.j;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScheduleDetailSheet extends f.c.b.d.s.d_2 implements View.OnClickListener {

    /**
     * Null until t0 assigns it. Every reader checks it and ends in a throw when it is still null,
     * so a click or result arriving before t0 fails rather than being ignored.
     */
    public ScheduleListViewModel viewModel;

    public ScopedGraph appComponent;

    /**
     * Set by Z and read only by t0, which throws when it is still null, so Z has to run first.
     */
    public v modelFactory;

    /**
     * Maps view id to the view found for it; only successful lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final void onDeleteConfirmed(ScheduleDetailSheet sheet, DialogInterface dialog, int which) {
        j.e(sheet, "this$0");
        ScheduleListViewModel scheduleListViewModel = sheet.viewModel;
        if (scheduleListViewModel == null) {
            j.k("viewModel");
            throw null;
        }
        // The delete runs as a coroutine on the IO dispatcher in the view model's scope, so it is
        // not bound to this sheet. The success toast is shown as soon as the job is launched, not
        // when the delete finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleListViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteScheduleContinuation(scheduleListViewModel, null));
        Toast.makeText(sheet.B0(), sheet.J().getText(com.alledor.remindme.R.string.schedule_delete_success), 0).show();
        sheet.T0();
    }

    @Override
    public void U(int requestCode, int resultCode, Intent data) {
        super.U(requestCode, resultCode, data);
        // Result of the reschedule request started from onClick
        if (requestCode == 69 && resultCode == -1) {
            // getLongExtra yields 0 when the extra is missing; a null intent leaves every value
            // null.
            Long datetime = data == null ? null : data.getLongExtra("datetime", 0);
            String repeatType = data == null ? null : data.getStringExtra("repeatType");
            SelectedDays selectedDays = data == null ? null : data.getParcelableExtra("selectedDays");
            Boolean persistent = data == null ? null : data.getBooleanExtra("persistent", false);
            // The update goes ahead only when datetime is not 0 and both repeatType and
            // selectedDays are present. A null intent also fails here, because repeatType is then
            // null. For example, datetime 0 with repeatType set does nothing, while a missing
            // persistent extra just becomes false.
            if ((datetime == null || datetime != 0) && repeatType != null) {
                if (selectedDays != null) {
                    ScheduleListViewModel vm = this.viewModel;
                    if (vm == null) {
                        j.k("viewModel");
                        throw null;
                    }
                    j.c(datetime);
                    long datetimeValue = datetime;
                    j.c(persistent);
                    boolean persistentValue = persistent;
                    j.e(repeatType, "repeatType");
                    j.e(selectedDays, "selectedDays");
                    // The update coroutine runs on the IO dispatcher in the view model's scope
                    // with the four values read above; the toast follows straight after launching
                    // it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateScheduleContinuation(vm, datetimeValue, repeatType, selectedDays, persistentValue, null));
                    Toast.makeText(this.B0(), this.J().getText(com.alledor.remindme.R.string.schedule_set_success), 0).show();
                    this.T0();
                    return;
                }
            }
        }
    }

    // Looks up a view of the fragment's root view by id and caches it
    public View findCachedView(int key) {
        Map<Integer, View> map = this.viewCache;
        View cached = map.get(key);
        View value;
        // A miss while T is null returns null and caches nothing. A miss whose lookup finds no
        // view is not cached either, so both cases are retried on the next call.
        if (cached == null) {
            View view = this.T;
            if (view == null)
                value = null;
            else {
                value = view.findViewById(key);
                if (value != null)
                    map.put(key, value);
            }
            cached = value;
        }
        return cached;
    }

    @Override
    public void Z(Bundle savedInstanceState) {
        super.Z(savedInstanceState);
        // The graph is rebuilt from the application component each time Z runs, and modelFactory
        // is replaced with whatever createViewModelMap returns.
        ScopedGraphImpl.Builder builder = ScopedGraphImpl.builder();
        builder.appComponent = RemindMeApplication.fromFragment(this).getComponent();
        ScopedGraph scopedGraph = builder.build();
        j.d(scopedGraph, "builder()\n            .a…e())\n            .build()");
        j.e(scopedGraph, "<set-?>");
        this.appComponent = scopedGraph;
        this.modelFactory = ((ScopedGraphImpl) scopedGraph).createViewModelMap();
    }

    @Override
    public void e0() {
        super.e0();
        // Emptying the cache makes later lookups search again instead of returning views cached
        // before.
        this.viewCache.clear();
    }

    @Override
    public void onClick(View view) {
        j.e(view, "view");
        e.k.d.p activity;
        e.b.k.g_2.a builder;
        switch (view.getId()) {
            // Delete asks for confirmation first; nothing happens when r() yields null.
            case com.alledor.remindme.R.id.deleteTextView:
                activity = this.r();
                if (activity == null)
                    return;
                builder = new e.b.k.g_2.a(activity);
                // The listener given to c routes to onDeleteConfirmed, and the one given to b
                // routes to the empty onCancelClicked.
                builder.c(this.J().getText(com.alledor.remindme.R.string.delete), (dialog, which) -> onDeleteConfirmed(this, dialog, which));
                builder.b(this.J().getText(com.alledor.remindme.R.string.cancel), (dialog, which) -> onCancelClicked(dialog, which));
                CharSequence dialogMessage = this.J().getText(com.alledor.remindme.R.string.delete_confirmation);
                builder.a.h = dialogMessage;
                builder.a().show();
                return;
            case com.alledor.remindme.R.id.editTextView:
                Intent intent2 = new Intent(this.r(), EditScheduleActivity.class);
                ScheduleListViewModel scheduleListViewModel = this.viewModel;
                if (scheduleListViewModel == null) {
                    j.k("viewModel");
                    throw null;
                }
                // With no selected schedule, the edit entry does nothing; otherwise the schedule
                // goes to EditScheduleActivity as the "schedule" extra.
                Schedule schedule2 = scheduleListViewModel.selectedSchedule;
                if (schedule2 != null) {
                    intent2.putExtra("schedule", schedule2);
                    this.L0(intent2);
                    this.T0();
                }
                return;
            case com.alledor.remindme.R.id.rescheduleTextView:
                scheduleListViewModel = this.viewModel;
                if (scheduleListViewModel == null) {
                    j.k("viewModel");
                    throw null;
                }
                Schedule schedule = scheduleListViewModel.selectedSchedule;
                if (schedule != null) {
                    // An active schedule must be stopped first, so it only gets a toast. An
                    // inactive one opens SelectScheduleActivity with request code 69, and U
                    // handles the result.
                    if (schedule.isActive) {
                        Toast.makeText(this.B0(), this.J().getText(com.alledor.remindme.R.string.stop_schedule_before_rescheduling), 0).show();
                        return;
                    } else {
                        Intent intent = new Intent(this.r(), SelectScheduleActivity.class);
                        intent.putExtra("schedule", schedule);
                        intent.putExtra("persistentLayout", true);
                        this.M0(intent, 69);
                        return;
                    }
                } else {
                    return;
                }
            case com.alledor.remindme.R.id.stopScheduleTextView:
                scheduleListViewModel = this.viewModel;
                if (scheduleListViewModel == null) {
                    j.k("viewModel");
                    throw null;
                }
                // Stop launches without checking selectedSchedule here. When the bundle held a
                // schedule, t0 enabled this entry only if that schedule was active.
                BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleListViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StopScheduleContinuation(scheduleListViewModel, null));
                Toast.makeText(this.B0(), this.J().getText(com.alledor.remindme.R.string.schedule_stop_success), 0).show();
                this.T0();
                return;
            default:
        }
    }

    @Override
    public void t0(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        // Obtains the view model from the activity's store, creating it with the factory if missing
        z owner = this.A0();
        v factory = this.modelFactory;
        if (factory == null) {
            j.k("modelFactory");
            throw null;
        }
        e.n.y store = owner.u();
        String canonicalName = ScheduleListViewModel.class.getCanonicalName();
        if (canonicalName == null)
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");

        Class clazz = ScheduleListViewModel.class;
        // The key is the fixed prefix plus the canonical class name, so anything else using this
        // store with the same key shares one instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;

        // A stored instance of the right class is reused as is. Otherwise a new one is made,
        // through b with the key when the factory is a w and through a otherwise, then stored, and
        // b() is called on any instance it displaced.
        u model = store.a.get(key);
        if (clazz.isInstance(model)) {
            if (factory instanceof x) {
                x requeryFactory = (x) factory;
            }
        } else {
            model = factory instanceof w ? ((w) factory).b(key, ScheduleListViewModel.class) : factory.a(ScheduleListViewModel.class);
            u previous = store.a.put(key, model);
            if (previous != null)
                previous.b();
        }

        j.d(model, "ViewModelProvider(requir…istViewModel::class.java]");
        ScheduleListViewModel scheduleListViewModel = (ScheduleListViewModel) model;
        this.viewModel = scheduleListViewModel;

        // A Schedule under "schedule" in this bundle becomes the selection. Without one, the view
        // model keeps whatever selectedSchedule it already had, and edit and reschedule act on
        // that.
        Bundle bundle = this.t_2;
        if (bundle != null) {
            Schedule schedule = (Schedule) bundle.getParcelable("schedule");
            if (schedule != null) {
                scheduleListViewModel = this.viewModel;
                if (scheduleListViewModel == null) {
                    j.k("viewModel");
                    throw null;
                }
                j.e(schedule, "schedule");
                scheduleListViewModel.selectedSchedule = schedule;
                ((TextView) this.findCachedView(ViewIds.titleTextView)).setText(schedule.title);
                ((TextView) this.findCachedView(ViewIds.stopScheduleTextView)).setEnabled(schedule.isActive);
            }
        }

        ((TextView) this.findCachedView(ViewIds.stopScheduleTextView)).setOnClickListener(this);
        ((TextView) this.findCachedView(ViewIds.rescheduleTextView)).setOnClickListener(this);
        ((TextView) this.findCachedView(ViewIds.editTextView)).setOnClickListener(this);
        ((TextView) this.findCachedView(ViewIds.deleteTextView)).setOnClickListener(this);
    }

    /**
     * Has no body, so choosing cancel runs no code of this class.
     */
    public static final void onCancelClicked(DialogInterface dialog, int which) {
    }

    @Override
    public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        // attachToRoot is false, so the inflated layout is returned without being attached to
        // container.
        View inflate = inflater.inflate(com.alledor.remindme.R.layout.fragment_schedule_list_bottom_sheet_dialog, container, false);
        return inflate;
    }
}
