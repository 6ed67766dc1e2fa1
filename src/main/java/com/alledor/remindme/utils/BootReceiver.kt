/*
 * Re-arms alarms for stored schedules and rebuilds pending notifications in a background
 * coroutine. Injection must finish before the coroutine touches the repositories.
 */
package com.alledor.remindme.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.schedule.repo.ScheduleRepo
import app.schedule.repo.ScheduleStore
import app.reminder.notify.AlarmScheduler
import app.reminder.notify.NotificationHelper
import com.alledor.remindme.RemindMeApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class BootReceiver: BroadcastReceiver() {
    @Inject lateinit var scheduleRepository: ScheduleStore
    @Inject lateinit var notificationHistoryRepository: ScheduleRepo
    @Inject lateinit var alarmHelper: AlarmScheduler
    @Inject lateinit var notificationHelper: NotificationHelper

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as RemindMeApplication).component.injectBootReceiver(this)

        GlobalScope.launch {
            // Each schedule returned for getByCompleted(true) is re-armed, and the persistent flag
            // is always passed as true.
            val schedules = scheduleRepository.dataSource.getByCompleted(true)
            for(i in schedules){
                Log.d("BOOOTRECEIVER", i.toString())
                alarmHelper.scheduleAlarm(i, true)
            }

            // Each pending history entry is rebuilt with its own notifyAt time, also with the
            // persistent flag set to true.
            val histories = notificationHistoryRepository.dataSource.getPending()
            for(history in histories){
                notificationHelper.buildNotificationWithTime(history, history.title, history.content,
                    history.priority, true, history.notifyAt)
            }
        }
    }
}
