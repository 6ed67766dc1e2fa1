/*
 * Returns the database's NotificationDao, building a NotificationDaoImpl the first time and
 * keeping it in AppDatabase_Impl._notificationDao so that later calls reuse it. The provided
 * AppDatabase is cast to AppDatabase_Impl, which throws ClassCastException for any other
 * implementation. A cached DAO is returned without locking; otherwise the check and the creation
 * run while synchronized on the database.
 */
package app.di;

import javax.inject.Provider;
import com.alledor.remindme.data.local.AppDatabase;
import com.alledor.remindme.data.local.AppDatabase_Impl;

import app.notification.dao.NotificationDao;
import app.notification.dao.NotificationDaoImpl;
import dagger.internal.Preconditions;

public final class ReminderDaoFactory implements Provider {
    public final AppModule module;
    public final Provider<AppDatabase> databaseProvider;

    public ReminderDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        AppDatabase database = databaseProvider.get();
        AppDatabase_Impl impl = (AppDatabase_Impl) database;
        NotificationDao dao;
        if (impl._notificationDao != null) {
            dao = impl._notificationDao;
        } else {
            synchronized (impl) {
                if (impl._notificationDao == null) {
                    impl._notificationDao = new NotificationDaoImpl(impl);
                }
                dao = impl._notificationDao;
            }
        }
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
