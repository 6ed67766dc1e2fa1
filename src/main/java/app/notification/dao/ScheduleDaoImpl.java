/*
 * Maps Schedule objects to rows of the schedules table and back. Three statement adapters built in
 * the constructor bind a Schedule's fields to positional parameters for insert, update and delete.
 * Each write method runs one adapter between __db.c() and __db.l(), with __db.g() in a finally
 * block. The read methods build a query, open a cursor on __db, find every column by name and turn
 * each row into a new Schedule. One shared Converters instance turns selectedDays into JSON text
 * on write and back into SelectedDays on read, and is_active is stored as 1 or 0.
 */
package app.notification.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import app.data.converter.Converters;
import app.data.model.Schedule;
import app.data.model.SelectedDays;

import e.s.h_2;
import e.s.j;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleDaoImpl implements ReminderDao {
    /**
     * Passed to every adapter and used by every read and write method, so all of them act on the
     * same database object.
     */
    public final h_2 __db;
    /**
     * Builds the INSERT statement and binds a Schedule into it; only insert uses it.
     */
    public final e.s.c_2<Schedule> __insertionAdapterOfSchedule;
    /**
     * The deletion and update adapters share a base type but bind different parameter counts: one
     * for delete, twelve for update.
     */
    public final e.s.b<Schedule> __deletionAdapterOfSchedule;
    public final e.s.b<Schedule> __updateAdapterOfSchedule;
    /**
     * Field initializers run before the constructor body, so this instance already exists when the
     * adapters are created there. The adapters use it for toJson and the read methods use it for
     * fromJson, so writes and reads go through the same converter.
     */
    public final Converters __converters = new Converters();

    public ScheduleDaoImpl(h_2 database) {
        this.__db = database;
        this.__insertionAdapterOfSchedule = new e.s.c_2<Schedule>(database) {
            @Override
            public String b() {
                // Parameters follow the column list, from 1 for id to 11 for updated_at. nullif(?,
                // 0) turns an id of 0 into NULL, so a Schedule with id 0 never writes the literal
                // key 0. Any other id is inserted as given, and OR ABORT makes a constraint clash
                // fail the statement.
                return "INSERT OR ABORT INTO `schedules` (`id`,`title`,`content`,`priority`,`is_active`,`dateTime`,`lastNotifiedDateTime`,`repeat_type`,`selected_days`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(e.u.a.f.f_2 statement, Schedule value) {
                // Every index must stay in step with the column order in the SQL above; moving one
                // field shifts each later value into the wrong column.
                statement.n.bindLong(1, value.id);
                String str = value.title;
                // A null string binds NULL instead of text. Content, priority and repeatType at 8
                // follow the same pattern.
                if (str == null) {
                    statement.n.bindNull(2);
                } else {
                    statement.n.bindString(2, str);
                }
                String str2 = value.content;
                if (str2 == null) {
                    statement.n.bindNull(3);
                } else {
                    statement.n.bindString(3, str2);
                }
                String str3 = value.priority;
                if (str3 == null) {
                    statement.n.bindNull(4);
                } else {
                    statement.n.bindString(4, str3);
                }
                // The boolean is stored as 1 or 0; the readers below treat any nonzero value as
                // true.
                statement.n.bindLong(5, value.isActive ? 1L : 0L);
                statement.n.bindLong(6, value.dateTime);
                statement.n.bindLong(7, value.lastNotifiedDateTime);
                String str4 = value.repeatType;
                if (str4 == null) {
                    statement.n.bindNull(8);
                } else {
                    statement.n.bindString(8, str4);
                }
                // selectedDays is stored as the JSON text produced by the shared converter, and
                // fromJson in the read methods turns it back.
                String _tmp = ScheduleDaoImpl.this.__converters.toJson(value.selectedDays);
                statement.n.bindString(9, _tmp);
                statement.n.bindLong(10, value.createdAt);
                statement.n.bindLong(11, value.updatedAt);
            }
        };
        this.__deletionAdapterOfSchedule = new e.s.b<Schedule>(database) {
            @Override
            public String b() {
                // Only the id is bound, so the other fields of the passed Schedule have no effect.
                // A Schedule whose id matches no row deletes nothing.
                return "DELETE FROM `schedules` WHERE `id` = ?";
            }

            @Override
            public void d(e.u.a.f.f_2 statement, Schedule value) {
                statement.n.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfSchedule = new e.s.b<Schedule>(database) {
            @Override
            public String b() {
                // Positions 1 to 11 mirror the insert order and position 12 is the WHERE key. Only
                // the row whose id equals value.id changes, and if no row has that id, nothing is
                // written.
                return "UPDATE OR ABORT `schedules` SET `id` = ?,`title` = ?,`content` = ?,`priority` = ?,`is_active` = ?,`dateTime` = ?,`lastNotifiedDateTime` = ?,`repeat_type` = ?,`selected_days` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public void d(e.u.a.f.f_2 statement, Schedule value) {
                statement.n.bindLong(1, value.id);
                String str = value.title;
                if (str == null) {
                    statement.n.bindNull(2);
                } else {
                    statement.n.bindString(2, str);
                }
                String str2 = value.content;
                if (str2 == null) {
                    statement.n.bindNull(3);
                } else {
                    statement.n.bindString(3, str2);
                }
                String str3 = value.priority;
                if (str3 == null) {
                    statement.n.bindNull(4);
                } else {
                    statement.n.bindString(4, str3);
                }
                statement.n.bindLong(5, value.isActive ? 1L : 0L);
                statement.n.bindLong(6, value.dateTime);
                statement.n.bindLong(7, value.lastNotifiedDateTime);
                String str4 = value.repeatType;
                if (str4 == null) {
                    statement.n.bindNull(8);
                } else {
                    statement.n.bindString(8, str4);
                }
                String _tmp = ScheduleDaoImpl.this.__converters.toJson(value.selectedDays);
                statement.n.bindString(9, _tmp);
                statement.n.bindLong(10, value.createdAt);
                statement.n.bindLong(11, value.updatedAt);
                // This is the same value.id as at position 1, so an update rewrites a row's key
                // with its existing value and never moves the row to another id.
                statement.n.bindLong(12, value.id);
            }
        };
    }

    @Override
    public long insert(final Schedule schedule) {
        // Calls run in the order b, c, adapter, l. If the adapter throws, l is skipped, while g in
        // the finally block runs on every path once the try is entered. If b or c throws, neither
        // l nor g is reached.
        this.__db.b();
        this.__db.c();
        try {
            // The adapter's long result is returned to the caller unchanged.
            long _result = this.__insertionAdapterOfSchedule.f(schedule);
            this.__db.l();
            return _result;
        } finally {
            this.__db.g();
        }
    }

    @Override
    public void update(final Schedule schedule) {
        this.__db.b();
        this.__db.c();
        try {
            // Same b, c, adapter, l, g order as insert; l is skipped if the update throws.
            this.__updateAdapterOfSchedule.e(schedule);
            this.__db.l();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public void delete(final Schedule schedule) {
        this.__db.b();
        this.__db.c();
        try {
            // Same order again; a Schedule whose id is absent still runs l and g normally.
            this.__deletionAdapterOfSchedule.e(schedule);
            this.__db.l();
        } finally {
            this.__db.g();
        }
    }

    @Override
    public Schedule findById(final int id) {
        // The id is passed as a bound parameter, so the query text stays fixed for every id.
        j sql = j.e("SELECT * FROM schedules WHERE id = ?", 1);
        sql.f(1, id);
        this.__db.b();
        h_2 db = this.__db;
        Cursor _cursor = e.s.n.b.b(db, sql, false, null);
        try {
            // Columns are found by name because the query uses SELECT *. If a column is missing,
            // getColumnIndexOrThrow throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfLastNotifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotifiedDateTime");
            int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
            int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_days");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Stays null when no row matches, so callers get null for an unknown id. Only the
            // first row is used.
            Schedule _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                String _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                // Any nonzero is_active reads as true, matching the 1 or 0 written by the
                // adapters.
                boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                long _tmpLastNotifiedDateTime = _cursor.getLong(_cursorIndexOfLastNotifiedDateTime);
                String _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
                String _tmp = _cursor.getString(_cursorIndexOfSelectedDays);
                // The selected_days text goes through the same converter instance that produced it
                // on write.
                SelectedDays _tmpSelectedDays = this.__converters.fromJson(_tmp);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // Constructor arguments follow the column list, from id to updatedAt.
                _result = new Schedule(_tmpId, _tmpTitle, _tmpContent, _tmpPriority, _tmpIsActive, _tmpDateTime, _tmpLastNotifiedDateTime, _tmpRepeatType, _tmpSelectedDays, _tmpCreatedAt, _tmpUpdatedAt);
            }
            return _result;
        } finally {
            // The cursor and the query object are released in finally, so a mapping that throws
            // still closes the cursor.
            _cursor.close();
            sql.i();
        }
    }

    @Override
    public List<Schedule> getAll() {
        // Descending id order returns the highest id first: rows with ids 2, 5 and 3 come back as
        // 5, 3, 2.
        j sql = j.e("SELECT * FROM schedules ORDER BY id DESC", 0);
        this.__db.b();
        h_2 db = this.__db;
        Cursor _cursor = e.s.n.b.b(db, sql, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfLastNotifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotifiedDateTime");
            int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
            int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_days");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Presized to the row count. An empty table yields an empty list, never null.
            List<Schedule> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once, the
            // first row included.
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                String _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                long _tmpLastNotifiedDateTime = _cursor.getLong(_cursorIndexOfLastNotifiedDateTime);
                String _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
                String _tmp = _cursor.getString(_cursorIndexOfSelectedDays);
                SelectedDays _tmpSelectedDays = this.__converters.fromJson(_tmp);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                Schedule _item = new Schedule(_tmpId, _tmpTitle, _tmpContent, _tmpPriority, _tmpIsActive, _tmpDateTime, _tmpLastNotifiedDateTime, _tmpRepeatType, _tmpSelectedDays, _tmpCreatedAt, _tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Released on every path, as in findById.
            _cursor.close();
            sql.i();
        }
    }

    @Override
    public List<Schedule> getByCompleted(boolean isCompleted) {
        // The argument is compared with is_active: true selects rows stored with 1, false selects
        // rows stored with 0.
        j sql = j.e("SELECT * FROM schedules WHERE is_active = ?", 1);
        sql.f(1, isCompleted ? 1L : 0L);
        this.__db.b();
        h_2 db = this.__db;
        Cursor _cursor = e.s.n.b.b(db, sql, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            int _cursorIndexOfLastNotifiedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotifiedDateTime");
            int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
            int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_days");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // The SQL has no ORDER BY, so rows come back in whatever order SQLite returns them.
            List<Schedule> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                String _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                long _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                long _tmpLastNotifiedDateTime = _cursor.getLong(_cursorIndexOfLastNotifiedDateTime);
                String _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
                String _tmp = _cursor.getString(_cursorIndexOfSelectedDays);
                SelectedDays _tmpSelectedDays = this.__converters.fromJson(_tmp);
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                Schedule _item = new Schedule(_tmpId, _tmpTitle, _tmpContent, _tmpPriority, _tmpIsActive, _tmpDateTime, _tmpLastNotifiedDateTime, _tmpRepeatType, _tmpSelectedDays, _tmpCreatedAt, _tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Released on every path, as in the other readers.
            _cursor.close();
            sql.i();
        }
    }
}
