package com.alledor.remindme.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.model.Schedule
import app.schedule.repo.ScheduleRepo
import app.schedule.repo.ScheduleStore
import app.reminder.notify.AlarmScheduler
import app.reminder.notify.NotificationHelper
import com.alledor.remindme.RemindMeApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

/*
The objective of this receiver:
1. Receive alarm based on the time completed
2. build notification and update ui and if:
    a. "Once": do nothing and update ui
    b. "Daily": create an alarm for tomorrow and update ui
    c. "Weekly": create an alarm for the next week
    d. "Monthly": create an alarm for the next month's day
    e. "Yearly": create an alarm for next year on the specified day
    f. "Selected Days": create an alarm for the next selected day of the week
 */

class AlarmReceiver : BroadcastReceiver() {
    @Inject lateinit var scheduleRepository: ScheduleStore
    @Inject lateinit var notificationHistoryRepository: ScheduleRepo
    @Inject lateinit var alarmHelper: AlarmScheduler

    /**
     * Each alarm advances its schedule to the next occurrence, shows the notification, saves the
     * schedule and re-arms the alarm unless it repeats "Once" or has become inactive.
     */
    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as RemindMeApplication).component.injectAlarmReceiver(this)
        val bundle = intent.getBundleExtra("bundle")
        if(bundle != null){
            val isPersistent = bundle.getBoolean("isPersistent", false)
            // getInt returns 0 when the key is missing, so 0 marks an intent without an id, and
            // the id is then read from a parcelled Schedule.
            var scheduleId = bundle.getInt("scheduleId")

            if(scheduleId == 0){
                Log.d(AlarmReceiver::class.java.name, "legacy schedule support")
                val schedule = bundle.getParcelable<Schedule>("schedule")
                if(schedule != null){
                    scheduleId = schedule.id
                }
            }

            // Held until the save, the next alarm and the UI update are done, so that the process
            // is not ended in between.
            val pendingResult = goAsync()
            GlobalScope.launch {
                val schedule = scheduleRepository.dataSource.findById(scheduleId)
                if (schedule != null) {
                    var updatedSchedule: Schedule = schedule
                    // Each repeat type advances through Calendar, so the local clock time stays
                    // across a daylight-saving shift. Any other type, including "Once", leaves the
                    // time unchanged.
                    when(schedule.repeatType){
                        "Weekly" -> {
                            // one week later at the same local time
                            val myCalendar = Calendar.getInstance()
                            myCalendar.timeInMillis = schedule.lastNotifiedDateTime
                            myCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                            updatedSchedule = Schedule.copy(schedule, 0, null, null, null, false, 0L,
                                myCalendar.timeInMillis, null, null, 0L, 0L, 1983
                            )
                        }
                        "Daily" -> {
                            // one day later at the same local time
                            val myCalendar = Calendar.getInstance()
                            myCalendar.timeInMillis = schedule.lastNotifiedDateTime
                            myCalendar.add(Calendar.DATE, 1)
                            updatedSchedule = Schedule.copy(schedule, 0, null, null, null, false, 0L,
                                myCalendar.timeInMillis, null, null, 0L, 0L, 1983
                            )
                        }
                        "Monthly" -> {
                            val myCalendar = Calendar.getInstance()
                            myCalendar.timeInMillis = schedule.lastNotifiedDateTime
                            // Calendar clamps to the month's last day: 31 January plus one month
                            // gives 28 or 29 February, and later months then keep that day.
                            myCalendar.add(Calendar.MONTH, 1)
                            updatedSchedule = Schedule.copy(schedule, 0, null, null, null, false, 0L,
                                myCalendar.timeInMillis, null, null, 0L, 0L, 1983
                            )
                        }
                        "Yearly" -> {
                            val myCalendar = Calendar.getInstance()
                            myCalendar.timeInMillis = schedule.lastNotifiedDateTime
                            // 29 February plus one year gives 28 February.
                            myCalendar.add(Calendar.YEAR, 1)
                            updatedSchedule = Schedule.copy(schedule, 0, null, null, null, false, 0L,
                                myCalendar.timeInMillis, null, null, 0L, 0L, 1983
                            )
                        }
                        "Selected Days" -> {
                            val selectedDays = schedule.selectedDays
                            // selection state indexed by Calendar.DAY_OF_WEEK - 1, Sunday first
                            val isDaySelected = listOf(
                                selectedDays.sun.isEnabled,
                                selectedDays.mon.isEnabled,
                                selectedDays.tue.isEnabled,
                                selectedDays.wed.isEnabled,
                                selectedDays.thu.isEnabled,
                                selectedDays.fri.isEnabled,
                                selectedDays.sat.isEnabled
                            )
                            val myCalendar = Calendar.getInstance()
                            myCalendar.timeInMillis = schedule.lastNotifiedDateTime
                            val dayOfWeek = myCalendar.get(Calendar.DAY_OF_WEEK)
                            // start searching from the day after the last notification
                            var nextDay = if (dayOfWeek == Calendar.SATURDAY) Calendar.SUNDAY else dayOfWeek + 1
                            // Counts whole days from lastNotifiedDateTime to the next selected
                            // weekday, always at least one.
                            var offset = 0L
                            var found = false
                            while (!found && nextDay <= Calendar.SATURDAY) {
                                offset += 86400000L
                                if (isDaySelected[nextDay - 1]) found = true else nextDay++
                            }
                            // nothing selected for the rest of this week, continue from Sunday
                            if (!found) {
                                // Example: last notified on a Friday with only Monday selected.
                                // Saturday gives 1 day, then Sunday 2 and Monday 3, so the next
                                // time is three days later. With only the same weekday selected,
                                // the search reaches it after seven days.
                                nextDay = Calendar.SUNDAY
                                while (!found && nextDay <= Calendar.SATURDAY) {
                                    offset += 86400000L
                                    if (isDaySelected[nextDay - 1]) found = true else nextDay++
                                }
                            }
                            myCalendar.add(Calendar.DATE, (offset / 86400000L).toInt())
                            updatedSchedule = Schedule.copy(schedule, 0, null, null, null, false, 0L,
                                myCalendar.timeInMillis, null, null, 0L, 0L, 1983
                            )
                        }
                    }


                    // The notification uses the advanced schedule and is shown before the inactive
                    // check below.
                    val notificationHelper = NotificationHelper(context, notificationHistoryRepository)
                    notificationHelper.showNotification(
                        updatedSchedule.title,
                        updatedSchedule.content,
                        updatedSchedule.priority,
                        isPersistent,
                        updatedSchedule.createdAt
                    )

                    // A "Once" schedule is never advanced, so its time is already past and it
                    // becomes inactive here.
                    if(System.currentTimeMillis() > updatedSchedule.lastNotifiedDateTime){
                        // if it's past now, set the schedule as inactive
                        updatedSchedule = Schedule.copy(updatedSchedule, 0, null, null, null,
                            false, 0L, 0L, null, null, 0L, 0L, 2031
                        )
                    }

                    // The schedule is saved before rescheduling and the UI broadcast, so listeners
                    // that reload from the store see the new time.
                    GlobalScope.launch {
                        scheduleRepository.insert(updatedSchedule)

                        if(updatedSchedule.repeatType != "Once" && updatedSchedule.isActive) {
                            // isPersistent is passed along so the next alarm keeps the same flag.
                            alarmHelper.scheduleAlarm(updatedSchedule, isPersistent)
                        }

                        val reminderReceived = Intent("com.alledor.updateui")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(reminderReceived)
                    }.join()
                }
                pendingResult.finish()
            }
        }
    }
}
