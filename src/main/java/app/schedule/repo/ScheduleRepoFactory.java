package app.schedule.repo;

import app.notification.dao.NotificationHistoryDao;

/**
 * Every get() builds a new ScheduleRepo around a dao freshly taken from the provider.
 */
public final class ScheduleRepoFactory implements h.a.a<ScheduleRepo> {
    public final h.a.a<NotificationHistoryDao> provider;

    public ScheduleRepoFactory(h.a.a<NotificationHistoryDao> provider) {
        this.provider = provider;
    }

    @Override // h.a.a
    public ScheduleRepo get() {
        return new ScheduleRepo(this.provider.get());
    }
}
