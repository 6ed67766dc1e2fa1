/*
 * Records a notification in the history store and then shows it, for callers that supply their own
 * key time. execute must run in a coroutine. NotificationHelper launches it only after creating
 * the priority's channel, so the channel id picked here already exists on Android O and above. The
 * stored row id and systemTime both travel on the Delete action, and systemTime.hashCode() serves
 * as that action's request code and as the notification id.
 */
package app.reminder.notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.model.NotificationHistory
import com.alledor.remindme.R
import com.alledor.remindme.utils.NotificationReceiver

// Stores a new history entry, then posts its notification keyed by systemTime.
class BuildNotificationWithTimeRoutine(
    private val title: String, private val content: String, private val priority: String,
    private val ongoing: Boolean, private val helper: NotificationHelper,
    private val systemTime: Long,
    private val notificationManager: NotificationManagerCompat,
) {
    suspend fun execute() {
        // All three timestamps are read at run time rather than taken from systemTime. The leading
        // 0 is replaced by the id that the insert returns.
        val notificationHistory = NotificationHistory(
            0,
            title,
            content,
            priority,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            !ongoing,
            1
        )

        val id = helper.notificationHistoryRepository.dataSource.insert(notificationHistory).toInt()
        notificationHistory.id = id

        // Tells in-process listeners that the history changed. Unlike NotificationHelper's inline
        // path, no row id is attached.
        val intent = Intent("com.example.updatehistoryui")
        LocalBroadcastManager.getInstance(helper.context).sendBroadcast(intent)

        val deleteIntent = Intent(
            helper.applicationContext, NotificationReceiver::class.java
        ).apply {
            this.putExtra("systemTime", systemTime)
            this.putExtra("notificationHistoryId", notificationHistory.id)
        }

        val pendingDeleteIntent = PendingIntent.getBroadcast(
            helper.applicationContext,
            systemTime.hashCode(),
            deleteIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val id2 = NotificationHelper.getChannelInfo(priority).first

        val notification = NotificationCompat.Builder(helper.applicationContext, id2)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(title)
            .addAction(R.mipmap.ic_launcher_round, "Delete", pendingDeleteIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setOngoing(ongoing)
            .setPriority(NotificationHelper.getPriority(priority))

        if (content.isNotBlank()) {
            notification.setStyle(NotificationCompat.BigTextStyle().bigText(content))
        }

        // Long.hashCode folds the high 32 bits into the low ones: 5_000_000_000 gives 705_032_704
        // xor 1 = 705_032_705. Posting again with the same systemTime replaces this notification.
        notificationManager.notify(systemTime.hashCode(), notification.build())
    }
}
