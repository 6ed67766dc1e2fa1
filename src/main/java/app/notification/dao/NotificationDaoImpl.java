/*
 * Maps Notification objects to rows of the notifications table and back, all through the one
 * database object given to the constructor. The constructor builds three statement adapters, each
 * pairing fixed SQL text with a binder that copies entity fields into numbered parameters. insert,
 * update and delete each run their adapter between __db.c() and __db.g(), and reach __db.l() only
 * when the adapter call returns. Reads build a statement, get a Cursor from e.s.n.b.b, resolve
 * column positions by name once, and copy each row into a new Notification. Each public method
 * calls __db.b() before touching data, and each read closes its cursor and calls i() on its
 * statement before returning.
 */
package app.notification.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import app.data.model.Notification;

import e.s.b;
import e.s.c_2;
import e.s.h_2;
import e.s.j;
import e.u.a.f.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  // Shared by every method here; all three adapters are also built against this same object in the
  // constructor.
  public final h_2 __db;

  public final c_2<Notification> __insertionAdapterOfNotification;

  public final b<Notification> __deletionAdapterOfNotification;

  public final b<Notification> __updateAdapterOfNotification;

  public NotificationDaoImpl(h_2 __db) {
    this.__db = __db;
    // The column order in the SQL fixes the parameter numbers: id is 1, title 2, content 3,
    // priority 4, then created_at, updated_at and notify_at are 5 to 7. The binder below must keep
    // this order.
    this.__insertionAdapterOfNotification = new c_2<Notification>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into SQL NULL and leaves any other value as it is, so id 0
        // binds NULL while id 12 binds 12. OR ABORT makes a constraint conflict fail this
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `notifications` (`id`,`title`,`content`,`priority`,`created_at`,`updated_at`,`notify_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 statement, Notification entity) {
        statement.n.bindLong(1, entity.id);
        // title, content and priority are the only nullable fields and get SQL NULL when absent;
        // the id and the three long columns are primitives and are always bound as numbers.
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
      }
    };
    // Delete matches on id alone, so every other field of the passed object is ignored; if no row
    // has that id, nothing is removed.
    this.__deletionAdapterOfNotification = new b<Notification>(__db) {
      @Override
      public String b() {
        return "DELETE FROM `notifications` WHERE `id` = ?";
      }

      @Override
      public void d(f_2 statement, Notification entity) {
        statement.n.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfNotification = new b<Notification>(__db) {
      @Override
      public String b() {
        // The id is both set and used in the WHERE clause; parameters 1 and 8 both come from
        // entity.id, so the row keeps its id and only the row whose id equals entity.id changes.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`title` = ?,`content` = ?,`priority` = ?,`created_at` = ?,`updated_at` = ?,`notify_at` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f_2 statement, Notification entity) {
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
        // Parameter 8 is the WHERE value, not a column being set.
        statement.n.bindLong(8, entity.id);
      }
    };
    new AtomicBoolean(false);
  }

  // Returns the long produced by the insertion adapter's f for this entity, inside the same
  // c()/l()/g() pairing as the other writes.
  @Override
  public long insert(final Notification notification) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfNotification.f(notification);
      // Reached only if the adapter call returned without throwing, so a failed write skips l().
      __db.l();
      return _result;
    } finally {
      // Runs on both success and exception, so each c() is matched by a g().
      __db.g();
    }
  }

  @Override
  public void update(final Notification notification) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfNotification.e(notification);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(final Notification notification) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfNotification.e(notification);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<Notification> getAll() {
    // Highest id first: stored ids 2, 5 and 3 come back as 5, 3, 2.
    final String _sql = "SELECT * FROM notifications ORDER BY id DESC";
    // The count argument equals the number of ? placeholders in the SQL: 0 here, 1 in findById.
    final j _statement = j.e(_sql, 0);
    __db.b();
    final Cursor _cursor = e.s.n.b.b(__db, _statement, false, null);
    try {
      // Positions are resolved by name once, before any row is read; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfNotifyAt = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_at");
      // Capacity comes from the row count; an empty table yields an empty list, never null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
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
        _item = new Notification(_tmpId,_tmpTitle,_tmpContent,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpNotifyAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and i() is called on the
      // statement on every path.
      _cursor.close();
      _statement.i();
    }
  }

  @Override
  public Notification findById(final int id) {
    final String _sql = "SELECT * FROM notifications WHERE id = ?";
    final j _statement = j.e(_sql, 1);
    int _argIndex = 1;
    // Fills position 1, the only ? in the query, with the requested id.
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
      final Notification _result;
      // Only the first row is mapped; with no matching row the method returns null, so callers
      // must check for it.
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
        _result = new Notification(_tmpId,_tmpTitle,_tmpContent,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpNotifyAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.i();
    }
  }
}
