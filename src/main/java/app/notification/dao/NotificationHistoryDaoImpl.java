/*
 * Maps NotificationHistory objects to rows of notification_histories and back through the database
 * object given to the constructor. The constructor builds insert, delete and update adapters that
 * pair fixed SQL with binders copying entity fields into numbered parameters, storing the boolean
 * completed as 1 or 0. Writes wrap their adapter call between __db.c() and a __db.g() in a finally
 * block, calling __db.l() only after the call returns. Reads build a statement, get a Cursor from
 * e.s.n.b.b, resolve each column position by name once, copy every row into a new
 * NotificationHistory, then close the cursor and call i() on the statement. getPending differs
 * from getAll only by filtering on completed = 0.
 */
package app.notification.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import app.data.model.NotificationHistory;

import e.s.b;
import e.s.c_2;
import e.s.h_2;
import e.s.j;
import e.u.a.f.f_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationHistoryDaoImpl implements NotificationHistoryDao {
  // Shared by all adapters and all methods; the adapters receive this same object in the
  // constructor.
  public final h_2 __db;

  public final c_2<NotificationHistory> __insertionAdapterOfNotificationHistory;

  public final b<NotificationHistory> __deletionAdapterOfNotificationHistory;

  public final b<NotificationHistory> __updateAdapterOfNotificationHistory;

  public NotificationHistoryDaoImpl(h_2 __db) {
    this.__db = __db;
    // Parameters follow the column list: id 1, title 2, content 3, priority 4, created_at 5,
    // updated_at 6, notify_at 7, completed 8; reordering either side breaks the mapping.
    this.__insertionAdapterOfNotificationHistory = new c_2<NotificationHistory>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id unchanged, e.g. 0 becomes NULL
        // and 9 stays 9. OR ABORT fails the statement on a constraint conflict rather than
        // replacing a row.
        return "INSERT OR ABORT INTO `notification_histories` (`id`,`title`,`content`,`priority`,`created_at`,`updated_at`,`notify_at`,`completed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 statement, NotificationHistory entity) {
        statement.n.bindLong(1, entity.id);
        // Only title, content and priority can be null and are then bound as SQL NULL; the
        // remaining fields are primitives.
        if (entity.title == null) {
          statement.n.bindNull(2);
        } else {
          statement.n.bindString(2, entity.title);
        }
        if (entity.content == null) {
          statement.n.bindNull(3);
        } else {
          statement.n.bindString(3, entity.content);
        }
        if (entity.priority == null) {
          statement.n.bindNull(4);
        } else {
          statement.n.bindString(4, entity.priority);
        }
        statement.n.bindLong(5, entity.createdAt);
        statement.n.bindLong(6, entity.updatedAt);
        statement.n.bindLong(7, entity.notifyAt);
        // The boolean is written as an integer: true binds 1, false binds 0, so getPending's
        // completed = 0 test matches rows written false.
        final int _tmp = entity.completed ? 1 : 0;
        statement.n.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfNotificationHistory = new b<NotificationHistory>(__db) {
      @Override
      public String b() {
        // Only the entity's id is used; if no row has that id the delete changes nothing.
        return "DELETE FROM `notification_histories` WHERE `id` = ?";
      }

      @Override
      public void d(f_2 statement, NotificationHistory entity) {
        statement.n.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfNotificationHistory = new b<NotificationHistory>(__db) {
      @Override
      public String b() {
        // id is set from parameter 1 and matched by parameter 9, both from entity.id, so the row's
        // id stays the same and only that one row is rewritten.
        return "UPDATE OR ABORT `notification_histories` SET `id` = ?,`title` = ?,`content` = ?,`priority` = ?,`created_at` = ?,`updated_at` = ?,`notify_at` = ?,`completed` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f_2 statement, NotificationHistory entity) {
        statement.n.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.n.bindNull(2);
        } else {
          statement.n.bindString(2, entity.title);
        }
        if (entity.content == null) {
          statement.n.bindNull(3);
        } else {
          statement.n.bindString(3, entity.content);
        }
        if (entity.priority == null) {
          statement.n.bindNull(4);
        } else {
          statement.n.bindString(4, entity.priority);
        }
        statement.n.bindLong(5, entity.createdAt);
        statement.n.bindLong(6, entity.updatedAt);
        statement.n.bindLong(7, entity.notifyAt);
        final int _tmp = entity.completed ? 1 : 0;
        statement.n.bindLong(8, _tmp);
        // The ninth parameter is the WHERE value; the eight before it follow the SET order.
        statement.n.bindLong(9, entity.id);
      }
    };
  }

  // Returns the long produced by the insertion adapter's f for this entity.
  @Override
  public long insert(final NotificationHistory notification) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfNotificationHistory.f(notification);
      // Only reached when the adapter call does not throw; on an exception l() is skipped.
      __db.l();
      return _result;
    } finally {
      // Always runs, pairing the earlier c() with g() on both success and failure.
      __db.g();
    }
  }

  @Override
  public void update(final NotificationHistory notification) {
    __db.b();
    __db.c();
    try {
      // Uses the same c()/l()/g() ordering as insert but returns nothing to the caller.
      __updateAdapterOfNotificationHistory.e(notification);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final NotificationHistory notification) {
    __db.b();
    __db.c();
    try {
      // Same ordering again; the passed object need only carry the right id.
      __deletionAdapterOfNotificationHistory.e(notification);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<NotificationHistory> getAll() {
    // Rows come newest id first, e.g. ids 4, 10, 7 are returned as 10, 7, 4.
    final String _sql = "SELECT * FROM notification_histories ORDER BY id DESC";
    // The count argument matches the query's ? placeholders: none here, one in findById.
    final j _statement = j.e(_sql, 0);
    __db.b();
    final Cursor _cursor = e.s.n.b.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before the loop, so a renamed or missing column
      // throws at once instead of shifting fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNotifyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_at");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      // Sized from the row count; with no rows the caller gets an empty list, not null.
      final List<NotificationHistory> _result = new ArrayList<NotificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationHistory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpNotifyAt;
        _tmpNotifyAt = _cursor.getLong(_cursorIndexOfNotifyAt);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        // Any non-zero stored value reads as true, so 1 and, say, 2 both give completed = true,
        // and only 0 gives false.
        _tmpCompleted = _tmp != 0;
        _item = new NotificationHistory(_tmpId,_tmpTitle,_tmpContent,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpNotifyAt,_tmpCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a row fails to map, so the cursor is closed and i() is called on the
      // statement in every case.
      _cursor.close();
      _statement.i();
    }
  }

  @Override
  public List<NotificationHistory> getPending() {
    // completed = 0 matches only rows stored as exactly 0; a NULL completed value would not match,
    // though the binders here always write 0 or 1. Results keep the descending id order of getAll.
    final String _sql = "SELECT * FROM notification_histories WHERE completed = 0 ORDER BY id DESC";
    final j _statement = j.e(_sql, 0);
    __db.b();
    final Cursor _cursor = e.s.n.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNotifyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_at");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      // An empty result gives an empty list rather than null.
      final List<NotificationHistory> _result = new ArrayList<NotificationHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationHistory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpNotifyAt;
        _tmpNotifyAt = _cursor.getLong(_cursorIndexOfNotifyAt);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _item = new NotificationHistory(_tmpId,_tmpTitle,_tmpContent,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpNotifyAt,_tmpCompleted);
        // Rows are mapped exactly as in getAll; only the WHERE clause differs.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing here covers both the normal return and an exception during mapping.
      _cursor.close();
      _statement.i();
    }
  }

  @Override
  public NotificationHistory findById(final int id) {
    final String _sql = "SELECT * FROM notification_histories WHERE id = ?";
    final j _statement = j.e(_sql, 1);
    int _argIndex = 1;
    // Binds the requested id to position 1, the single ? in the query.
    _statement.f(_argIndex, id);
    __db.b();
    final Cursor _cursor = e.s.n.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNotifyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_at");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final NotificationHistory _result;
      // Only the first row is read; when no row has this id the result is null and callers must
      // handle it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final long _tmpNotifyAt;
        _tmpNotifyAt = _cursor.getLong(_cursorIndexOfNotifyAt);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _result = new NotificationHistory(_tmpId,_tmpTitle,_tmpContent,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpNotifyAt,_tmpCompleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not a row was found, releasing the cursor and calling i() on the
      // statement.
      _cursor.close();
      _statement.i();
    }
  }
}
