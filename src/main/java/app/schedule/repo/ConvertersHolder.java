package app.schedule.repo;

import app.notification.dao.NotificationDao;

import i.u.b.j;

/**
 * Holds the NotificationDao it is given and exposes it only through dataSource.
 */
public final class ConvertersHolder {
    public final NotificationDao dataSource;

    public ConvertersHolder(NotificationDao localDataSource) {
        j.e(localDataSource, "localDataSource");
        this.dataSource = localDataSource;
    }
}
