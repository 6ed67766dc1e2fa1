/*
 * Fragment that acts on one notification passed in its arguments under "notification": it can open
 * the editor, delete the notification, push it now as persistent or not, or pick a schedule for
 * it. Z builds the dependency graph and the view-model factory. t0 then gets
 * NotificationListViewModel through that factory, stores the argument as selectedNotification and
 * wires the action rows to onClick. The dialog callbacks, and U (which receives the schedule
 * picker's result under request code 69), hand their work to the view model or to coroutines on
 * the IO dispatcher, then show a toast and call T0().
 */
package app.notificationlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alledor.remindme.R;
import com.alledor.remindme.RemindMeApplication;
import com.alledor.remindme.ui.editnotification.EditNotificationActivity;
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
import app.data.model.Notification;
import app.data.model.SelectedDays;
import app.di.ScopedGraph;
import app.di.ScopedGraphImpl;

import i.u.b.j;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationListFragment extends f.c.b.d.s.d_2 implements View.OnClickListener {

  /**
   * Filled in t0; each reader checks it first and reaches throw null if t0 has not run yet.
   */
  public NotificationListViewModel viewModel;

  /**
   * Set once in Z from the component returned by RemindMeApplication.fromFragment(this).
   */
  public ScopedGraph appComponent;

  /**
   * Taken from createViewModelMap on the graph built in Z; t0 uses it to create
   * NotificationListViewModel when the store holds none.
   */
  public v modelFactory;

  /**
   * Listener for the delete dialog's b button; it does nothing.
   */
  public static final void onDialogCancel(DialogInterface noName_0, int noName_1) {
  }

  /**
   * Confirm button of the delete dialog: launch returns at once, so the toast and T0() run before
   * DeleteNotificationCoroutine finishes its IO work.
   */
  public static final void onDeleteConfirmed(NotificationListFragment this$0, DialogInterface noName_0,
      int noName_1) {
    j.e(this$0, "this$0");
    NotificationListViewModel viewModel = this$0.viewModel;
    if (viewModel == null) {
      j.k("viewModel");
      throw null;
    }
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteNotificationCoroutine(viewModel, null));
    Toast.makeText(this$0.B0(), this$0.J().getText(R.string.notification_delete_success), Toast.LENGTH_SHORT).show();
    this$0.T0();
  }

  /**
   * Yes answer of the notify dialog: shows the selected notification with true as the last
   * showNotification argument; if selectedNotification is null nothing is shown, but the toast
   * still appears.
   */
  public static final void onNotifyPersistent(NotificationListFragment this$0, DialogInterface noName_0,
      int noName_1) {
    j.e(this$0, "this$0");
    NotificationListViewModel viewModel = this$0.viewModel;
    if (viewModel == null) {
      j.k("viewModel");
      throw null;
    }
    Notification notification = viewModel.selectedNotification;
    if (notification != null) {
      viewModel.notificationHelper.showNotification(notification.title, notification.content, notification.priority, true);
    }
    Toast.makeText(this$0.B0(), this$0.J().getText(R.string.notification_pushed), Toast.LENGTH_SHORT).show();
    this$0.T0();
  }

  /**
   * No answer of the notify dialog; same as onNotifyPersistent except that false is passed as the
   * last showNotification argument.
   */
  public static final void onNotifyNotPersistent(NotificationListFragment this$0,
      DialogInterface noName_0, int noName_1) {
    j.e(this$0, "this$0");
    NotificationListViewModel viewModel = this$0.viewModel;
    if (viewModel == null) {
      j.k("viewModel");
      throw null;
    }
    Notification notification = viewModel.selectedNotification;
    if (notification != null) {
      viewModel.notificationHelper.showNotification(notification.title, notification.content, notification.priority, false);
    }
    Toast.makeText(this$0.B0(), this$0.J().getText(R.string.notification_pushed), Toast.LENGTH_SHORT).show();
    this$0.T0();
  }

  /**
   * Views found by findViewCached, keyed by id; emptied in e0.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Builds a fresh ScopedGraph over the application component and takes the factory from it; t0
   * needs modelFactory to be set here first.
   */
  @Override
  public void Z(Bundle savedInstanceState) {
    super.Z(savedInstanceState);
    ScopedGraphImpl.Builder builder = ScopedGraphImpl.builder();
    builder.appComponent = RemindMeApplication.fromFragment(this).getComponent();
    ScopedGraph buildScopedGraph = builder.build();
    j.d(buildScopedGraph, "builder()\n            .a\u2026e())\n            .build()");
    appComponent = buildScopedGraph;
    modelFactory = ((ScopedGraphImpl) buildScopedGraph).createViewModelMap();
  }

  /**
   * Inflates the layout without attaching it to container (attachToRoot false) and returns its
   * root.
   */
  @Override
  public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    j.e(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_notification_list_bottom_sheet_dialog, container, false);
  }

  /**
   * Gets the view model first. If the arguments hold a parcelable under "notification", it records
   * it, shows its title and makes this fragment the click listener of the four action rows;
   * without that argument no row gets a listener.
   */
  @Override
  public void t0(View view, Bundle savedInstanceState) {
    j.e(view, "view");
    z owner = A0();
    v factory = modelFactory;
    if (factory == null) {
      j.k("modelFactory");
      throw null;
    }
    e.n.y store = owner.u();
    // Java gives a null canonical name for local and anonymous classes, which could not form the
    // store key.
    String str = NotificationListViewModel.class.getCanonicalName();
    if (str == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    Class<NotificationListViewModel> modelClass = NotificationListViewModel.class;
    // For example the key becomes
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.notificationlist.NotificationListViewModel",
    // so repeated lookups on the same A0() owner find the same instance.
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + str;
    u model = store.a.get(key);
    // An existing instance of the right class is reused. Otherwise the factory builds one (passing
    // the key when it is a w), the map entry is replaced, and b() is called on any object it
    // displaced.
    if (modelClass.isInstance(model)) {
      if (factory instanceof x) {
        x onRequery = (x) factory;
      }
    } else {
      model = factory instanceof w ? ((w) factory).b(key, NotificationListViewModel.class)
            : factory.a(NotificationListViewModel.class);
      u oldViewModel = store.a.put(key, model);
      if (oldViewModel != null) {
        oldViewModel.b();
      }
    }
    j.d(model, "ViewModelProvider(requir\u2026istViewModel::class.java)");
    this.viewModel = (NotificationListViewModel) model;

    Bundle bundleArguments = t_2;
    if (bundleArguments != null) {
      Notification notification = bundleArguments.getParcelable("notification");
      if (notification != null) {
        NotificationListViewModel viewModel = this.viewModel;
        if (viewModel == null) {
          j.k("viewModel");
          throw null;
        }
        j.e(notification, "notification");
        // Stored in the view model before the listeners are attached, so every click handler can
        // read it from there.
        viewModel.selectedNotification = notification;
        ((TextView) findViewCached(ViewIds.titleTextView)).setText(notification.title);
        ((TextView) findViewCached(ViewIds.editTextView)).setOnClickListener(this);
        ((TextView) findViewCached(ViewIds.deleteTextView)).setOnClickListener(this);
        ((TextView) findViewCached(ViewIds.notifyTextView)).setOnClickListener(this);
        ((TextView) findViewCached(ViewIds.scheduleTextView)).setOnClickListener(this);
      }
    }
  }

  /**
   * Acts only on request code 69, the code the schedule row passes to M0, and only on RESULT_OK.
   */
  @Override
  public void U(int requestCode, int resultCode, Intent intent) {
    super.U(requestCode, resultCode, intent);
    if (requestCode != 69) {
      return;
    }
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // A null intent leaves every extra null, and the repeatType check below then returns; so
    // datetime and persistent are unboxed further down only when there is an intent.
    Long datetime = intent == null ? null : intent.getLongExtra("datetime", 0L);
    String repeatType = intent == null ? null : intent.getStringExtra("repeatType");
    SelectedDays selectedDays = intent == null ? null : intent.getParcelableExtra("selectedDays");
    Boolean persistent = intent == null ? null : intent.getBooleanExtra("persistent", false);
    // 0 is the default for a missing extra, so a result without a time is ignored; an intent
    // carrying only repeatType and selectedDays reads datetime 0 and returns here with nothing
    // scheduled.
    if ((datetime != null) && (datetime == 0L)) {
      return;
    }
    if (repeatType == null) {
      return;
    }
    if (selectedDays == null) {
      return;
    }
    {
      NotificationListViewModel viewModel = this.viewModel;
      if (viewModel == null) {
        j.k("viewModel");
        throw null;
      }
      long datetimeValue = datetime;
      boolean persistentValue = persistent;
      j.e(repeatType, "repeatType");
      j.e(selectedDays, "selectedDays");
      // The schedule is saved asynchronously; the toast and T0() do not wait for the coroutine.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetScheduleFromNotificationCoroutine(viewModel, datetimeValue, repeatType, selectedDays, persistentValue, null));

      Toast.makeText(B0(), J().getText(R.string.schedule_set_success), Toast.LENGTH_SHORT).show();
      T0();
    }
  }

  /**
   * Clearing after super.e0() makes later findViewCached calls search T again instead of reusing
   * stored entries.
   */
  @Override
  public void e0() {
    super.e0();
    viewCache.clear();
  }

  /**
   * Returns the cached view for id, or looks it up under the root T and caches it. Returns null
   * when T is null or has no such view; misses are not cached, so they are retried on the next
   * call.
   */
  public View findViewCached(int id) {
    Map<Integer, View> map = viewCache;
    View view = map.get(id);
    if (view == null) {
      View root = T;
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          map.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }

  /**
   * Dispatches on the clicked view's id; ids with no case are ignored.
   */
  @Override
  public void onClick(View view) {
    j.e(view, "view");
    switch (view.getId()) {
      case R.id.deleteTextView: {
        // When r() returns null the click is dropped and no dialog is built.
        e.k.d.p activity = r();
        if (activity == null) {
          return;
        }
        // Confirmation dialog: the c button runs onDeleteConfirmed, the b button runs
        // onDialogCancel, and a.h is set to the delete_confirmation text.
        e.b.k.g_2.a dialogBuilder = new e.b.k.g_2.a(activity);
        dialogBuilder.c(J().getText(R.string.delete), (dialog, which) ->
          onDeleteConfirmed(this, dialog, which));
        dialogBuilder.b(J().getText(R.string.cancel), (dialog, which) ->
          onDialogCancel(dialog, which));
        dialogBuilder.a.h = J().getText(R.string.delete_confirmation);
        dialogBuilder.a().show();
        break;
      }
      case R.id.editTextView: {
        // The editor starts only when a notification is selected, carrying it under the same
        // "notification" key t0 reads; otherwise the click does nothing.
        Intent intent = new Intent(r(), EditNotificationActivity.class);
        NotificationListViewModel viewModel = this.viewModel;
        if (viewModel == null) {
          j.k("viewModel");
          throw null;
        }
        Notification notification = viewModel.selectedNotification;
        if (notification != null) {
          intent.putExtra("notification", notification);
          L0(intent);
          T0();
        }
        break;
      }
      case R.id.notifyTextView: {
        e.k.d.p activity = r();
        if (activity == null) {
          return;
        }
        // Under the set_persistent prompt, yes leads to a persistent push and no to a
        // non-persistent one.
        e.b.k.g_2.a dialogBuilder = new e.b.k.g_2.a(activity);
        dialogBuilder.c(J().getText(R.string.yes), (dialog, which) ->
          onNotifyPersistent(this, dialog, which));
        dialogBuilder.b(J().getText(R.string.no), (dialog, which) ->
          onNotifyNotPersistent(this, dialog, which));
        dialogBuilder.a.h = J().getText(R.string.set_persistent);
        dialogBuilder.a().show();
        break;
      }
      case R.id.scheduleTextView: {
        // Opens the schedule picker with persistentLayout true and request code 69, which U
        // matches when the result returns.
        Intent intent = new Intent(r(), SelectScheduleActivity.class);
        intent.putExtra("persistentLayout", true);
        M0(intent, 69);
        break;
      }
      default: break;
    }
  }

}
