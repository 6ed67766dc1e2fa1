package app.schedule.repo;

import app.notification.dao.ReminderDao;

/**
 * Every get() wraps the ReminderDao the provider returns in a new ScheduleStore.
 */
public final class ScheduleStoreFactory implements h.a.a<ScheduleStore> {
    public final h.a.a<ReminderDao> provider;

    public ScheduleStoreFactory(h.a.a<ReminderDao> provider) {
        this.provider = provider;
    }

    @Override // h.a.a
    public ScheduleStore get() {
        return new ScheduleStore(this.provider.get());
    }
}
