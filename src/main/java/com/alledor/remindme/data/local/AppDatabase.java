/*
 * Declares the Room database base type, with a shared instance field, a companion holder and the
 * schema step that moves version 2 to 3 by adding a not-null completed column to
 * notification_histories.
 */
package com.alledor.remindme.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import e.s.h_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends h_2 {
    public static volatile AppDatabase INSTANCE;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);
    /**
     * SQLite only allows ALTER TABLE to add a NOT NULL column that has a non-null DEFAULT, since
     * it must fill the rows already stored.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing history entries count as completed
            database
                    .execSQL("ALTER TABLE notification_histories ADD COLUMN completed INTEGER DEFAULT 1 NOT NULL");
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
