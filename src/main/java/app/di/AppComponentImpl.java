package app.di;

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

/**
 * Root component. Each provider field is created once in initialize and then used by all getters
 * and inject methods.
 */
public final class AppComponentImpl implements AppComponent {
  public h.a.a<String> appNameProvider;
  public h.a.a<AppDatabase> databaseProvider;
  public h.a.a<NotificationHistoryDao> settingsDaoProvider;
  public h.a.a<ScheduleRepo> settingsRepository;
  public h.a.a<NotificationHelper> notificationManagerProvider;
  public h.a.a<AlarmScheduler> billingHelperProvider;
  public h.a.a<NotificationDao> reminderDaoProvider;
  public h.a.a<ReminderDao> noteDaoProvider;
  public h.a.a<BillingClientLifecycle> billingLifecycleProvider;

  private AppComponentImpl(AppModule appModule) {

    initialize(appModule);

  }

  /**
   * Order matters: databaseProvider feeds the three DAO factories and settingsRepository feeds
   * notificationManagerProvider. Each must be assigned before the line that passes it on.
   */
  private void initialize(final AppModule appModule) {
    this.appNameProvider = g.a.a.a(new AppNameFactory(appModule));
    g.a.a.a(new ApplicationContextFactory(appModule));
    this.databaseProvider = g.a.a.a(new AppDatabaseFactory(appModule));
    this.settingsDaoProvider = g.a.a.a(new SettingsDaoFactory(appModule, databaseProvider));
    // Passed to NotificationManagerFactory as is, unlike the neighbouring factories, which go
    // through g.a.a.a.
    this.settingsRepository = new ScheduleRepoFactory(settingsDaoProvider);
    this.notificationManagerProvider = g.a.a.a(new NotificationManagerFactory(appModule, settingsRepository));
    this.billingHelperProvider = g.a.a.a(new BillingHelperFactory(appModule));
    this.reminderDaoProvider = g.a.a.a(new ReminderDaoFactory(appModule, databaseProvider));
    this.noteDaoProvider = g.a.a.a(new NoteDaoFactory(appModule, databaseProvider));
    this.billingLifecycleProvider = g.a.a.a(new BillingLifecycleFactory(appModule));
  }

  @Override
  public void injectNotificationReceiver(NotificationReceiver notificationReceiver) {
    // The receiver gets a newly built ScheduleRepo around the DAO returned by settingsDaoProvider.
    notificationReceiver.notificationHistoryRepository = createHistoryRepository();
  }

  @Override
  public void injectNotificationTileService(NotificationTileService notificationTileService) {
    // The tile service needs only the helper, not any repository.
    notificationTileService.notificationHelper = notificationManagerProvider.get();
  }

  @Override
  public void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
    alarmReceiver.scheduleRepository = createNoteRepository();
    alarmReceiver.notificationHistoryRepository = createHistoryRepository();
    alarmReceiver.alarmHelper = billingHelperProvider.get();
  }

  @Override
  public void injectBootReceiver(BootReceiver bootReceiver) {
    bootReceiver.scheduleRepository = createNoteRepository();
    bootReceiver.notificationHistoryRepository = createHistoryRepository();
    bootReceiver.alarmHelper = billingHelperProvider.get();
    // BootReceiver and UpdateReceiver also receive the NotificationHelper; AlarmReceiver does not.
    bootReceiver.notificationHelper = notificationManagerProvider.get();
  }

  @Override
  public void injectUpdateReceiver(UpdateReceiver updateReceiver) {
    updateReceiver.scheduleRepository = createNoteRepository();
    updateReceiver.notificationHistoryRepository = createHistoryRepository();
    updateReceiver.alarmHelper = billingHelperProvider.get();
    updateReceiver.notificationHelper = notificationManagerProvider.get();
  }

  @Override
  public NotificationHelper getNotificationManager() {
    return notificationManagerProvider.get();
  }

  @Override
  public NotificationHistoryDao getSettingsDao() {
    return settingsDaoProvider.get();
  }

  @Override
  public NotificationDao getReminderDao() {
    return reminderDaoProvider.get();
  }

  @Override
  public String getAppName() {
    return appNameProvider.get();
  }

  @Override
  public AlarmScheduler getBillingHelper() {
    return billingHelperProvider.get();
  }

  @Override
  public BillingClientLifecycle getBillingLifecycle() {
    return billingLifecycleProvider.get();
  }

  @Override
  public ReminderDao getNoteDao() {
    return noteDaoProvider.get();
  }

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

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);

      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Returns a new ScheduleRepo on every call, so callers never share the repository object.
   */
  public final ScheduleRepo createHistoryRepository() {
    return new ScheduleRepo(settingsDaoProvider.get());
  }

  /**
   * Likewise a new ScheduleStore per call, built around the DAO from noteDaoProvider.
   */
  public final ScheduleStore createNoteRepository() {
    return new ScheduleStore(noteDaoProvider.get());
  }
}
