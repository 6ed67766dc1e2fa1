/*
 * Creates a fresh ScheduleRepo on every get() call, each wrapping whatever NotificationHistoryDao
 * the provider returns for that call.
 */
package app.schedule.repo;

import javax.inject.Provider;
import app.notification.dao.NotificationHistoryDao;

public final class ScheduleRepoFactory implements Provider<ScheduleRepo> {
    public final Provider<NotificationHistoryDao> provider;

    public ScheduleRepoFactory(Provider<NotificationHistoryDao> provider) {
        this.provider = provider;
    }

    @Override
    public ScheduleRepo get() {
        return new ScheduleRepo(this.provider.get());
    }
}
