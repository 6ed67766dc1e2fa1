package com.alledor.remindme.data.local;

import e.s.h_2;

import i.u.b.f_2;

public abstract class AppDatabase extends h_2 {
    public static volatile AppDatabase INSTANCE;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);
    /**
     * SQLite accepts a NOT NULL added column only with a non-null default, so the DEFAULT clause
     * cannot be dropped.
     */
    public static final e.s.m.a MIGRATION_2_3 = new e.s.m.a(2, 3) {
        @Override
        public void a(e.u.a.b database) {
            // Existing history entries count as completed
            ((e.u.a.f.a) database).n
                    .execSQL("ALTER TABLE notification_histories ADD COLUMN completed INTEGER DEFAULT 1 NOT NULL");
        }
    };

    public static final class Companion {
        public Companion(f_2 marker) {}
    }
}
