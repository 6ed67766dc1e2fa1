/*
 * Fragment that acts on one NotificationHistory entry passed in its arguments under
 * "notificationHistory": it can delete it, push it again as persistent or not, or turn it into a
 * new Notification handed to AddToSavedCoroutine. Z builds the graph and factory, and t0 gets
 * NotificationHistoryViewModel from the keyed store. Listeners go on all three action rows even
 * when no entry was passed, so each handler checks selectedHistory for null. Each action ends with
 * a toast and T0().
 */
package app.valmetix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alledor.remindme.R;
import com.alledor.remindme.RemindMeApplication;

import app.ui.ViewIds;
import app.data.model.Notification;
import app.data.model.NotificationHistory;
import app.di.ScopedGraph;
import app.di.ScopedGraphImpl;

import e.n.u;
import e.n.v;
import e.n.w;
import e.n.x;
import e.n.z;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import i.u.b.j;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationHistoryFragment extends f.c.b.d.s.d_2 implements View.OnClickListener {

  /**
   * Filled in t0; readers reach throw null while it is still null.
   */
  public NotificationHistoryViewModel viewModel;

  public ScopedGraph appComponent;

  /**
   * Created in Z; t0 needs it before it can build the view model.
   */
  public v modelFactory;

  /**
   * Listener for the delete dialog's b button; it does nothing.
   */
  public static final void onDialogCancel(DialogInterface noName_0, int noName_1) {
  }

  /**
   * launch returns at once, so the toast and T0() run before DeleteHistoryCoroutine finishes on
   * the IO dispatcher.
   */
  public static final void onDeleteConfirmed(NotificationHistoryFragment this$0, DialogInterface noName_0,
      int noName_1) {
    j.e(this$0, "this$0");
    NotificationHistoryViewModel viewModel = this$0.viewModel;
    if (viewModel == null) {
      j.k("viewModel");
      throw null;
    }
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteHistoryCoroutine(viewModel, null));
    Toast.makeText(this$0.B0(), this$0.J().getText(R.string.notification_delete_history_success), Toast.LENGTH_SHORT).show();
    this$0.T0();
  }

  /**
   * Pushes the selected entry again with true as the last showNotification argument; with no
   * selected entry only the toast appears.
   */
  public static final void onNotifyPersistent(NotificationHistoryFragment this$0, DialogInterface noName_0,
      int noName_1) {
    j.e(this$0, "this$0");
    NotificationHistoryViewModel viewModel = this$0.viewModel;
    if (viewModel == null) {
      j.k("viewModel");
      throw null;
    }
    NotificationHistory notificationHistory = viewModel.selectedHistory;
    if (notificationHistory != null) {
      viewModel.notificationHelper.showNotification(notificationHistory.title, notificationHistory.content, notificationHistory.priority, true);
    }
    Toast.makeText(this$0.B0(), this$0.J().getText(R.string.notification_pushed), Toast.LENGTH_SHORT).show();
    this$0.T0();
  }

  /**
   * Same as onNotifyPersistent, but passes false as the last showNotification argument.
   */
  public static final void onNotifyNotPersistent(NotificationHistoryFragment this$0,
      DialogInterface noName_0, int noName_1) {
    j.e(this$0, "this$0");
    NotificationHistoryViewModel viewModel = this$0.viewModel;
    if (viewModel == null) {
      j.k("viewModel");
      throw null;
    }
    NotificationHistory notificationHistory = viewModel.selectedHistory;
    if (notificationHistory != null) {
      viewModel.notificationHelper.showNotification(notificationHistory.title, notificationHistory.content, notificationHistory.priority, false);
    }
    Toast.makeText(this$0.B0(), this$0.J().getText(R.string.notification_pushed), Toast.LENGTH_SHORT).show();
    this$0.T0();
  }

  /**
   * Views cached by id for findViewCached; emptied in e0.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Builds a ScopedGraph over the application component and takes the view-model factory from it.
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
   * Inflates the layout without attaching it to container.
   */
  @Override
  public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    j.e(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_notification_history_bottom_sheet_dialog, container, false);
  }

  /**
   * Gets the view model, records the argument entry and shows its title if there is one, then
   * always registers the three action rows.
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
    String str = NotificationHistoryViewModel.class.getCanonicalName();
    if (str == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    Class<NotificationHistoryViewModel> modelClass = NotificationHistoryViewModel.class;
    // Key example:
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.valmetix.NotificationHistoryViewModel";
    // the same owner always yields the same instance.
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + str;
    u model = store.a.get(key);
    // A stored instance of the class is reused. Otherwise the factory creates one, it replaces the
    // map entry, and b() is called on any object it pushed out.
    if (modelClass.isInstance(model)) {
      if (factory instanceof x) {
        x onRequery = (x) factory;
      }
    } else {
      model = factory instanceof w ? ((w) factory).b(key, NotificationHistoryViewModel.class)
            : factory.a(NotificationHistoryViewModel.class);
      u oldViewModel = store.a.put(key, model);
      if (oldViewModel != null) {
        oldViewModel.b();
      }
    }
    j.d(model, "ViewModelProvider(requir\u2026oryViewModel::class.java]");
    this.viewModel = (NotificationHistoryViewModel) model;

    Bundle bundleArguments = t_2;
    if (bundleArguments != null) {
      // A missing argument leaves selectedHistory unset, yet the listeners below are still
      // attached.
      NotificationHistory notificationHistory = bundleArguments.getParcelable("notificationHistory");
      if (notificationHistory != null) {
        NotificationHistoryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
          j.k("viewModel");
          throw null;
        }
        j.e(notificationHistory, "notificationHistory");
        viewModel.selectedHistory = notificationHistory;
        ((TextView) findViewCached(ViewIds.titleTextView)).setText(notificationHistory.title);
      }
    }

    ((TextView) findViewCached(ViewIds.deleteTextView)).setOnClickListener(this);
    ((TextView) findViewCached(ViewIds.notifyAgainTextView)).setOnClickListener(this);
    ((TextView) findViewCached(ViewIds.addToSavedTextView)).setOnClickListener(this);
  }

  /**
   * After super.e0(), emptying the cache makes later lookups search T again.
   */
  @Override
  public void e0() {
    super.e0();
    viewCache.clear();
  }

  /**
   * Cache hit returns at once; a miss searches T and caches only a found view. Null T or an
   * unknown id gives null and is tried again next time.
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
   * Routes the click by view id; unknown ids fall to the empty default.
   */
  @Override
  public void onClick(View view) {
    j.e(view, "view");
    switch (view.getId()) {
      case R.id.deleteTextView: {
        // No dialog is built when r() returns null.
        e.k.d.p activity = r();
        if (activity == null) {
          return;
        }
        // The c button confirms through onDeleteConfirmed, b runs onDialogCancel, and a.h is set
        // to delete_confirmation.
        e.b.k.g_2.a dialogBuilder = new e.b.k.g_2.a(activity);
        dialogBuilder.c(J().getText(R.string.delete), (dialog, which) ->
          onDeleteConfirmed(this, dialog, which));
        dialogBuilder.b(J().getText(R.string.cancel), (dialog, which) ->
          onDialogCancel(dialog, which));
        dialogBuilder.a.h = J().getText(R.string.delete_confirmation);
        dialogBuilder.a().show();
        break;
      }
      case R.id.notifyAgainTextView: {
        e.k.d.p activity = r();
        if (activity == null) {
          return;
        }
        // Yes gives a persistent push, no a non-persistent one.
        e.b.k.g_2.a dialogBuilder = new e.b.k.g_2.a(activity);
        dialogBuilder.c(J().getText(R.string.yes), (dialog, which) ->
          onNotifyPersistent(this, dialog, which));
        dialogBuilder.b(J().getText(R.string.no), (dialog, which) ->
          onNotifyNotPersistent(this, dialog, which));
        dialogBuilder.a.h = J().getText(R.string.set_persistent);
        dialogBuilder.a().show();
        break;
      }
      case R.id.addToSavedTextView: {
        // Builds the new Notification only when an entry is selected; the coroutine runs on the IO
        // dispatcher.
        NotificationHistoryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
          j.k("viewModel");
          throw null;
        }
        NotificationHistory notificationHistory = viewModel.selectedHistory;
        if (notificationHistory != null) {
          // Takes id 0, the entry's title, content, priority and notifyAt, two
          // System.currentTimeMillis() readings and the constant 1 as its final argument.
          Notification notification = new Notification(0, notificationHistory.title, notificationHistory.content, notificationHistory.priority, System.currentTimeMillis(), System.currentTimeMillis(), notificationHistory.notifyAt, 1);
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddToSavedCoroutine(viewModel, notification, null));
        }
        // The toast and T0() run even when no entry was selected and nothing was launched.
        Toast.makeText(v(), J().getText(R.string.notification_history_added_to_saved), Toast.LENGTH_SHORT).show();
        T0();
        break;
      }
      default: break;
    }
  }

}
