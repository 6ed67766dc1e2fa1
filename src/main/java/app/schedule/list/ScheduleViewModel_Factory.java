/*
 * Builds a new ScheduleListViewModel on each get call. It pulls the schedule store and the alarm
 * scheduler from their providers at that moment, so every instance gets freshly provided
 * dependencies.
 */
package app.schedule.list;

import app.reminder.notify.AlarmScheduler;

import app.schedule.repo.ScheduleStore;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Provider {
    public final Provider<ScheduleStore> repositoryProvider;
    public final Provider<AlarmScheduler> alarmHelperProvider;

    public ScheduleViewModel_Factory(Provider<ScheduleStore> repositoryProvider,
            Provider<AlarmScheduler> alarmHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.alarmHelperProvider = alarmHelperProvider;
    }

    @Override
    public Object get() {
        return new ScheduleListViewModel(repositoryProvider.get(), alarmHelperProvider.get());
    }
}
