/*
 * Lets the user fill in a reminder form and hands every input to AddNotificationViewModel. Text
 * watchers and the shared onClick push the title, content, priority, the persistent and saved
 * flags and the schedule into the view model. Two observer fields react to saveEnabled and
 * reminderFlag: one enables the button, the other clears the form after an insert. The schedule
 * picker is started with request code 69, and U reads its result. A local broadcast receiver built
 * in t0 may start a Play Core in-app review, rationed by counters kept in the "settings"
 * preferences; r0 and s0 register and unregister it, and t0 needs viewModelFactory, which only Z
 * assigns.
 */
package app.ui.addnotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.zagum.switchicon.SwitchIconView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.alledor.remindme.RemindMeApplication;
import com.alledor.remindme.ui.valmetix.NotificationHistoryActivity;
import com.alledor.remindme.ui.selectschedule.SelectScheduleActivity;

import app.ui.ViewIds;
import app.notification.dao.NotificationDao;
import app.data.model.SelectedDays;
import app.di.ScopedGraph;
import app.di.ScopedGraphImpl;

import e.k.d.m;
import e.n.q;
import e.n.u;
import e.n.v;
import e.n.w;
import e.n.x;

import androidx.lifecycle.ViewModelKt;
import dagger.internal.Preconditions;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import f.c.b.e.a.e.c_2;
import f.c.b.e.a.g.n;
import f.c.b.e.a.g.r;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * One onClick serves every button, icon and radio button that t0 registers, telling them apart by
 * view id.
 */
