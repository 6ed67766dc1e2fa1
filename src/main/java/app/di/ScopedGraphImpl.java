package app.di;

import java.util.Map;

import app.notification.dao.NotificationDao;
import app.notification.dao.NotificationHistoryDao;
import app.notification.dao.ReminderDao;
import app.schedule.repo.ConvertersFactory;
import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleRepo;
import app.schedule.repo.ScheduleRepoFactory;
import app.schedule.repo.ScheduleStore;
import app.schedule.repo.ScheduleStoreFactory;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;
import app.ui.addnotification.AddNotificationViewModel;
import app.ui.addnotification.MainViewModelFactory;
import app.notificationlist.NotificationListViewModel;
import app.notificationlist.NotificationListViewModelFactory;
import app.ui.editnotification.PriorityViewModel;
import app.ui.editnotification.PriorityViewModelFactory;
import app.schedule.list.ScheduleListViewModel;
import app.schedule.list.ScheduleViewModel_Factory;
import app.ui.editschedule.ScheduleViewModel;
import app.ui.editschedule.ScheduleViewModelFactory;
import app.valmetix.NotificationHistoryViewModel;
import app.valmetix.NotificationHistoryViewModelFactory;
import app.schedule.repeat.RepeatViewModel;
import app.schedule.repeat.RepeatViewModelFactory;
import app.viewmodel.AppViewModelFactory;
import dagger.internal.Preconditions;

/**
 * Same wiring as GraphImpl, built on its own from an AppComponent. Its provider objects are
 * separate from those of any GraphImpl, though both ask the same component.
 */
public final class ScopedGraphImpl implements ScopedGraph {
  public final AppComponent component;
  public h.a.a<NotificationDao> reminderDaoProvider;
  public h.a.a<ConvertersHolder> historyRepositoryProvider;
  public h.a.a<ReminderDao> noteDaoProvider;
  public h.a.a<ScheduleStore> noteRepositoryProvider;
  public h.a.a<NotificationHelper> billingRepositoryProvider;
  public h.a.a<AlarmScheduler> billingHelperProvider;
  public h.a.a<AddNotificationViewModel> alarmViewModelProvider;
  public h.a.a<NotificationListViewModel> editViewModelProvider;
  public h.a.a<PriorityViewModel> listViewModelProvider;
  public h.a.a<ScheduleListViewModel> settingsViewModelProvider;
  public h.a.a<ScheduleViewModel> historyViewModelProvider;
  public h.a.a<NotificationHistoryDao> settingsDaoProvider;
  public h.a.a<ScheduleRepo> settingsRepositoryProvider;
  public h.a.a<NotificationHistoryViewModel> billingViewModelProvider;

  /**
   * Private: instances come only from Builder.build().
   */
  private ScopedGraphImpl(AppComponent appComponent) {
    this.component = appComponent;

    initialize(appComponent);

  }

  /**
   * Order matters. Each factory takes fields assigned above it, and a field used before its
   * assignment would be passed as null. For example, noteRepositoryProvider must precede the four
   * factories that take it.
   */
  private void initialize(final AppComponent appComponent) {
    this.reminderDaoProvider = new ReminderDaoProvider(appComponent);
    this.historyRepositoryProvider = new ConvertersFactory(reminderDaoProvider);
    this.noteDaoProvider = new NoteDaoProvider(appComponent);
    this.noteRepositoryProvider = new ScheduleStoreFactory(noteDaoProvider);
    this.billingRepositoryProvider = new NotificationManagerProvider(appComponent);
    this.billingHelperProvider = new BillingHelperProvider(appComponent);
    this.alarmViewModelProvider = new MainViewModelFactory(historyRepositoryProvider, noteRepositoryProvider, billingRepositoryProvider, billingHelperProvider);
    // Same four dependencies as MainViewModelFactory in a different argument order; keep the order
    // this constructor expects.
    this.editViewModelProvider = new NotificationListViewModelFactory(historyRepositoryProvider, billingRepositoryProvider, noteRepositoryProvider, billingHelperProvider);
    this.listViewModelProvider = new PriorityViewModelFactory(historyRepositoryProvider);
    this.settingsViewModelProvider = new ScheduleViewModel_Factory(noteRepositoryProvider, billingHelperProvider);
    this.historyViewModelProvider = new ScheduleViewModelFactory(noteRepositoryProvider, billingHelperProvider);
    this.settingsDaoProvider = new SettingsDaoProvider(appComponent);
    this.settingsRepositoryProvider = new ScheduleRepoFactory(settingsDaoProvider);
    // Uses settingsRepositoryProvider, so settingsDaoProvider and settingsRepositoryProvider must
    // be assigned first.
    this.billingViewModelProvider = new NotificationHistoryViewModelFactory(settingsRepositoryProvider, billingRepositoryProvider, historyRepositoryProvider);
  }

  public final AppViewModelFactory createViewModelMap() {
    // Capacity 7 matches the seven view-model classes put below.
    g.a.b builder = new g.a.b<>(7);
    builder.a.put(AddNotificationViewModel.class, alarmViewModelProvider);
    builder.a.put(NotificationListViewModel.class, editViewModelProvider);
    builder.a.put(PriorityViewModel.class, listViewModelProvider);
    // RepeatViewModel is served by the shared Holder factory, not by a provider built in
    // initialize.
    RepeatViewModelFactory repeatViewModelFactory = RepeatViewModelFactory.Holder.INSTANCE;
    builder.a.put(RepeatViewModel.class, repeatViewModelFactory);
    builder.a.put(ScheduleListViewModel.class, settingsViewModelProvider);
    builder.a.put(ScheduleViewModel.class, historyViewModelProvider);
    builder.a.put(NotificationHistoryViewModel.class, billingViewModelProvider);
    Map map = builder.a();
    return new AppViewModelFactory(map);
  }

  /**
   * Returns a builder for this {@link ScopedGraph}.
   *
   * @return The builder.
   */
  public static Builder builder() {
    return new Builder();
  }
  public static final class Builder {
    /**
     * Must be assigned before build(), because every nested provider calls into this component.
     */
    public AppComponent appComponent;

    private Builder() {
    }

    public ScopedGraph build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new ScopedGraphImpl(appComponent);
    }
  }

  /**
   * Like the other nested providers, this keeps no instance and asks the component on every get(),
   * so the component decides any sharing.
   */
  public static final class ReminderDaoProvider implements h.a.a {
    public final AppComponent appComponent;

    public ReminderDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      NotificationDao dao = appComponent.getReminderDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  public static final class NoteDaoProvider implements h.a.a {
    public final AppComponent appComponent;

    public NoteDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      ReminderDao dao = appComponent.getNoteDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  public static final class NotificationManagerProvider implements h.a.a {
    public final AppComponent appComponent;

    public NotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      NotificationHelper notificationHelper = appComponent.getNotificationManager();
      Preconditions.checkNotNullFromComponent(notificationHelper);
      return notificationHelper;
    }
  }

  public static final class BillingHelperProvider implements h.a.a {
    public final AppComponent appComponent;

    public BillingHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      AlarmScheduler alarmScheduler = appComponent.getBillingHelper();
      Preconditions.checkNotNullFromComponent(alarmScheduler);
      return alarmScheduler;
    }
  }

  /**
   * Only the history view-model chain at the end of initialize uses this provider.
   */
  public static final class SettingsDaoProvider implements h.a.a {
    public final AppComponent appComponent;

    public SettingsDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      NotificationHistoryDao dao = appComponent.getSettingsDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }
}
