/*
 * Provider that builds a new ScheduleViewModel on each get(), taking the store and the alarm
 * scheduler from its two providers in the constructor's order.
 */
package app.ui.editschedule;

import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;

import javax.inject.Provider;

public final class ScheduleViewModelFactory implements Provider {
  public final Provider<ScheduleStore> scheduleRepositoryProvider;

  public final Provider<AlarmScheduler> alarmHelperProvider;

  /**
   * Keeps both providers uncalled until get() runs.
   */
  public ScheduleViewModelFactory(Provider<ScheduleStore> scheduleRepositoryProvider,
      Provider<AlarmScheduler> alarmHelperProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.alarmHelperProvider = alarmHelperProvider;
  }

  @Override
  public Object get() {
    return new ScheduleViewModel(scheduleRepositoryProvider.get(), alarmHelperProvider.get());
  }
}