public final class AddNotificationFragment extends m implements View.OnClickListener {
	/**
	 * Kept in a field so t0 can pass this exact lambda to saveEnabled; each value it gets goes to
	 * onSaveEnabledChanged.
	 */
	public final q<Boolean> enabledObserver = enabled -> onSaveEnabledChanged(this, enabled);
	/**
	 * Passed to reminderFlag in t0; each value it gets goes to onReminderInserted.
	 */
	public final q<Boolean> resetObserver = inserted -> onReminderInserted(this, inserted);
	
	
	/**
	 * the viewModel and viewModelFactory
	 */
	public AddNotificationViewModel viewModel;
	/**
	 * Assigned in Z from graph.createViewModelMap() and read in t0 only when the store has no
	 * matching view model yet.
	 */
	public v viewModelFactory;
	
	
	/**
	 * component property for accessing the dependencies
	 */
	public ScopedGraph component;
	
	
	/**
	 * event broadcast receiver
	 */
	public BroadcastReceiver broadcastReceiver;
	
	
	/**
	 * Maps a view id to the view found under T; e0 clears it so views from an old layout are not
	 * returned.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();
	
	/**
	 * Returns the cached view when there is one, otherwise searches root T and caches only a
	 * non-null hit; when T is null or the id is absent it returns null and caches nothing, so a
	 * later call searches again.
	 */
	public View findViewCached(int id) {
		Map<Integer, View> cache = this.viewCache;
		View view = cache.get(id);
		if (view == null) {
			View root = T;
			if (root != null) {
				view = root.findViewById(id);
				if (view != null) {
					cache.put(id, view);
					return view;
				}
			}
			view = null;
		}
		return view;
	}
	
	
	/**
	 * Enables the 'Remind Me' button whenever saving is allowed
	 */
	public static final void onSaveEnabledChanged(AddNotificationFragment fragment, Boolean enabled) {
		// A null value is ignored, so the button keeps its current enabled state.
		if (enabled != null) {
			((Button) fragment.findViewCached(ViewIds.remindMeButton)).setEnabled(enabled);
		}
	}
	
	
	/**
	 * Shows a confirmation and resets all the input fields and the viewModel values
	 */
	public static final void onReminderInserted(AddNotificationFragment fragment, Boolean inserted) {
		// Only Boolean.TRUE resets the form; null or false leaves every field as it is.
		if (inserted != null && inserted) {
			// The schedule icon's G flag is read before the resets below call f on that icon, so
			// the message reflects the state at insert time.
			int textId = ((SwitchIconView) fragment.findViewCached(ViewIds.scheduleIconView)).G
					? com.alledor.remindme.R.string.schedule_set_success
					: com.alledor.remindme.R.string.notification_pushed;
			Toast.makeText(fragment.B0(), fragment.J().getText(textId), Toast.LENGTH_SHORT).show();
			
			((TextInputEditText) fragment.findViewCached(ViewIds.titleEditText)).setText("");
			((TextInputEditText) fragment.findViewCached(ViewIds.contentEditText)).setText("");
			((RadioGroup) fragment.findViewCached(ViewIds.priorityRadioGroup)).check(0);
			// Each icon gets f(true) only when its G flag is set, the same test onClick applies
			// before clearing a schedule.
			if (((SwitchIconView) fragment.findViewCached(ViewIds.persistentIconView)).G) {
				((SwitchIconView) fragment.findViewCached(ViewIds.persistentIconView)).f(true);
			}
			if (((SwitchIconView) fragment.findViewCached(ViewIds.savedIconView)).G) {
				((SwitchIconView) fragment.findViewCached(ViewIds.savedIconView)).f(true);
			}
			if (((SwitchIconView) fragment.findViewCached(ViewIds.scheduleIconView)).G) {
				((SwitchIconView) fragment.findViewCached(ViewIds.scheduleIconView)).f(true);
			}
			((RadioButton) fragment.findViewCached(ViewIds.lowPriorityRadioButton))
					.setTextColor(e.h.e.b.j.a(fragment.J(), com.alledor.remindme.R.color.colorPrimary, null));
			((RadioButton) fragment.findViewCached(ViewIds.mediumPriorityRadioButton))
					.setTextColor(e.h.e.b.j.a(fragment.J(), com.alledor.remindme.R.color.colorPrimary, null));
			((RadioButton) fragment.findViewCached(ViewIds.highPriorityRadioButton))
					.setTextColor(e.h.e.b.j.a(fragment.J(), com.alledor.remindme.R.color.colorPrimary, null));
			
			// Title and content go back to empty strings and the flags to FALSE; priority, date,
			// repeat type and days become null, and with a null priority onTitleChanged and
			// onPriorityChanged both compute false.
			AddNotificationViewModel viewModel = fragment.viewModel;
			viewModel.titleState.k("");
			viewModel.contentState.k("");
			viewModel.priorityState.k(null);
			viewModel.persistentState.k(Boolean.FALSE);
			viewModel.savedState.k(Boolean.FALSE);
			viewModel.scheduleFlagState.k(Boolean.FALSE);
			viewModel.scheduleDateState.k(null);
			viewModel.repeatTypeState.k(null);
			viewModel.selectedDaysState.k(null);
			// Setting FALSE here means a later pass through onReminderInserted with this value
			// fails its check and does not repeat the reset.
			viewModel.reminderFlagState.k(Boolean.FALSE);
		}
	}
	
	
	/**
	 * Dependencies are initialised and injected here
	 */
	@Override
	public void Z(Bundle savedInstanceState) {
		super.Z(savedInstanceState);
		
		
		// Component corresponding to this fragment is instantiated
		ScopedGraphImpl.Builder builder = ScopedGraphImpl.builder();
		// The fragment's graph is built on top of the application component taken from
		// RemindMeApplication.fromFragment(this).
		builder.appComponent = RemindMeApplication.fromFragment(this).getComponent();
		component = builder.build();
		ScopedGraphImpl graph = (ScopedGraphImpl) component;
		
		
		// fragment's viewModel factory is initialized
		viewModelFactory = graph.createViewModelMap();
		
		
		// Injecting this fragment's dependencies
		Preconditions.checkNotNullFromComponent(graph.component.getNotificationDao());
		// checkNotNullFromComponent throws when the component yields a null DAO, so a missing
		// binding fails here rather than later.
		NotificationDao localDataSource = graph.component.getNotificationDao();
		Preconditions.checkNotNullFromComponent(localDataSource);
	}
	
	
	/**
	 * clears the cached views once the view is destroyed
	 */
	@Override
	public void e0() {
		R = true;
		// Dropping the cached views makes the next findViewCached search under the current T.
		viewCache.clear();
	}
	
	
	/**
	 * finds the views after they have been inflated and are available. After finding set listeners
	 */
	@Override
	public void t0(View view, Bundle savedInstanceState) {
		
		// Intercepting the history update broadcast
		broadcastReceiver = new BroadcastReceiver() {
			
			// launches the review flow once the review info is available
			public static final void onReviewRequested(f.c.b.e.a.e.f_2 manager, AddNotificationFragment fragment,
					SharedPreferences sharedPrefs, int rateDialogs, int nhId, r task) {
				// When task.c() is false nothing is launched and recordPrompt is not reached, so
				// the stored counters stay unchanged and a later broadcast can try again.
				if (task.c()) {
					ReviewInfo reviewInfo = (ReviewInfo) task.b();
					Activity activity = fragment.A0();
					c_2 info = (c_2) reviewInfo;
					r flow;
					// When info.o is set, flow is a fresh r completed with null through e, so the
					// listener below still calls recordPrompt although no activity is started.
					if (info.o) {
						// completes at once when the review dialog is not to be shown
						flow = new r();
						flow.e(null);
					} else {
						// Otherwise the wrapper activity gets the confirmation intent from info.n,
						// the current system UI visibility and a result receiver built around
						// completion; flow is completion.a, the object that receiver was given.
						Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
						intent.putExtra("confirmation_intent", info.n);
						intent.putExtra("window_flags",
								activity.getWindow().getDecorView().getWindowSystemUiVisibility());
						n completion = new n();
						intent.putExtra("result_receiver", new f.c.b.e.a.e.e_2(manager.b, completion));
						activity.startActivity(intent);
						flow = completion.a;
					}
					// Both branches attach this listener, which records the prompt with the
					// rateDialogs and nhId captured when the broadcast arrived.
					f.c.b.e.a.g.c_2 listener = (f.c.b.e.a.g.c_2<Void>) result -> recordPrompt(sharedPrefs, rateDialogs, nhId, result);
					flow.a(f.c.b.e.a.g.e_2.a, listener);
				}
			}
			
			// Runs for each history update broadcast; the gate below allows at most three prompts,
			// each one at least ten ids after the previous one.
			@Override
			public void onReceive(Context context, Intent intent) {
				
				// the posted notification id
				int nhId = intent.getIntExtra("nhId", 0);
				
				// if notification id 0 => something went wrong, nothing to do
				if (nhId != 0) {
					
					// accessing shared preferences and reading required values
					SharedPreferences sharedPrefs = AddNotificationFragment.this.A0().getSharedPreferences("settings", 0);
					// Counts prompts recorded so far, starting at 0 when nothing is stored.
					int rateDialogs = sharedPrefs.getInt("noOfTimesRateDialog", 0);
					// Defaults to 1, so on first use nhId must be at least 11: nhId 10 gives 9 and
					// is skipped, nhId 11 gives 10 and passes.
					int lastPrompt = sharedPrefs.getInt("lastPromptInsertedId", 1);
					
					
					// only below the rate prompt limit and outside the reviewless window
					if (rateDialogs < 3 && nhId - lastPrompt >= 10) {
						
						// initialize manager and request a rating
						Context appContext = context.getApplicationContext();
						// Uses the receiving context when getApplicationContext returns null.
						Context reviewContext = appContext != null ? appContext : context;
						f.c.b.e.a.e.f_2 manager = new f.c.b.e.a.e.f_2(new f.c.b.e.a.e.j(reviewContext));
						f.c.b.e.a.e.j service = manager.a;
						f.c.b.e.a.e.j.c.d("requestInAppReview (%s)", service.b);
						r flow;
						// With no service.a, flow is a fresh r given an a(-1) error through d; the
						// listener below is still attached to it.
						if (service.a == null) {
							f.c.b.e.a.e.j.c.b("Play Store app is either not installed or not the official version");
							f.c.b.e.a.e.a error = new f.c.b.e.a.e.a(-1);
							flow = new r();
							flow.d(error);
						} else {
							// Otherwise the request goes through service.a with completion passed
							// in twice, and flow is completion's own object.
							n completion = new n();
							service.a.b(new f.c.b.e.a.e.h_2(service, completion, completion), completion);
							flow = completion.a;
						}
						
						// The listener is wrapped with the same executor used in onReviewRequested
						// and added to flow.b, and flow.f() is called only after that.
						AddNotificationFragment fragment = AddNotificationFragment.this;
						f.c.b.e.a.g.a listener = task -> onReviewRequested(manager, fragment, sharedPrefs, rateDialogs, nhId, task);
						Executor executor = f.c.b.e.a.g.e_2.a;
						flow.b.a(new f.c.b.e.a.g.g_2(executor, listener));
						flow.f();
					}
				}
			}
			
			// Recording that the user has been prompted for rate
			public static final void recordPrompt(SharedPreferences sharedPrefs, int rateDialogs, int nhId, Void result) {
				// Increments the count and moves the last prompt to this id; after a prompt at id
				// 25, the next one needs id 35 or more and a count still below 3. apply writes
				// asynchronously.
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putInt("noOfTimesRateDialog", rateDialogs + 1);
				editor.putInt("lastPromptInsertedId", nhId);
				editor.apply();
			}
		};
		
		
		/* ####################################
		 ### Init view, viewModel and methods ###
		####################################*/
		
		
		// Initializing viewModel
		v factory = this.viewModelFactory;
		// Looks up the view model under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus
		// the canonical name, here giving
		// "androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.addnotification.AddNotificationViewModel".
		e.n.y store = u();
		String canonicalName = AddNotificationViewModel.class.getCanonicalName();
		if (canonicalName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		Class<AddNotificationViewModel> modelClass = AddNotificationViewModel.class;
		String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
		u model = store.a.get(key);
		// An existing instance of this class is reused; the x branch only casts the factory and
		// does nothing with it.
		if (modelClass.isInstance(model)) {
			if (factory instanceof x) {
				x requeryFactory = (x) factory;
			}
		} else {
			// Otherwise a new model is created, through b with the key when the factory is a w, or
			// through a with just the class.
			model = factory instanceof w ? ((w) factory).b(key, AddNotificationViewModel.class) : factory.a(AddNotificationViewModel.class);
			u previous = store.a.put(key, model);
			// Any entry replaced under the same key has b() called on it, leaving only the new
			// model in the store.
			if (previous != null) {
				previous.b();
			}
		}
		// onReminderInserted, onClick and U all read this field, so they depend on t0 having run.
		viewModel = (AddNotificationViewModel) model;
		
		
		// Each time values of viewModel.saveEnabled are changed the observer is triggered
		viewModel.saveEnabled.e(this, enabledObserver);
		
		
		// Each time value of viewModel.reminderFlag is changed the observer is triggered
		viewModel.reminderFlag.observe(this, resetObserver);
		
		
		((TextInputEditText) findViewCached(ViewIds.titleEditText)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
			
			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				// Each change passes the whole current text to titleState, which is the title
				// source feeding onTitleChanged.
				viewModel.titleState.k(String.valueOf(sequence));
			}
			
			@Override
			public void afterTextChanged(Editable editable) {}
		});
		
		
		((TextInputEditText) findViewCached(ViewIds.contentEditText)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
			
			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				// Content does not feed saveEnabled, so a reminder with empty content can still be
				// saved.
				viewModel.contentState.k(String.valueOf(sequence));
			}
			
