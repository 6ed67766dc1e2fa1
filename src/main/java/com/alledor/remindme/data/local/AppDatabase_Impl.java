/*
 * Implements the database for Room: it builds the open helper whose delegate creates, drops, opens
 * and validates the three tables notifications, schedules and notification_histories at schema
 * version 3, the invalidation tracker over those same tables, and a method that empties them.
 * Table names and columns appear in the CREATE statements, the DROP list, the validation maps and
 * the tracker list, so a change to one has to be made in all. On open the database reference is
 * stored on the instance and tracking starts before any callback runs.
 */
package com.alledor.remindme.data.local;

import android.content.Context;

import app.notification.dao.NotificationDao;
import app.notification.dao.NotificationHistoryDao;
import app.notification.dao.ReminderDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO stored by one thread is visible to reads on others; the three DAO fields
   * follow the same rule, and _scheduleDao holds the ReminderDao type.
   */
  public volatile NotificationDao _notificationDao;

  public volatile ReminderDao _scheduleDao;

  public volatile NotificationHistoryDao _notificationHistoryDao;

  /**
   * Wraps the schema delegate and the two hash strings in a RoomOpenHelper, then hands it to the
   * configured factory, which builds the SQLite helper that will call back into the delegate.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash must equal the one inserted into room_master_table by createAllTables;
    // changing any table means updating the CREATE statements, the column maps in
    // onValidateSchema and both hashes together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs when Room creates the schema from scratch; IF NOT EXISTS keeps each statement
      // harmless if a table is already present, and the columns must agree with onValidateSchema
      // and with what MIGRATION_2_3 produces.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT on id stops SQLite from reusing the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL)");
        // schedules mixes camel-case names such as dateTime and lastNotifiedDateTime with
        // snake-case ones, and validation looks them up by these exact spellings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `dateTime` INTEGER NOT NULL, `lastNotifiedDateTime` INTEGER NOT NULL, `repeat_type` TEXT NOT NULL, `selected_days` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // Here completed has no DEFAULT, so inserts into a freshly created table must supply a
        // value for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `priority` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `notify_at` INTEGER NOT NULL, `completed` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so running table creation again overwrites the
        // stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dba4ef7e1a6094d6bd9e9dd014557dd5')");
      }

      // Drops the three data tables but leaves room_master_table; the loop that follows only
      // checks the entries and calls no method on them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `schedules`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_histories`");
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // A null callback entry is rejected
            if (AppDatabase_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      // Like dropAllTables, it only walks the callback list, throwing NullPointerException at the
      // first null entry, and invokes nothing on the callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // A null callback entry is rejected
            if (AppDatabase_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      // Order matters: mDatabase is set first, then the tracker starts, then each callback's
      // onOpen in list order; a null entry here throws NullPointerException.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // A callback that throws here stops the loop, so callbacks later in the list are not
            // notified.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        e.s.n.b.a(_db);
      }

      // Compares each expected layout with TableInfo.read of the live table in the order
      // notifications, schedules, notification_histories, returning a failed result for the first
      // mismatch with both layouts in its message; the result is valid only when all three match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(7);
        // Column arguments start with name, declared type, not-null flag and primary-key position
        // (1 for id, 0 for every other column); each map's initial capacity equals its column
        // count, 7 here, 11 and 8 below.
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("notify_at", new TableInfo.Column("notify_at", "INTEGER", true, 0, null, 1));
        // Empty sets mean the expected table has no foreign keys and no indices, so adding either
        // to a table also requires adding it here or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.alledor.remindme.data.entities.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsSchedules = new HashMap<String, TableInfo.Column>(11);
        _columnsSchedules.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSchedules.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("lastNotifiedDateTime", new TableInfo.Column("lastNotifiedDateTime", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("repeat_type", new TableInfo.Column("repeat_type", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("selected_days", new TableInfo.Column("selected_days", "TEXT", true, 0, null, 1));
        _columnsSchedules.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsSchedules.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedules = new TableInfo("schedules", _columnsSchedules, _foreignKeysSchedules, _indicesSchedules);
        final TableInfo _existingSchedules = TableInfo.read(_db, "schedules");
        if (! _infoSchedules.equals(_existingSchedules)) {
          return new RoomOpenHelper.ValidationResult(false, "schedules(com.alledor.remindme.data.entities.Schedule).\n"
                  + " Expected:\n" + _infoSchedules + "\n"
                  + " Found:\n" + _existingSchedules);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationHistories = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationHistories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNotificationHistories.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsNotificationHistories.put("priority", new TableInfo.Column("priority", "TEXT", true, 0, null, 1));
        _columnsNotificationHistories.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistories.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsNotificationHistories.put("notify_at", new TableInfo.Column("notify_at", "INTEGER", true, 0, null, 1));
        // Expected for both fresh and upgraded databases, so its type and not-null flag must agree
        // with createAllTables and MIGRATION_2_3.
        _columnsNotificationHistories.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationHistories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationHistories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationHistories = new TableInfo("notification_histories", _columnsNotificationHistories, _foreignKeysNotificationHistories, _indicesNotificationHistories);
        final TableInfo _existingNotificationHistories = TableInfo.read(_db, "notification_histories");
        if (! _infoNotificationHistories.equals(_existingNotificationHistories)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_histories(com.alledor.remindme.data.entities.NotificationHistory).\n"
                  + " Expected:\n" + _infoNotificationHistories + "\n"
                  + " Found:\n" + _existingNotificationHistories);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dba4ef7e1a6094d6bd9e9dd014557dd5", "4098833ae9030827231142adc9906733");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only the context is checked; _name is passed on as is, even when null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only the three listed tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications","schedules","notification_histories");
  }

  /**
   * Deletes every row but keeps the tables and room_master_table, so the schema and stored hash
   * stay in place; the three DELETE statements run one after another on the writable database.
   */
  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    _db.execSQL("DELETE FROM `notifications`");
    _db.execSQL("DELETE FROM `schedules`");
    _db.execSQL("DELETE FROM `notification_histories`");
  }
}
