package app.schedule.list;

import app.reminder.notify.AlarmScheduler;

import app.schedule.repo.ScheduleStore;

import h.a.a;

/**
 * Builds a new ScheduleListViewModel on every get(). It takes the current value from each provider
 * at that moment.
 */
public final class ScheduleViewModel_Factory implements a {
    public final a<ScheduleStore> repositoryProvider;
    public final a<AlarmScheduler> dateTimeHelperProvider;

    public ScheduleViewModel_Factory(a<ScheduleStore> repositoryProvider,
            a<AlarmScheduler> dateTimeHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateTimeHelperProvider = dateTimeHelperProvider;
    }

    @Override
    public Object get() {
        return new ScheduleListViewModel(repositoryProvider.get(), dateTimeHelperProvider.get());
    }
}