			@Override
			public void afterTextChanged(Editable editable) {}
		});
		
		
		// setting onClickListener for 'Remind Me' button
		((Button) findViewCached(ViewIds.remindMeButton)).setOnClickListener(this);
		
		
		// setting onClickListeners for the icon views
		((SwitchIconView) findViewCached(ViewIds.persistentIconView)).setOnClickListener(this);
		((SwitchIconView) findViewCached(ViewIds.savedIconView)).setOnClickListener(this);
		((SwitchIconView) findViewCached(ViewIds.scheduleIconView)).setOnClickListener(this);
		
		
		// setting onClickListeners for priorityRadioButton's
		((RadioButton) findViewCached(ViewIds.lowPriorityRadioButton)).setOnClickListener(this);
		((RadioButton) findViewCached(ViewIds.mediumPriorityRadioButton)).setOnClickListener(this);
		((RadioButton) findViewCached(ViewIds.highPriorityRadioButton)).setOnClickListener(this);
		
		
		((TextView) findViewCached(ViewIds.historyButton)).setOnClickListener(this);
	}
	
	
	/**
	 * Method for inflating the view
	 */
	@Override
	public View c0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the inflated view to the caller instead of adding it to
		// container here.
		return inflater.inflate(com.alledor.remindme.R.layout.fragment_add_notification, container, false);
	}
	
	
	/**
	 * Click listener, called for any view that has been assigned to it
	 */
	@Override
	public void onClick(View view) {
		// Cases use R.id values, while findViewCached uses ViewIds constants; each priority case
		// sets the choice in the view model and recolors all three buttons.
		switch (view.getId()) {
			
			// Ensures that only one priority is selected at a time
			case com.alledor.remindme.R.id.highPriorityRadioButton:
				// The chosen button gets colorInverse and the other two colorPrimary; the Low and
				// Medium cases follow the same pattern, and the string feeds onPriorityChanged.
				viewModel.setPriority("High");
				((RadioButton) findViewCached(ViewIds.highPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorInverse, null));
				((RadioButton) findViewCached(ViewIds.lowPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorPrimary, null));
				((RadioButton) findViewCached(ViewIds.mediumPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorPrimary, null));
				return;
			
			case com.alledor.remindme.R.id.historyButton:
				// The history screen is started with an Intent built from r().
				L0(new Intent(r(), NotificationHistoryActivity.class));
				return;
			
			case com.alledor.remindme.R.id.lowPriorityRadioButton:
				viewModel.setPriority("Low");
				((RadioButton) findViewCached(ViewIds.lowPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorInverse, null));
				((RadioButton) findViewCached(ViewIds.mediumPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorPrimary, null));
				((RadioButton) findViewCached(ViewIds.highPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorPrimary, null));
				return;
			
			case com.alledor.remindme.R.id.mediumPriorityRadioButton:
				viewModel.setPriority("Medium");
				((RadioButton) findViewCached(ViewIds.mediumPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorInverse, null));
				((RadioButton) findViewCached(ViewIds.lowPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorPrimary, null));
				((RadioButton) findViewCached(ViewIds.highPriorityRadioButton))
						.setTextColor(e.h.e.b.j.a(J(), com.alledor.remindme.R.color.colorPrimary, null));
				return;
			
			
			// Fires on click the persistent button
			case com.alledor.remindme.R.id.persistentIconView:
				((SwitchIconView) findViewCached(ViewIds.persistentIconView)).f(true);
				// The icon gets f(true) first, and its G flag is then copied into persistentState,
				// so the view model follows the icon after the toggle.
				viewModel.persistentState.k(((SwitchIconView) findViewCached(ViewIds.persistentIconView)).G);
				return;
			
			
			// Fires on emitting a click on RemindMe button
			case com.alledor.remindme.R.id.remindMeButton:
				// pushing the notification
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TriggerNotificationCoroutine(viewModel, null));
				// The coroutine runs in the view model's scope on the IO dispatcher, so this
				// handler returns without waiting for the push.
				return;
			
			
			// Fires on click the saved button
			case com.alledor.remindme.R.id.savedIconView:
				((SwitchIconView) findViewCached(ViewIds.savedIconView)).f(true);
				// Same order as the persistent icon: the icon gets f(true) first, and then G is
				// copied into savedState.
				viewModel.savedState.k(((SwitchIconView) findViewCached(ViewIds.savedIconView)).G);
				return;
			
			
			// Fires on click schedule icon, opens the schedule selection only when it is disabled
			case com.alledor.remindme.R.id.scheduleIconView:
				// An active schedule is turned off on the icon and cleared from the view model.
				// Otherwise the picker opens with request code 69, which U must match.
				if (((SwitchIconView) findViewCached(ViewIds.scheduleIconView)).G) {
					((SwitchIconView) findViewCached(ViewIds.scheduleIconView)).f(true);
					// Clearing passes false and three nulls, the same values U uses when the
					// picker returns incomplete data.
					viewModel.setSchedule(false, null, null, null);
					return;
				}
				// Request code 69 is the value U checks before reading the result.
				M0(new Intent(r(), SelectScheduleActivity.class), 69);
				return;
			
			default:
				return;
		}
	}
	
	
	/**
	 * Handling the results from the SelectScheduleActivity
	 */
	@Override
	public void U(int requestCode, int resultCode, Intent intent) {
		super.U(requestCode, resultCode, intent);
		
		// A cancelled picker, a null intent or another request code leaves both the schedule and
		// the icon unchanged.
		if (requestCode == 69 && intent != null && resultCode == Activity.RESULT_OK) {
			
			// Extracting date time
			long timestamp = intent.getLongExtra("datetime", 0L);
			
			String type = intent.getStringExtra("repeatType");
			
			SelectedDays days = (SelectedDays) intent.getParcelableExtra("selectedDays");
			
			// All three values are required; a result missing selectedDays, for example, clears
			// the schedule in the view model but leaves the icon as it was.
			if (timestamp != 0L && type != null && days != null) {
				((SwitchIconView) findViewCached(ViewIds.scheduleIconView)).f(true);
				// The epoch millis become a Calendar in the default time zone before they are
				// stored in the view model.
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(timestamp);
				viewModel.setSchedule(true, calendar, type, days);
			}
			else viewModel.setSchedule(false, null, null, null);
			
		}
	}
	
	
	/**
	 * registers the receiver for history updates
	 */
	@Override
	public void r0() {
		// Registration uses v() and is skipped when it returns null; the receiver registered is
		// the one t0 builds.
		R = true;
		Context context = v();
		if (context != null) {
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
			broadcastManager.registerReceiver(broadcastReceiver, new IntentFilter("com.example.updatehistoryui"));
		}
	}
	
	
	/**
	 * unregisters the receiver for history updates
	 */
	@Override
	public void s0() {
		R = true;
		Context context = v();
		if (context != null) {
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
			// Unregisters the same receiver from the LocalBroadcastManager instance used for
			// registration in r0.
			broadcastManager.unregisterReceiver(broadcastReceiver);
		}
	}
}
