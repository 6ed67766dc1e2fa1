/*
 * Holds view ids as int constants that code passes to root-view lookups. Nothing checks that an id
 * belongs to a given layout, so looking an id up under another screen's root view finds nothing.
 */
package app.ui;

/**
 * The view ids the screens, dialogs and adapters look up, each the generated R.id value of the
 * same name (the ids are declared in the layouts under src/main/res/layout).
 */
public final class ViewIds {
    public static final int adFreeText = com.alledor.remindme.R.id.adFreeText;
    public static final int addToSavedTextView = com.alledor.remindme.R.id.addToSavedTextView;
    /**
     * AppStartTest reads this id from R.id directly and expects its view to be shown once
     * MainActivity has started.
     */
    public static final int bottomNavigationView = com.alledor.remindme.R.id.bottomNavigationView;
    public static final int buyAdsButton = com.alledor.remindme.R.id.buyAdsButton;
    public static final int cancelButton = com.alledor.remindme.R.id.cancelButton;
    public static final int contentEditText = com.alledor.remindme.R.id.contentEditText;
    public static final int darkModeSwitch = com.alledor.remindme.R.id.darkModeSwitch;
    public static final int dateEditText = com.alledor.remindme.R.id.dateEditText;
    public static final int deleteTextView = com.alledor.remindme.R.id.deleteTextView;
    public static final int editNotificationToolbar = com.alledor.remindme.R.id.editNotificationToolbar;
    public static final int editScheduleToolbar = com.alledor.remindme.R.id.editScheduleToolbar;
    public static final int editTextView = com.alledor.remindme.R.id.editTextView;
    public static final int emptyNotificationHistory = com.alledor.remindme.R.id.emptyNotificationHistory;
    /**
     * updateNotificationList casts the view under this id to TextView, so the layout must use a
     * TextView or a subclass for it.
     */
    public static final int emptyNotificationList = com.alledor.remindme.R.id.emptyNotificationList;
    public static final int emptyScheduleList = com.alledor.remindme.R.id.emptyScheduleList;
    public static final int fridayIconView = com.alledor.remindme.R.id.fridayIconView;
    public static final int highPriorityRadioButton = com.alledor.remindme.R.id.highPriorityRadioButton;
    public static final int historyButton = com.alledor.remindme.R.id.historyButton;
    public static final int isActiveTextView = com.alledor.remindme.R.id.isActiveTextView;
    public static final int lowPriorityRadioButton = com.alledor.remindme.R.id.lowPriorityRadioButton;
    public static final int mediumPriorityRadioButton = com.alledor.remindme.R.id.mediumPriorityRadioButton;
    public static final int mondayIconView = com.alledor.remindme.R.id.mondayIconView;
    public static final int nextAlarmTextView = com.alledor.remindme.R.id.nextAlarmTextView;
    /**
     * t0 casts this view to AdView and then either hides it or loads a request into it, depending
     * on the adFree setting.
     */
    public static final int notificationAdView = com.alledor.remindme.R.id.notificationAdView;
    public static final int notificationAddedOnTextView = com.alledor.remindme.R.id.notificationAddedOnTextView;
    /**
     * t0 casts this view to CollapsingToolbarLayout and sets its title.
     */
    public static final int notificationCollapsingToolbarLayout = com.alledor.remindme.R.id.notificationCollapsingToolbarLayout;
    public static final int notificationContentTextView = com.alledor.remindme.R.id.notificationContentTextView;
    public static final int notificationHistoryAdView = com.alledor.remindme.R.id.notificationHistoryAdView;
    public static final int notificationHistoryCollapsingToolbarLayout = com.alledor.remindme.R.id.notificationHistoryCollapsingToolbarLayout;
    public static final int notificationHistoryRecyclerView = com.alledor.remindme.R.id.notificationHistoryRecyclerView;
    public static final int notificationHistoryToolbar = com.alledor.remindme.R.id.notificationHistoryToolbar;
    /**
     * Cast to RecyclerView in t0 and in updateNotificationList, which read and set its layout
     * manager, swap its adapter and toggle its visibility.
     */
    public static final int notificationRecyclerView = com.alledor.remindme.R.id.notificationRecyclerView;
    public static final int notificationTitleTextView = com.alledor.remindme.R.id.notificationTitleTextView;
    public static final int notifyAgainTextView = com.alledor.remindme.R.id.notifyAgainTextView;
    public static final int notifyTextView = com.alledor.remindme.R.id.notifyTextView;
    public static final int persistentIconView = com.alledor.remindme.R.id.persistentIconView;
    public static final int persistentSwitch = com.alledor.remindme.R.id.persistentSwitch;
    public static final int persistentSwitchLayout = com.alledor.remindme.R.id.persistentSwitchLayout;
    public static final int priorityLine = com.alledor.remindme.R.id.priorityLine;
    public static final int priorityNumberPicker = com.alledor.remindme.R.id.priorityNumberPicker;
    public static final int priorityRadioGroup = com.alledor.remindme.R.id.priorityRadioGroup;
    public static final int radioGroup = com.alledor.remindme.R.id.radioGroup;
    /**
     * AppStartTest expects this view, looked up through R.id, to be shown on the first screen
     * together with the bottom navigation.
     */
    public static final int remindMeButton = com.alledor.remindme.R.id.remindMeButton;
    public static final int repeatEditText = com.alledor.remindme.R.id.repeatEditText;
    public static final int repeatTypeTextView = com.alledor.remindme.R.id.repeatTypeTextView;
    public static final int rescheduleTextView = com.alledor.remindme.R.id.rescheduleTextView;
    public static final int saturdayIconView = com.alledor.remindme.R.id.saturdayIconView;
    public static final int saveButton = com.alledor.remindme.R.id.saveButton;
    public static final int savedIconView = com.alledor.remindme.R.id.savedIconView;
    public static final int scheduleAdView = com.alledor.remindme.R.id.scheduleAdView;
    public static final int scheduleIconView = com.alledor.remindme.R.id.scheduleIconView;
    public static final int scheduleRecyclerView = com.alledor.remindme.R.id.scheduleRecyclerView;
    public static final int scheduleTextView = com.alledor.remindme.R.id.scheduleTextView;
    public static final int selectScheduleToolbar = com.alledor.remindme.R.id.selectScheduleToolbar;
    public static final int selectedDaysLayout = com.alledor.remindme.R.id.selectedDaysLayout;
    public static final int setButton = com.alledor.remindme.R.id.setButton;
    public static final int setPriorityButton = com.alledor.remindme.R.id.setPriorityButton;
    public static final int setScheduleButton = com.alledor.remindme.R.id.setScheduleButton;
    public static final int settingsCollapsingToolbarLayout = com.alledor.remindme.R.id.settingsCollapsingToolbarLayout;
    public static final int stopScheduleTextView = com.alledor.remindme.R.id.stopScheduleTextView;
    public static final int sundayIconView = com.alledor.remindme.R.id.sundayIconView;
    public static final int thursdayIconView = com.alledor.remindme.R.id.thursdayIconView;
    public static final int timeEditText = com.alledor.remindme.R.id.timeEditText;
    public static final int titleEditText = com.alledor.remindme.R.id.titleEditText;
    public static final int titleTextView = com.alledor.remindme.R.id.titleTextView;
    public static final int tuesdayIconView = com.alledor.remindme.R.id.tuesdayIconView;
    public static final int wednesdayIconView = com.alledor.remindme.R.id.wednesdayIconView;
}
