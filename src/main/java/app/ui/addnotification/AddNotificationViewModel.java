package app.ui.addnotification;

import androidx.lifecycle.LiveData;

import e.n.n;
import e.n.p;
import e.n.u;

import app.data.model.SelectedDays;
import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;

import java.util.Calendar;

/**
 * Holds the form state. Each field is a writable p exposed through a LiveData view of the same
 * object.
 */
public final class AddNotificationViewModel extends u {
	public final ConvertersHolder notificationRepository;
	public final ScheduleStore scheduleRepository;
	public final NotificationHelper notificationHelper;
	public final AlarmScheduler alarmHelper;
	
	
	/**
	 * The title of the notification that will be pushed
	 */
	public final p<String> titleState;
	public final LiveData<String> title;
	
	
	/**
	 * The content of the notification that will be pushed
	 */
	public final p<String> contentState;
	public final LiveData<String> content;
	
	
	/**
	 * notification priority
	 */
	public final p<String> priorityState;
	public final LiveData<String> priority;
	
	
	/**
	 * Flag to mark a notification as persistent
	 */
	public final p<Boolean> persistentState;
	public final LiveData<Boolean> persistent;
	
	
	/**
	 * Flag to mark a notification as saved
	 */
	public final p<Boolean> savedState;
	public final LiveData<Boolean> saved;
	
	
	/**
	 * flag for if the current notification is scheduled
	 */
	public final p<Boolean> scheduleFlagState;
	public final LiveData<Boolean> scheduleFlag;
	
	
	/**
	 * the date time for the scheduled notification
	 */
	public final p<Calendar> scheduleDateState;
	public final LiveData<Calendar> scheduleDate;
	
	
	/**
	 * the repeat type for this notification
	 */
	public final p<String> repeatTypeState;
	public final LiveData<String> repeatType;
	
	
	/**
	 * the selected days object if the repeat is weekly
	 */
	public final p<SelectedDays> selectedDaysState;
	public final LiveData<SelectedDays> selectedDays;
	
	
	/**
	 * A flag that tells the fragment to confirm the notification and reset its inputs
	 */
	public final p<Boolean> reminderFlagState;
	public final LiveData<Boolean> reminderFlag;
	
	
	/**
	 * Enables saving once the title is not empty and a priority has been selected
	 * Acts as a mediator
	 */
	public final n<Boolean> saveEnabled;
	
	public AddNotificationViewModel(ConvertersHolder notificationRepository, ScheduleStore scheduleRepository,
			NotificationHelper notificationHelper, AlarmScheduler alarmHelper) {
		super();
		this.notificationRepository = notificationRepository;
		this.scheduleRepository = scheduleRepository;
		this.notificationHelper = notificationHelper;
		this.alarmHelper = alarmHelper;
		
		titleState = new p<>();
		// Title and content start as empty strings rather than unset.
		titleState.k("");
		title = titleState;
		
		contentState = new p<>();
		contentState.k("");
		content = contentState;
		
		// Priority starts unset, so saving stays disabled until one is picked.
		priorityState = new p<>();
		priority = priorityState;
		
		persistentState = new p<>();
		persistentState.k(Boolean.FALSE);
		persistent = persistentState;
		
		savedState = new p<>();
		savedState.k(Boolean.FALSE);
		saved = savedState;
		
		scheduleFlagState = new p<>();
		scheduleFlagState.k(Boolean.FALSE);
		scheduleFlag = scheduleFlagState;
		
		scheduleDateState = new p<>();
		scheduleDate = scheduleDateState;
		
		repeatTypeState = new p<>();
		repeatType = repeatTypeState;
		
		selectedDaysState = new p<>();
		selectedDays = selectedDaysState;
		
		reminderFlagState = new p<>();
		reminderFlag = reminderFlagState;
		
		saveEnabled = new n<>();
		// Recomputed whenever either source changes. Each handler reads the other source's current
		// value. For example, title "Buy milk" with priority null gives false, and
		// setPriority("Low") then turns it true.
		saveEnabled.l(title, newTitle -> onTitleChanged(this, newTitle));
		saveEnabled.l(priority, newPriority -> onPriorityChanged(this, newPriority));
	}
	
	public static final void onTitleChanged(AddNotificationViewModel viewModel, String title) {
		String priority = (String) viewModel.priority.getValue();
		// title is not empty && priority has been selected
		boolean titleSet = title != null && title.length() > 0;
		// An empty priority string counts as unset, the same as null.
		boolean prioritySet = priority != null && priority.length() > 0;
		viewModel.saveEnabled.j(titleSet && prioritySet);
	}
	
	public static final void onPriorityChanged(AddNotificationViewModel viewModel, String priority) {
		String title = (String) viewModel.title.getValue();
		// title is not empty && priority has been selected
		boolean titleSet = title != null && title.length() > 0;
		boolean prioritySet = priority != null && priority.length() > 0;
		viewModel.saveEnabled.j(titleSet && prioritySet);
	}
	
	public final void setPriority(String priority) {
		priorityState.k(priority);
	}
	
	
	/**
	 * Updates schedule related values
	 */
	public final void setSchedule(boolean state, Calendar timestamp, String repeatType, SelectedDays selectedDays) {
		// Called with false and nulls, this clears the flag, date, repeat type and days together.
		scheduleFlagState.k(state);
		scheduleDateState.k(timestamp);
		this.repeatTypeState.k(repeatType);
		this.selectedDaysState.k(selectedDays);
	}
}
