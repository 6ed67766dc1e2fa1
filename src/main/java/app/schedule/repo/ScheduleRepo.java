/*
 * Keeps the NotificationHistoryDao passed to its constructor in the public dataSource field for
 * callers to use.
 */
package app.schedule.repo;

import app.notification.dao.NotificationHistoryDao;

import i.u.b.j;

public final class ScheduleRepo {
    public final NotificationHistoryDao dataSource;

    public ScheduleRepo(NotificationHistoryDao localDataSource) {
        j.e(localDataSource, "localDataSource");
        this.dataSource = localDataSource;
    }
}
