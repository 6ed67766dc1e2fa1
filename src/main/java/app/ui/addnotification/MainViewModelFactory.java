package app.ui.addnotification;

import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;

import h.a.a;

/**
 * Builds a new AddNotificationViewModel on every get(), fetching each dependency from its holder
 * at that moment. Nothing is cached here.
 */
public final class MainViewModelFactory implements a {
  public final a<ConvertersHolder> notificationRepositoryProvider;
  public final a<ScheduleStore> scheduleRepositoryProvider;
  public final a<NotificationHelper> settingsRepositoryProvider;
  public final a<AlarmScheduler> alarmHelperProvider;

  public MainViewModelFactory(a<ConvertersHolder> notificationRepositoryProvider,
      a<ScheduleStore> scheduleRepositoryProvider,
      a<NotificationHelper> settingsRepositoryProvider,
      a<AlarmScheduler> alarmHelperProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.alarmHelperProvider = alarmHelperProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the view model constructor. The field names do not describe
    // the types they hold, so go by the type.
    return new AddNotificationViewModel(notificationRepositoryProvider.get(), scheduleRepositoryProvider.get(), settingsRepositoryProvider.get(), alarmHelperProvider.get());
  }
}
