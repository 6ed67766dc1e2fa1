/*
 * On any broadcast it rebuilds pending reminders. It reschedules the alarm for each schedule whose
 * completed flag is true, then rebuilds a notification for every stored history row at that row's
 * notifyAt. The work runs in a GlobalScope coroutine, which is not tied to the receiver's
 * lifetime.
 */
package com.alledor.remindme.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.alledor.remindme.RemindMeApplication
import app.schedule.repo.ScheduleRepo
import app.schedule.repo.ScheduleStore
import app.reminder.notify.AlarmScheduler
import app.reminder.notify.NotificationHelper
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateReceiver: BroadcastReceiver() {

    @Inject
    lateinit var scheduleRepository: ScheduleStore
    @Inject
    lateinit var notificationHistoryRepository: ScheduleRepo
    @Inject
    lateinit var alarmHelper: AlarmScheduler
    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as RemindMeApplication).component.injectUpdateReceiver(this)

        GlobalScope.launch {
            // Only schedules with completed set to true are re-armed. Each one is cancelled before
            // it is scheduled again with the flag true.
            var scheduleList = scheduleRepository.dataSource.getByCompleted(true)
            for (schedule in scheduleList) {
                Log.d("updatereceiver", schedule.toString())
                alarmHelper.cancelAlarm(schedule)
                alarmHelper.scheduleAlarm(schedule, true)
            }

            // Every history row is rebuilt, whatever its own flags are. The title, content and
            // priority are taken from the row itself.
            var notificationList = notificationHistoryRepository.dataSource.getAll()
            for (notification in notificationList) {
                notificationHelper.buildNotificationWithTime(notification, notification.title, notification.content, notification.priority, true, notification.notifyAt)
            }
        }
    }
}
