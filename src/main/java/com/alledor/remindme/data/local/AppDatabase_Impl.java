package com.alledor.remindme.data.local;

import android.content.Context;

import app.notification.dao.NotificationDao;
import app.notification.dao.NotificationHistoryDao;
import app.notification.dao.ReminderDao;

import e.s.f_2;
import e.s.h_2;
import e.s.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the open helper for the three tables; table names, CREATE statements, column checks and
 * hashes here must stay in step.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile NotificationDao _notificationDao;

  public volatile ReminderDao _scheduleDao;

  public volatile NotificationHistoryDao _notificationHistoryDao;

  @Override
  public e.u.a.c_2 f(e.s.a configuration) {
    // The first hash must equal the one inserted into room_master_table by a; changing any table
    // means updating the CREATE statements, the column maps in g and both hashes together.
    final i_2 _openCallback = new i_2(configuration, new i_2.a(3) {
      // IF NOT EXISTS lets this run on a file that already holds the tables without failing, while
      // the room_master_table row is replaced.
      @Override
      public void a(e.u.a.b _db) {
        ((e.u.a.f.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL)");
        ((e.u.a.f.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `dateTime` INTEGER NOT NULL, `lastNotifiedDateTime` INTEGER NOT NULL, `repeat_type` TEXT NOT NULL, `selected_days` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        ((e.u.a.f.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS `notification_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL, `completed` INTEGER NOT NULL)");
        ((e.u.a.f.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((e.u.a.f.a) _db).n.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dba4ef7e1a6094d6bd9e9dd014557dd5')");
      }

      // Drops all three tables; the callbacks are only checked for null here, none is invoked.
      @Override
      public void b(e.u.a.b _db) {
        ((e.u.a.f.a) _db).n.execSQL("DROP TABLE IF EXISTS `notifications`");
        ((e.u.a.f.a) _db).n.execSQL("DROP TABLE IF EXISTS `schedules`");
        ((e.u.a.f.a) _db).n.execSQL("DROP TABLE IF EXISTS `notification_histories`");
        List<h_2.b> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // A null callback entry is rejected
            if ((h_2.b) AppDatabase_Impl.this.g.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      // Makes no change to _db; it only checks the callback list for null entries.
      @Override
      public void c(e.u.a.b _db) {
        List<h_2.b> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // A null callback entry is rejected
            if ((h_2.b) AppDatabase_Impl.this.g.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      // Order matters: a_5 is set first, then i runs, then each callback's a in list order; a null
      // entry here throws NullPointerException.
      @Override
      public void d(e.u.a.b _db) {
        AppDatabase_Impl.this.a_5 = _db;
        AppDatabase_Impl.this.i(_db);
        List<h_2.b> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(e.u.a.b _db) {
      }

      @Override
      public void f(e.u.a.b _db) {
        e.s.n.b.a(_db);
      }

      // Compares each table read from _db with the expected columns, in order notifications,
      // schedules, notification_histories; the first mismatch returns false with expected and
      // found text, and later tables are not checked.
      @Override
      public i_2.b g(e.u.a.b _db) {
        // Seven columns, matching the notifications CREATE statement; id alone gets 1 in the
        // fourth argument, like its PRIMARY KEY.
        final HashMap<String, e.s.n.c_2.a> _columnsNotifications = new HashMap<String, e.s.n.c_2.a>(7);
        _columnsNotifications.put("id", new e.s.n.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("title", new e.s.n.c_2.a("title", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("content", new e.s.n.c_2.a("content", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("priority", new e.s.n.c_2.a("priority", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("created_at", new e.s.n.c_2.a("created_at", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("updated_at", new e.s.n.c_2.a("updated_at", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("notify_at", new e.s.n.c_2.a("notify_at", "INTEGER", true, 0, null, 1));
        final HashSet<e.s.n.c_2.b> _foreignKeysNotifications = new HashSet<e.s.n.c_2.b>(0);
        final HashSet<e.s.n.c_2.d_2> _indicesNotifications = new HashSet<e.s.n.c_2.d_2>(0);
        final e.s.n.c_2 _infoNotifications = new e.s.n.c_2("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final e.s.n.c_2 _existingNotifications = e.s.n.c_2.a(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new i_2.b(false, "notifications(com.alledor.remindme.data.entities.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Eleven columns; the camel-case names dateTime and lastNotifiedDateTime must be spelled
        // exactly as in the CREATE statement.
        final HashMap<String, e.s.n.c_2.a> _columnsSchedules = new HashMap<String, e.s.n.c_2.a>(11);
        _columnsSchedules.put("id", new e.s.n.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsSchedules.put("title", new e.s.n.c_2.a("title", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("content", new e.s.n.c_2.a("content", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("priority", new e.s.n.c_2.a("priority", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("is_active", new e.s.n.c_2.a("is_active", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("dateTime", new e.s.n.c_2.a("dateTime", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("lastNotifiedDateTime", new e.s.n.c_2.a("lastNotifiedDateTime", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("repeat_type", new e.s.n.c_2.a("repeat_type", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("selected_days", new e.s.n.c_2.a("selected_days", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("created_at", new e.s.n.c_2.a("created_at", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("updated_at", new e.s.n.c_2.a("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<e.s.n.c_2.b> _foreignKeysSchedules = new HashSet<e.s.n.c_2.b>(0);
        final HashSet<e.s.n.c_2.d_2> _indicesSchedules = new HashSet<e.s.n.c_2.d_2>(0);
        final e.s.n.c_2 _infoSchedules = new e.s.n.c_2("schedules", _columnsSchedules, _foreignKeysSchedules, _indicesSchedules);
        final e.s.n.c_2 _existingSchedules = e.s.n.c_2.a(_db, "schedules");
        if (! _infoSchedules.equals(_existingSchedules)) {
          return new i_2.b(false, "schedules(com.alledor.remindme.data.entities.Schedule).\n"
                  + " Expected:\n" + _infoSchedules + "\n"
                  + " Found:\n" + _existingSchedules);
        }
        // Eight columns; completed is expected NOT NULL, as both the CREATE statement and the
        // 2-to-3 migration declare it.
        final HashMap<String, e.s.n.c_2.a> _columnsNotificationHistories = new HashMap<String, e.s.n.c_2.a>(8);
        _columnsNotificationHistories.put("id", new e.s.n.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationHistories.put("title", new e.s.n.c_2.a("title", "TEXT", true, 0, null, 1));
        _columnsNotificationHistories.put("content", new e.s.n.c_2.a("content", "TEXT", true, 0, null, 1));
        _columnsNotificationHistories.put("priority", new e.s.n.c_2.a("priority", "TEXT", true, 0, null, 1));
        _columnsNotificationHistories.put("created_at", new e.s.n.c_2.a("created_at", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistories.put("updated_at", new e.s.n.c_2.a("updated_at", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistories.put("notify_at", new e.s.n.c_2.a("notify_at", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistories.put("completed", new e.s.n.c_2.a("completed", "INTEGER", true, 0, null, 1));
        final HashSet<e.s.n.c_2.b> _foreignKeysNotificationHistories = new HashSet<e.s.n.c_2.b>(0);
        final HashSet<e.s.n.c_2.d_2> _indicesNotificationHistories = new HashSet<e.s.n.c_2.d_2>(0);
        final e.s.n.c_2 _infoNotificationHistories = new e.s.n.c_2("notification_histories", _columnsNotificationHistories, _foreignKeysNotificationHistories, _indicesNotificationHistories);
        final e.s.n.c_2 _existingNotificationHistories = e.s.n.c_2.a(_db, "notification_histories");
        if (! _infoNotificationHistories.equals(_existingNotificationHistories)) {
          return new i_2.b(false, "notification_histories(com.alledor.remindme.data.entities.NotificationHistory).\n"
                  + " Expected:\n" + _infoNotificationHistories + "\n"
                  + " Found:\n" + _existingNotificationHistories);
        }
        // Reached only when all three tables matched.
        return new i_2.b(true, null);
      }
    }, "dba4ef7e1a6094d6bd9e9dd014557dd5", "4098833ae9030827231142adc9906733");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws IllegalArgumentException before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.u.a.c_2.b _sqliteConfig = new e.u.a.c_2.b(_context, _name, _openCallback, false);
    final e.u.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 e() {
    // No shadow tables or views exist; the three names passed must be the tables created in a.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "notifications","schedules","notification_histories");
  }
}
