/*
 * Wraps a ReminderDao received at construction. getAll returns the DAO's list as is, and insert
 * passes its argument to the DAO's update method and returns Unit.INSTANCE.
 */
package app.schedule.repo;

import app.notification.dao.ReminderDao;
import app.data.model.Schedule;

import kotlin.Unit;

import java.util.List;
import i.u.b.j;

public final class ScheduleStore {
    public final ReminderDao dataSource;

    public ScheduleStore(ReminderDao localDataSource) {
        j.e(localDataSource, "localDataSource");
        this.dataSource = localDataSource;
    }

    public final List<Schedule> getAll() {
        return this.dataSource.getAll();
    }

    public final Object insert(Schedule val) {
        this.dataSource.update(val);
        return Unit.INSTANCE;
    }
}
