/*
 * Builds and holds the application-wide providers behind AppComponent. Construction goes through
 * Builder, which demands an AppModule, and then initialize wires the factories. Most of them are
 * wrapped in Dagger's DoubleCheck, so each object is created on its first get() and reused
 * afterwards. The getters return those cached objects. The inject methods assign fields on
 * receivers and the tile service, giving each call fresh ScheduleRepo or ScheduleStore wrappers
 * around the shared DAOs, together with the shared AlarmScheduler and NotificationHelper.
 */
package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.alledor.remindme.billing.BillingClientLifecycle;
import com.alledor.remindme.data.local.AppDatabase;
import com.alledor.remindme.utils.AlarmReceiver;
import com.alledor.remindme.utils.BootReceiver;
import com.alledor.remindme.utils.NotificationReceiver;
import com.alledor.remindme.utils.NotificationTileService;
import com.alledor.remindme.utils.UpdateReceiver;

import app.notification.dao.NotificationDao;
import app.notification.dao.NotificationHistoryDao;
import app.notification.dao.ReminderDao;
import app.schedule.repo.ScheduleRepo;
import app.schedule.repo.ScheduleRepoFactory;
import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;
import dagger.internal.Preconditions;

public final class AppComponentImpl implements AppComponent {
  /**
   * The fields are public, and replacing one after construction changes what the getters and
   * inject methods return, since they read these fields at each call, though factories already
   * built keep the provider they were given.
   */
  public Provider<String> appNameProvider;
  public Provider<AppDatabase> databaseProvider;
  public Provider<NotificationHistoryDao> notificationHistoryDaoProvider;
  public Provider<ScheduleRepo> notificationHistoryRepositoryProvider;
  public Provider<NotificationHelper> notificationHelperProvider;
  public Provider<AlarmScheduler> alarmSchedulerProvider;
  public Provider<NotificationDao> notificationDaoProvider;
  public Provider<ReminderDao> scheduleDaoProvider;
  public Provider<BillingClientLifecycle> billingLifecycleProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that
   * appModule is set.
   */
  private AppComponentImpl(AppModule appModule) {

    initialize(appModule);

  }

  /**
   * Order matters: databaseProvider feeds the three DAO factories and notificationHistoryRepositoryProvider feeds
   * notificationHelperProvider. Each must be assigned before the line that passes it on.
   */
  private void initialize(final AppModule appModule) {
    this.appNameProvider = DoubleCheck.provider(new AppNameFactory(appModule));
    DoubleCheck.provider(new ApplicationContextFactory(appModule));
    // Both this DoubleCheck and AppDatabaseFactory's own INSTANCE check cache the database; the
    // INSTANCE check also shares it with any other caller of that factory.
    this.databaseProvider = DoubleCheck.provider(new AppDatabaseFactory(appModule));
    this.notificationHistoryDaoProvider = DoubleCheck.provider(new SettingsDaoFactory(appModule, databaseProvider));
    // Passed to NotificationManagerFactory as is, unlike the neighbouring factories, which go
    // through DoubleCheck.provider.
    this.notificationHistoryRepositoryProvider = new ScheduleRepoFactory(notificationHistoryDaoProvider);
    // Because this provider is cached, the ScheduleRepo from notificationHistoryRepositoryProvider
    // is requested only once through this path, when the helper is first built.
    this.notificationHelperProvider = DoubleCheck.provider(new NotificationManagerFactory(appModule, notificationHistoryRepositoryProvider));
    // BillingHelperFactory produces the AlarmScheduler, so this one instance is what
    // getAlarmScheduler and all three receiver inject methods hand out.
    this.alarmSchedulerProvider = DoubleCheck.provider(new BillingHelperFactory(appModule));
    this.notificationDaoProvider = DoubleCheck.provider(new ReminderDaoFactory(appModule, databaseProvider));
    this.scheduleDaoProvider = DoubleCheck.provider(new NoteDaoFactory(appModule, databaseProvider));
    this.billingLifecycleProvider = DoubleCheck.provider(new BillingLifecycleFactory(appModule));
  }

  @Override
  public void injectNotificationReceiver(NotificationReceiver notificationReceiver) {
    // The receiver gets a newly built ScheduleRepo around the DAO returned by notificationHistoryDaoProvider.
    notificationReceiver.notificationHistoryRepository = createHistoryRepository();
  }

  @Override
  public void injectNotificationTileService(NotificationTileService notificationTileService) {
    // The tile service receives the same cached NotificationHelper that getNotificationHelper
    // returns.
    notificationTileService.notificationHelper = notificationHelperProvider.get();
  }

  @Override
  public void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
    // Each call builds a new ScheduleStore and ScheduleRepo for this receiver, but both wrap DAOs
    // cached by DoubleCheck, so every receiver ends up on the same DAO instances.
    alarmReceiver.scheduleRepository = createScheduleRepository();
    alarmReceiver.notificationHistoryRepository = createHistoryRepository();
    alarmReceiver.alarmHelper = alarmSchedulerProvider.get();
  }

  @Override
  public void injectBootReceiver(BootReceiver bootReceiver) {
    bootReceiver.scheduleRepository = createScheduleRepository();
    bootReceiver.notificationHistoryRepository = createHistoryRepository();
    bootReceiver.alarmHelper = alarmSchedulerProvider.get();
    // This is the shared cached NotificationHelper, built around its own ScheduleRepo, which is a
    // different object from the repository assigned two lines above.
    bootReceiver.notificationHelper = notificationHelperProvider.get();
  }

  @Override
  public void injectUpdateReceiver(UpdateReceiver updateReceiver) {
    updateReceiver.scheduleRepository = createScheduleRepository();
    updateReceiver.notificationHistoryRepository = createHistoryRepository();
    updateReceiver.alarmHelper = alarmSchedulerProvider.get();
    updateReceiver.notificationHelper = notificationHelperProvider.get();
  }

  @Override
  public NotificationHelper getNotificationHelper() {
    return notificationHelperProvider.get();
  }

  @Override
  public NotificationHistoryDao getNotificationHistoryDao() {
    return notificationHistoryDaoProvider.get();
  }

  @Override
  public NotificationDao getNotificationDao() {
    return notificationDaoProvider.get();
  }

  @Override
  public String getAppName() {
    return appNameProvider.get();
  }

  @Override
  public AlarmScheduler getAlarmScheduler() {
    return alarmSchedulerProvider.get();
  }

  @Override
  public BillingClientLifecycle getBillingLifecycle() {
    return billingLifecycleProvider.get();
  }

  @Override
  public ReminderDao getScheduleDao() {
    return scheduleDaoProvider.get();
  }

  /**
   * Entry point for construction; appModule must be supplied before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }

    /**
     * Throws IllegalStateException when appModule was never set or was set to null, before any
     * provider is created.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);

      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Not cached: two calls return distinct ScheduleRepo objects that share the one DAO from
   * notificationHistoryDaoProvider.
   */
  public final ScheduleRepo createHistoryRepository() {
    return new ScheduleRepo(notificationHistoryDaoProvider.get());
  }

  /**
   * Likewise a new ScheduleStore per call, built around the DAO from scheduleDaoProvider.
   */
  public final ScheduleStore createScheduleRepository() {
    return new ScheduleStore(scheduleDaoProvider.get());
  }
}
