/*
 * Each get() builds a new ScheduleStore around the ReminderDao the provider returns for that call,
 * so the factory itself keeps no store between calls.
 */
package app.schedule.repo;

import javax.inject.Provider;
import app.notification.dao.ReminderDao;

public final class ScheduleStoreFactory implements Provider<ScheduleStore> {
    public final Provider<ReminderDao> provider;

    public ScheduleStoreFactory(Provider<ReminderDao> provider) {
        this.provider = provider;
    }

    @Override
    public ScheduleStore get() {
        return new ScheduleStore(this.provider.get());
    }
}
