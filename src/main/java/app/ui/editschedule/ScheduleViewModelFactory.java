package app.ui.editschedule;

import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;

import h.a.a;

/**
 * Creates a new ScheduleViewModel on each get(). Argument order is store first, then alarm
 * scheduler, matching the constructor.
 */
public final class ScheduleViewModelFactory implements a {
  public final a<ScheduleStore> scheduleRepositoryProvider;

  public final a<AlarmScheduler> alarmHelperProvider;

  public ScheduleViewModelFactory(a<ScheduleStore> scheduleRepositoryProvider,
      a<AlarmScheduler> alarmHelperProvider) {
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.alarmHelperProvider = alarmHelperProvider;
  }

  @Override
  public Object get() {
    return new ScheduleViewModel(scheduleRepositoryProvider.get(), alarmHelperProvider.get());
  }
}
