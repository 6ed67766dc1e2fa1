/*
 * Returns the NotificationHistoryDao for the database from databaseProvider, which must be an
 * AppDatabase_Impl or the cast throws ClassCastException. The first call constructs a
 * NotificationHistoryDaoImpl and stores it in _notificationHistoryDao under a lock on the
 * database; after that the field is read directly without locking.
 */
package app.di;

import javax.inject.Provider;
import com.alledor.remindme.data.local.AppDatabase;
import com.alledor.remindme.data.local.AppDatabase_Impl;

import app.notification.dao.NotificationHistoryDao;
import app.notification.dao.NotificationHistoryDaoImpl;
import dagger.internal.Preconditions;

public final class SettingsDaoFactory implements Provider {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public SettingsDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase database = databaseProvider.get();
        AppDatabase_Impl impl = (AppDatabase_Impl) database;
        NotificationHistoryDao dao;
        if (impl._notificationHistoryDao != null) {
            dao = impl._notificationHistoryDao;
        } else {
            synchronized (impl) {
                if (impl._notificationHistoryDao == null) {
                    impl._notificationHistoryDao = new NotificationHistoryDaoImpl(impl);
                }
                // Read while still holding the lock, so that a DAO another thread stored first is
                // the one returned.
                dao = impl._notificationHistoryDao;
            }
        }
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
