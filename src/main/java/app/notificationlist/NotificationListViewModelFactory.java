/*
 * Builds a NotificationListViewModel on demand from four injected providers, one per constructor
 * argument. The constructor only stores the providers; nothing is resolved until get is called.
 */
package app.notificationlist;

import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;

import javax.inject.Provider;

public final class NotificationListViewModelFactory implements Provider {

    public final Provider<ConvertersHolder> notificationRepositoryProvider;
    public final Provider<NotificationHelper> notificationHelperProvider;
    public final Provider<ScheduleStore> scheduleRepositoryProvider;
    public final Provider<AlarmScheduler> alarmHelperProvider;

    @Override
    public Object get() {
        ConvertersHolder notificationRepository = this.notificationRepositoryProvider.get();
        NotificationHelper notificationHelper = this.notificationHelperProvider.get();
        ScheduleStore scheduleRepository = this.scheduleRepositoryProvider.get();
        AlarmScheduler alarmHelper = this.alarmHelperProvider.get();

        return new NotificationListViewModel(notificationRepository, notificationHelper, scheduleRepository, alarmHelper);
    }

    /**
     * Providers are stored as given; a null one would only fail later, when get dereferences it.
     */
    public NotificationListViewModelFactory(Provider<ConvertersHolder> notificationRepositoryProvider, Provider<NotificationHelper> notificationHelperProvider, Provider<ScheduleStore> scheduleRepositoryProvider, Provider<AlarmScheduler> alarmHelperProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.scheduleRepositoryProvider = scheduleRepositoryProvider;
        this.alarmHelperProvider = alarmHelperProvider;
    }
}
