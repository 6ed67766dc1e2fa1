/*
 * Opens the Room database named remind_me_db once, shares it through AppDatabase.INSTANCE and
 * returns it on every later get(). It uses double-checked locking on the AppDatabase companion,
 * and it registers MIGRATION_2_3 with destructive fallback before building.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alledor.remindme.data.local.AppDatabase;

import dagger.internal.Preconditions;

public final class AppDatabaseFactory implements Provider {
    public final AppModule module;

    public AppDatabaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppDatabase.Companion companion = AppDatabase.Companion;
        Context context = module.context;
        AppDatabase inst = AppDatabase.INSTANCE;
        if (inst == null) {
            synchronized (companion) {
                // Re-read under the lock so that a thread which waited while another built the
                // database reuses that instance instead of opening a second one.
                inst = AppDatabase.INSTANCE;
                if (inst == null) {
                    RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context, AppDatabase.class, "remind_me_db");
                    databaseBuilder.addMigrations(AppDatabase.MIGRATION_2_3);
                    // allow destructive migration as a fallback
                    databaseBuilder.fallbackToDestructiveMigration();
                    e.s.h_2 build = databaseBuilder.build();
                    inst = AppDatabase.INSTANCE = (AppDatabase) build;
                }
            }
        }
        Preconditions.checkNotNullFromProvides(inst);
        return inst;
    }
}
