/*
 * Declares listing, filtering by completion, id lookup, insert, update and delete operations for
 * Schedule records.
 */
package app.notification.dao;

import app.data.model.Schedule;

import java.util.List;

public interface ReminderDao {
    List<Schedule> getAll();

    List<Schedule> getByCompleted(boolean completed);

    Schedule findById(int id);

    long insert(Schedule schedule);

    void update(Schedule schedule);

    void delete(Schedule schedule);
}
