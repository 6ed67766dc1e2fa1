package app.valmetix;

import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleRepo;
import app.reminder.notify.NotificationHelper;

import h.a.a;

/**
 * Builds a new NotificationHistoryViewModel on every get(); nothing is cached.
 */
public final class NotificationHistoryViewModelFactory implements a {
  public final a<ScheduleRepo> notificationHistoryRepositoryProvider;

  public final a<NotificationHelper> settingsRepositoryProvider;

  public final a<ConvertersHolder> notificationRepositoryProvider;

  public NotificationHistoryViewModelFactory(
      a<ScheduleRepo> notificationHistoryRepositoryProvider,
      a<NotificationHelper> settingsRepositoryProvider,
      a<ConvertersHolder> notificationRepositoryProvider) {
    this.notificationHistoryRepositoryProvider = notificationHistoryRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public Object get() {
    // The order is ScheduleRepo, NotificationHelper, ConvertersHolder, and it must match the view
    // model constructor. The field names do not describe these types.
    return new NotificationHistoryViewModel(
        notificationHistoryRepositoryProvider.get(), settingsRepositoryProvider.get(), notificationRepositoryProvider.get());
  }
}
