/*
 * Provider that creates a new NotificationHistoryViewModel on each get() from one ScheduleRepo,
 * NotificationHelper and ConvertersHolder, each drawn from its own provider.
 */
package app.valmetix;

import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleRepo;
import app.reminder.notify.NotificationHelper;

import javax.inject.Provider;

public final class NotificationHistoryViewModelFactory implements Provider {
  /**
   * Yields the ScheduleRepo that get() passes as the first constructor argument.
   */
  public final Provider<ScheduleRepo> notificationHistoryRepositoryProvider;

  public final Provider<NotificationHelper> notificationHelperProvider;

  public final Provider<ConvertersHolder> notificationRepositoryProvider;

  /**
   * Only stores the three providers; none of them is called until get() runs.
   */
  public NotificationHistoryViewModelFactory(
      Provider<ScheduleRepo> notificationHistoryRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<ConvertersHolder> notificationRepositoryProvider) {
    this.notificationHistoryRepositoryProvider = notificationHistoryRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public Object get() {
    // The order is ScheduleRepo, NotificationHelper, ConvertersHolder, and it must match the view
    // model constructor.
    return new NotificationHistoryViewModel(
        notificationHistoryRepositoryProvider.get(), notificationHelperProvider.get(), notificationRepositoryProvider.get());
  }
}
