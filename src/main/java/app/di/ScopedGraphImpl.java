/*
 * Assembles providers from an AppComponent and maps seven view-model classes to them through
 * createViewModelMap, which wraps the map in an AppViewModelFactory. The nested provider classes
 * are thin adapters over the component's getters, and each rejects null. Repository factories sit
 * on those adapters, and the view-model factories combine the repositories with NotificationHelper
 * and AlarmScheduler. Nothing here adds DoubleCheck caching, so how often an object is rebuilt is
 * decided by the component and the factories. Builder.build demands a component before the
 * constructor runs initialize.
 */
package app.di;

import dagger.internal.MapBuilder;
import javax.inject.Provider;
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

public final class ScopedGraphImpl implements ScopedGraph {
  /**
   * Shared with every nested provider built in initialize.
   */
  public final AppComponent component;
  /**
   * NotificationDao provider; ConvertersFactory in the next assignment builds the notification
   * repository from it.
   */
  public Provider<NotificationDao> notificationDaoProvider;
  /**
   * ConvertersHolder provider shared by MainViewModelFactory, NotificationListViewModelFactory,
   * PriorityViewModelFactory and NotificationHistoryViewModelFactory.
   */
  public Provider<ConvertersHolder> notificationRepositoryProvider;
  public Provider<ReminderDao> scheduleDaoProvider;
  public Provider<ScheduleStore> scheduleRepositoryProvider;
  /**
   * NotificationHelper, and the AlarmScheduler in the next field, are both taken from the
   * component rather than built here.
   */
  public Provider<NotificationHelper> notificationHelperProvider;
  public Provider<AlarmScheduler> alarmSchedulerProvider;
  public Provider<AddNotificationViewModel> addNotificationViewModelProvider;
  public Provider<NotificationListViewModel> notificationListViewModelProvider;
  public Provider<PriorityViewModel> priorityViewModelProvider;
  public Provider<ScheduleListViewModel> scheduleListViewModelProvider;
  public Provider<ScheduleViewModel> scheduleViewModelProvider;
  public Provider<NotificationHistoryDao> notificationHistoryDaoProvider;
  public Provider<ScheduleRepo> notificationHistoryRepositoryProvider;
  public Provider<NotificationHistoryViewModel> notificationHistoryViewModelProvider;

  /**
   * Only Builder.build calls this, after confirming that appComponent is non-null.
   */
  private ScopedGraphImpl(AppComponent appComponent) {
    this.component = appComponent;

    initialize(appComponent);

  }

  /**
   * Order matters. Each factory takes fields assigned above it, and a field used before its
   * assignment would be passed as null. For example, scheduleRepositoryProvider must precede the four
   * factories that take it.
   */
  private void initialize(final AppComponent appComponent) {
    this.notificationDaoProvider = new ReminderDaoProvider(appComponent);
    this.notificationRepositoryProvider = new ConvertersFactory(notificationDaoProvider);
    this.scheduleDaoProvider = new NoteDaoProvider(appComponent);
    // ScheduleStoreFactory wraps the ReminderDao provider assigned just above.
    this.scheduleRepositoryProvider = new ScheduleStoreFactory(scheduleDaoProvider);
    this.notificationHelperProvider = new NotificationManagerProvider(appComponent);
    this.alarmSchedulerProvider = new BillingHelperProvider(appComponent);
    // Argument order differs between this factory and NotificationListViewModelFactory: here the
    // schedule store is second, there the helper is, and each must match its own constructor.
    this.addNotificationViewModelProvider = new MainViewModelFactory(notificationRepositoryProvider, scheduleRepositoryProvider, notificationHelperProvider, alarmSchedulerProvider);
    this.notificationListViewModelProvider = new NotificationListViewModelFactory(notificationRepositoryProvider, notificationHelperProvider, scheduleRepositoryProvider, alarmSchedulerProvider);
    // PriorityViewModelFactory depends on the notification repository alone.
    this.priorityViewModelProvider = new PriorityViewModelFactory(notificationRepositoryProvider);
    // ScheduleListViewModel comes from ScheduleViewModel_Factory, while ScheduleViewModel comes
    // from ScheduleViewModelFactory; the two names are easy to swap.
    this.scheduleListViewModelProvider = new ScheduleViewModel_Factory(scheduleRepositoryProvider, alarmSchedulerProvider);
    this.scheduleViewModelProvider = new ScheduleViewModelFactory(scheduleRepositoryProvider, alarmSchedulerProvider);
    // History branch: SettingsDaoProvider yields the component's NotificationHistoryDao, which
    // ScheduleRepoFactory then wraps.
    this.notificationHistoryDaoProvider = new SettingsDaoProvider(appComponent);
    this.notificationHistoryRepositoryProvider = new ScheduleRepoFactory(notificationHistoryDaoProvider);
    // Uses notificationHistoryRepositoryProvider, so notificationHistoryDaoProvider and notificationHistoryRepositoryProvider must
    // be assigned first.
    this.notificationHistoryViewModelProvider = new NotificationHistoryViewModelFactory(notificationHistoryRepositoryProvider, notificationHelperProvider, notificationRepositoryProvider);
  }

