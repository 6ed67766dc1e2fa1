/*
 * Holds four collaborators passed to the constructor, plus a list of notifications and a selected
 * notification. Nothing in this class fills the list or sets the selection; both are left for
 * other code to write.
 */
package app.notificationlist;

import androidx.lifecycle.LiveData;

import e.n.p;
import e.n.u;

import app.data.model.Notification;
import app.schedule.repo.ConvertersHolder;
import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;
import app.reminder.notify.NotificationHelper;

import i.u.b.j;

import java.util.List;

public final class NotificationListViewModel extends u {

    public final ConvertersHolder notificationRepository;
    public final NotificationHelper notificationHelper;
    public final ScheduleStore scheduleRepository;
    public final AlarmScheduler alarmHelper;

    /**
     * Public and mutable; null until some caller assigns it.
     */
    public Notification selectedNotification;

    /**
     * Writes go through this field; notifications below is the same object seen as plain LiveData,
     * so readers get the updates pushed here.
     */
    public final p<List<Notification>> notificationsLiveData;

    public final LiveData<List<Notification>> notifications;

    public NotificationListViewModel(ConvertersHolder notificationRepository, NotificationHelper notificationHelper, ScheduleStore scheduleRepository, AlarmScheduler alarmHelper) {
        super();
        j.e(notificationRepository, "notificationRepository");
        j.e(notificationHelper, "notificationHelper");
        j.e(scheduleRepository, "scheduleRepository");
        j.e(alarmHelper, "alarmHelper");
        this.notificationRepository = notificationRepository;
        this.notificationHelper = notificationHelper;
        this.scheduleRepository = scheduleRepository;
        this.alarmHelper = alarmHelper;

        p<List<Notification>> notificationsLiveData = new p<>();
        this.notificationsLiveData = notificationsLiveData;
        this.notifications = notificationsLiveData;
    }
}
