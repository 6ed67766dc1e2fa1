/*
 * Declares persistence operations for NotificationHistory records: listing all, listing pending
 * ones, lookup by id, insert, update and delete.
 */
package app.notification.dao;

import app.data.model.NotificationHistory;

import java.util.List;

public interface NotificationHistoryDao {
    List<NotificationHistory> getAll();

    List<NotificationHistory> getPending();

    NotificationHistory findById(int id);

    long insert(NotificationHistory notification);

    void update(NotificationHistory notification);

    void delete(NotificationHistory notification);
}
