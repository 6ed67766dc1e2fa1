/*
 * Handles a notification action: it dismisses the posted notification and, if the intent names a
 * history record, rewrites that record in the background with its last field set true. Injection
 * has to run before the lateinit repository is used.
 */
package com.alledor.remindme.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.alledor.remindme.RemindMeApplication
import app.data.model.NotificationHistory
import app.schedule.repo.ScheduleRepo
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationReceiver: BroadcastReceiver() {
    @Inject
    lateinit var notificationHistoryRepository: ScheduleRepo

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as RemindMeApplication).component.injectNotificationReceiver(this)

        val systemTime = intent.getLongExtra("systemTime", 0)

        val time = intent.getIntExtra("notificationHistoryId", 0)
        val notificationManager = NotificationManagerCompat.from(context)
        // The notification id is taken as systemTime.hashCode(), so it matches only a notification
        // posted under that same id. A missing extra gives 0, whose hash is 0.
        notificationManager.cancel(systemTime.hashCode())

        // A history id of 0, which is also the default when the extra is absent, means no record
        // is updated.
        if(time != 0) {
            GlobalScope.launch {
                var history = notificationHistoryRepository.dataSource.findById(time)
                if(history != null) {
                    // Every field is copied unchanged except the final constructor argument, which
                    // becomes true. If no record is found, nothing is written.
                    notificationHistoryRepository.dataSource.update(
                        NotificationHistory(
                            history.id,
                            history.title,
                            history.content,
                            history.priority,
                            history.createdAt,
                            history.updatedAt,
                            history.notifyAt,
                            true
                        )
                    )
                }
            }
        }
    }
}
