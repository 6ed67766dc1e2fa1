/*
 * Declares listing, id lookup, insert, update and delete operations that callers use to persist
 * Notification records.
 */
package app.notification.dao;

import app.data.model.Notification;

import java.util.List;

public interface NotificationDao {
    List<Notification> getAll();

    Notification findById(int id);

    long insert(Notification notification);

    void update(Notification notification);

    void delete(Notification notification);
}
