/*
 * Returns the ReminderDao belonging to the database, which is cast to AppDatabase_Impl and so
 * throws ClassCastException for any other AppDatabase. A ScheduleDaoImpl is constructed once,
 * stored in _scheduleDao and reused by later calls.
 */
package app.di;

import javax.inject.Provider;
import com.alledor.remindme.data.local.AppDatabase;
import com.alledor.remindme.data.local.AppDatabase_Impl;

import app.notification.dao.ReminderDao;
import app.notification.dao.ScheduleDaoImpl;
import dagger.internal.Preconditions;

public final class NoteDaoFactory implements Provider {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public NoteDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase database = databaseProvider.get();
        AppDatabase_Impl impl = (AppDatabase_Impl) database;
        ReminderDao dao;
        if (impl._scheduleDao != null) {
            dao = impl._scheduleDao;
        } else {
            synchronized (impl) {
                // Checked again inside the lock, as a second thread may have created the DAO while
                // this one waited.
                if (impl._scheduleDao == null) {
                    impl._scheduleDao = new ScheduleDaoImpl(impl);
                }
                dao = impl._scheduleDao;
            }
        }
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
