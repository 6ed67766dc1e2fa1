/*
 * Declares the root object graph: getters hand out the shared notification, alarm, billing and DAO
 * objects, and the inject methods fill fields on broadcast receivers and the tile service, which
 * the platform constructs itself. AppComponentImpl implements it, and GraphImpl and
 * ScopedGraphImpl read their DAOs and helpers through these getters.
 */
package app.di;

import com.alledor.remindme.billing.BillingClientLifecycle;
import com.alledor.remindme.utils.AlarmReceiver;
import com.alledor.remindme.utils.BootReceiver;
import com.alledor.remindme.utils.NotificationReceiver;
import com.alledor.remindme.utils.NotificationTileService;
import com.alledor.remindme.utils.UpdateReceiver;

import app.notification.dao.NotificationDao;
import app.notification.dao.NotificationHistoryDao;
import app.notification.dao.ReminderDao;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;

/**
 * the root graph
 */
public interface AppComponent {

    void injectNotificationReceiver(NotificationReceiver receiver);

    NotificationHelper getNotificationHelper();

    NotificationHistoryDao getNotificationHistoryDao();

    NotificationDao getNotificationDao();

    String getAppName();

    AlarmScheduler getAlarmScheduler();

    void injectNotificationTileService(NotificationTileService service);

    BillingClientLifecycle getBillingLifecycle();

    /**
     * Returns a ReminderDao, which the view-model graphs fetch through NoteDaoProvider.
     */
    ReminderDao getScheduleDao();

    void injectAlarmReceiver(AlarmReceiver alarmReceiver);

    void injectBootReceiver(BootReceiver bootReceiver);

    void injectUpdateReceiver(UpdateReceiver receiver);
}