  /**
   * Each call creates a fresh map and AppViewModelFactory; only provider references are stored, so
   * this method builds no view model.
   */
  public final AppViewModelFactory createViewModelMap() {
    // Capacity hint of seven, matching the seven put calls below.
    MapBuilder builder = MapBuilder.newMapBuilder(7);
    builder.put(AddNotificationViewModel.class, addNotificationViewModelProvider);
    builder.put(NotificationListViewModel.class, notificationListViewModelProvider);
    builder.put(PriorityViewModel.class, priorityViewModelProvider);
    // RepeatViewModel is served by the shared Holder factory, not by a provider built in
    // initialize.
    RepeatViewModelFactory repeatViewModelFactory = RepeatViewModelFactory.Holder.INSTANCE;
    builder.put(RepeatViewModel.class, repeatViewModelFactory);
    builder.put(ScheduleListViewModel.class, scheduleListViewModelProvider);
    builder.put(ScheduleViewModel.class, scheduleViewModelProvider);
    builder.put(NotificationHistoryViewModel.class, notificationHistoryViewModelProvider);
    // The map from MapBuilder.build cannot be modified, so every view-model class must be put
    // before this line.
    Map map = builder.build();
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
     * Set by direct assignment, since the builder offers no setter; build rejects a null value.
     */
    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming AppComponent when the field is null.
     */
    public ScopedGraph build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new ScopedGraphImpl(appComponent);
    }
  }

  /**
   * Each get() asks the component for its NotificationDao anew, and a null result raises
   * NullPointerException through Dagger's check.
   */
  public static final class ReminderDaoProvider implements Provider {
    public final AppComponent appComponent;

    public ReminderDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      NotificationDao dao = appComponent.getNotificationDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Forwards to getScheduleDao, returning a ReminderDao under the same null check.
   */
  public static final class NoteDaoProvider implements Provider {
    public final AppComponent appComponent;

    public NoteDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      ReminderDao dao = appComponent.getScheduleDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * Forwards to getNotificationHelper under the same null check.
   */
  public static final class NotificationManagerProvider implements Provider {
    public final AppComponent appComponent;

    public NotificationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      NotificationHelper notificationHelper = appComponent.getNotificationHelper();
      Preconditions.checkNotNullFromComponent(notificationHelper);
      return notificationHelper;
    }
  }

  /**
   * Forwards to getAlarmScheduler and returns an AlarmScheduler, checked for null.
   */
  public static final class BillingHelperProvider implements Provider {
    public final AppComponent appComponent;

    public BillingHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      AlarmScheduler alarmScheduler = appComponent.getAlarmScheduler();
      Preconditions.checkNotNullFromComponent(alarmScheduler);
      return alarmScheduler;
    }
  }

  /**
   * Forwards to getNotificationHistoryDao under the same null check.
   */
  public static final class SettingsDaoProvider implements Provider {
    public final AppComponent appComponent;

    public SettingsDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      NotificationHistoryDao dao = appComponent.getNotificationHistoryDao();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }
}
