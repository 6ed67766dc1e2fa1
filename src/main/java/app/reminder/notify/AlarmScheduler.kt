/*
 * Arms and cancels exact wake-up alarms that broadcast to AlarmReceiver for a Schedule.
 * scheduleAlarm packs the schedule id and a persistence flag into a Bundle under the "bundle"
 * extra, then sets the alarm for lastNotifiedDateTime. cancelAlarm rebuilds a matching
 * PendingIntent and cancels it. For the cancel to find the armed alarm, both methods must use the
 * same receiver class and the same request code.
 */
package app.reminder.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.data.model.Schedule
import com.alledor.remindme.utils.AlarmReceiver

class AlarmScheduler(
    context: Context
): ContextWrapper(context) {

    fun scheduleAlarm(schedule: Schedule, isPersistent: Boolean) {
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val bundle = Bundle()
        bundle.putBoolean("isPersistent", isPersistent)
        bundle.putInt("scheduleId", schedule.id)
        val intent = Intent(applicationContext, AlarmReceiver::class.java).apply {
            this.putExtra("bundle", bundle)
        }

        // The request code comes from createdAt, so each Schedule maps to one alarm slot.
        // cancelAlarm must derive it the same way. FLAG_UPDATE_CURRENT lets a re-armed slot take
        // the new isPersistent.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext, (schedule.createdAt.hashCode()),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // RTC_WAKEUP reads the trigger as wall-clock milliseconds since the epoch and wakes the
        // device. Arming again with the same request code replaces the earlier alarm.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, schedule.lastNotifiedDateTime, pendingIntent)
    }

    fun cancelAlarm(schedule: Schedule) {
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val bundle = Bundle()
        bundle.putInt("scheduleId", schedule.id)
        val intent = Intent(applicationContext, AlarmReceiver::class.java).apply {
            this.putExtra("bundle", bundle)
        }

        // The system ignores extras when it matches PendingIntents, so the scheduleId bundle here
        // does not affect which alarm is cancelled. Only the receiver class and the request code
        // derived from createdAt do.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext, schedule.createdAt.hashCode(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmManager.cancel(pendingIntent)
    }
}
