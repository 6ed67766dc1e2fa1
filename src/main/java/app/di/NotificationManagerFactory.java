/*
 * Builds a new NotificationHelper on each get() from the module's Context and a ScheduleRepo taken
 * from the injected provider. In AppComponentImpl this factory sits behind DoubleCheck, so the
 * helper and the repository it holds are created once per component.
 */
package app.di;

import javax.inject.Provider;
import app.schedule.repo.ScheduleRepo;
import app.reminder.notify.NotificationHelper;
import dagger.internal.Preconditions;

public final class NotificationManagerFactory implements Provider {
    public final AppModule module;
    public final Provider<ScheduleRepo> historyRepositoryProvider;

    public NotificationManagerFactory(AppModule module, Provider<ScheduleRepo> historyRepositoryProvider) {
        this.module = module;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        ScheduleRepo notificationHistoryRepository = historyRepositoryProvider.get();
        NotificationHelper notificationHelper = new NotificationHelper(module.context, notificationHistoryRepository);
        Preconditions.checkNotNullFromProvides(notificationHelper);
        return notificationHelper;
    }
}
