/*
 * Provider that builds a new AddNotificationViewModel on each get(), drawing one value from each
 * of its four providers in the constructor's order.
 */
package app.ui.addnotification;

import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;

import javax.inject.Provider;

public final class MainViewModelFactory implements Provider {
  /**
   * Supplies the ConvertersHolder passed as the view model's first argument.
   */
  public final Provider<ConvertersHolder> notificationRepositoryProvider;
  public final Provider<ScheduleStore> scheduleRepositoryProvider;
  public final Provider<NotificationHelper> notificationHelperProvider;
  public final Provider<AlarmScheduler> alarmHelperProvider;

  /**
   * Only stores the four providers; nothing is obtained from them until get() runs.
   */
  public MainViewModelFactory(Provider<ConvertersHolder> notificationRepositoryProvider,
      Provider<ScheduleStore> scheduleRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AlarmScheduler> alarmHelperProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.alarmHelperProvider = alarmHelperProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the view model constructor.
    return new AddNotificationViewModel(notificationRepositoryProvider.get(), scheduleRepositoryProvider.get(), notificationHelperProvider.get(), alarmHelperProvider.get());
  }
}
