package app.schedule.repo;

import app.notification.dao.NotificationDao;

import i.u.b.j;

/**
 * The field named converters holds the NotificationDao passed in, not a Converters object.
 */
public final class ConvertersHolder {
    public final NotificationDao converters;

    public ConvertersHolder(NotificationDao localDataSource) {
        j.e(localDataSource, "localDataSource");
        this.converters = localDataSource;
    }
}
