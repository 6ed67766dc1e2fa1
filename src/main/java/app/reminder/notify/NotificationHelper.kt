/*
 * Posts reminder notifications on per-priority channels, each with a Delete action aimed at
 * NotificationReceiver. The four-argument showNotification stamps the current time, inserts a
 * history row and posts on a GlobalScope coroutine. The five-argument form does the same through
 * BuildNotificationWithTimeRoutine, using a time the caller gives. buildNotificationWithTime posts
 * at once for a row that already exists and writes nothing. Every path calls createChannel first
 * and keys both the notification and its Delete PendingIntent by the time value's hashCode(). The
 * companion maps "Low", "Medium" and "High" to legacy priorities and channel ids, and treats any
 * other string as Medium.
 */
package app.reminder.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.model.NotificationHistory
import app.schedule.repo.ScheduleRepo
import com.alledor.remindme.R
import com.alledor.remindme.utils.NotificationReceiver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationHelper(
    val context: Context,
    val notificationHistoryRepository: ScheduleRepo
): ContextWrapper(context) {

    /**
     * Returns systemTime right away, before the coroutine has stored or shown anything, so callers
     * get the notification key without waiting.
     */
    fun showNotification(title: String, content: String, priority: String, ongoing: Boolean): Long {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        createChannel(notificationManager, priority = priority)
        val systemTime = System.currentTimeMillis()

        GlobalScope.launch {

            // The one captured systemTime fills all three timestamps, so the row, the Delete
            // extras and the notification id agree.
            val notificationHistory = NotificationHistory(
                0,
                title,
                content,
                priority,
                systemTime,
                systemTime,
                systemTime,
                !ongoing,
                1
            )

            val id = notificationHistoryRepository.dataSource.insert(notificationHistory).toInt()
            notificationHistory.id = id

            val intent = Intent("com.example.updatehistoryui")
            // Listeners get the new row id under "nhId". That id is known only after the insert
            // above, which is why the broadcast follows it.
            intent.putExtra("nhId", notificationHistory.id)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

            val deleteIntent = Intent(
                applicationContext, NotificationReceiver::class.java
            ).apply {
                this.putExtra("systemTime", systemTime)
                this.putExtra("notificationHistoryId", notificationHistory.id)
            }

            // The request code and the notification id are the same hash, so two calls in the same
            // millisecond share one slot and overwrite each other.
            val pendingDeleteIntent = PendingIntent.getBroadcast(
                applicationContext,
                systemTime.hashCode(),
                deleteIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notification = NotificationCompat.Builder(applicationContext, getChannelInfo(priority).first)
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(title)
                .addAction(R.mipmap.ic_launcher_round, "Delete", pendingDeleteIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setOngoing(ongoing).setPriority(getPriority(priority))

            if (content.isNotBlank()) {
                notification.setStyle(NotificationCompat.BigTextStyle().bigText(content))
            }

            notificationManager.notify(systemTime.hashCode(), notification.build())
        }
        return systemTime
    }

    /**
     * Like the four-argument form, but the notification is keyed by the given systemTime.
     */
    fun showNotification(title: String, content: String, priority: String, ongoing: Boolean, systemTime: Long): Long {
        // Returns the caller's systemTime unchanged. The routine inserts and posts later, on a
        // background coroutine.
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        createChannel(notificationManager, priority = priority)
        GlobalScope.launch {
            BuildNotificationWithTimeRoutine(title, content, priority, ongoing, this@NotificationHelper, systemTime, notificationManager).execute()
        }
        return systemTime
    }

    /**
     * Reuses nh.id instead of inserting a row or broadcasting, and runs on the calling thread. A
     * notification shown here takes the key of the given system_time.
     */
    fun buildNotificationWithTime(nh: NotificationHistory, title: String, content: String, priority: String, ongoing: Boolean, system_time: Long): Long {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        createChannel(notificationManager, priority = priority)
        val deleteIntent = Intent(
            applicationContext, NotificationReceiver::class.java
        ).apply {
            this.putExtra("systemTime", system_time)
            this.putExtra("notificationHistoryId", nh.id)
        }

        val pendingDeleteIntent = PendingIntent.getBroadcast(
            applicationContext,
            system_time.hashCode(),
            deleteIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val id = getChannelInfo(priority).first

        val notification = NotificationCompat.Builder(applicationContext, id)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(title)
            .addAction(R.mipmap.ic_launcher_round, "Delete", pendingDeleteIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setOngoing(ongoing)
            .setPriority(getPriority(priority))

        if (content.isNotBlank()) {
            notification.setStyle(NotificationCompat.BigTextStyle().bigText(content))
        }

        // Passing the same system_time as an earlier post replaces that notification instead of
        // adding a new one.
        notificationManager.notify(system_time.hashCode(), notification.build())
        return system_time
    }

    /**
     * Channels exist only from Android O. Below that, the builder's setPriority value from
     * getPriority decides how prominent the notification is. Re-creating an existing channel id is
     * allowed, so calling this before every post does not fail, though the system keeps the
     * importance the channel was first created with.
     */
    fun createChannel(notificationManager: NotificationManagerCompat, priority: String) {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance follows the same three-way mapping as getPriority. Unknown strings get
            // default importance, like the Medium channel they land on.
            val channel = NotificationChannel(
                getChannelInfo(priority).first,
                getChannelInfo(priority).second,
                when(priority) {
                    "Low" -> NotificationManager.IMPORTANCE_LOW
                    "Medium" -> NotificationManager.IMPORTANCE_DEFAULT
                    "High" -> NotificationManager.IMPORTANCE_HIGH
                    else -> NotificationManager.IMPORTANCE_DEFAULT
                }
            )
            channel.description = "Reminder Notification"
            channel.shouldVibrate()
            channel.shouldShowLights()
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * These are static so BuildNotificationWithTimeRoutine can resolve channel and priority
     * without a NotificationHelper instance.
     */
    companion object {
        fun getPriority(priority: String): Int {
            return when (priority) {
                "Low" -> Notification.PRIORITY_LOW
                "Medium" -> Notification.PRIORITY_DEFAULT
                "High" -> Notification.PRIORITY_HIGH
                else -> Notification.PRIORITY_DEFAULT
            }
        }

        /**
         * Returns the channel id first and the user-visible name second. Matching is
         * case-sensitive, so "high" lands on the Medium channel, which is the same one
         * createChannel made for it.
         */
        fun getChannelInfo(priority: String): Pair<String, String> {
            return when (priority) {
                "Low" -> Pair(
                    "LOW_IMPORTANCE_REMINDER",
                    "Low Importance Reminder"
                )
                "Medium" -> Pair(
                    "MEDIUM_IMPORTANCE_REMINDER",
                    "Medium Importance Reminder"
                )
                "High" -> Pair(
                    "HIGH_IMPORTANCE_REMINDER",
                    "High Importance Reminder"
                )
                else -> Pair(
                    "MEDIUM_IMPORTANCE_REMINDER",
                    "Medium Importance Reminder"
                )
            }
        }
    }
}
