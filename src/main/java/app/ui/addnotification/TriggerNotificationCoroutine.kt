/*
 * Turns the add-notification form in the view model into either a notification shown now or a
 * stored schedule with an alarm, and both paths end by posting true to reminderFlagState.
 * TriggerNotificationCoroutine wraps this as a suspend block for a CoroutineScope.
 */
package app.ui.addnotification

import app.data.model.Notification
import app.data.model.Schedule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun triggerNotification(viewModel: AddNotificationViewModel) {
    val title = viewModel.title.value.toString()
    val content = viewModel.content.value.toString()
    val priority = viewModel.priority.value.toString()

    val reminderTime = System.currentTimeMillis()

    // Only an immediate notification replaces this with the value showNotification returns; a
    // scheduled one keeps the current time.
    var alarmTime = System.currentTimeMillis()
    // A null scheduleFlag counts as not scheduled, so the notification is shown at once.
    if (viewModel.scheduleFlag.value != true) {
        alarmTime = viewModel.notificationHelper.showNotification(title, content, priority, viewModel.persistent.value!!)
    }

    // Save notification if enabled
    val notification = Notification(
        0,
        title,
        content,
        priority,
        reminderTime,
        reminderTime,
        alarmTime,
        1
    )

    // A null saved flag counts as false, so the row is not inserted.
    if (viewModel.saved.value == true) {
        viewModel.notificationRepository.dataSource.insert(notification)
    }

    if (viewModel.scheduleFlag.value != true) {
        viewModel.reminderFlagState.postValue(true)
    } else {
        // Create and save schedule
        val scheduleDateTime = viewModel.scheduleDate.value!!
        val repeatType = viewModel.repeatType.value.toString()
        val daysOfWeek = viewModel.selectedDays.value!!

        val schedule = Schedule(
            0,
            title,
            content,
            priority,
            true,
            scheduleDateTime.timeInMillis,
            scheduleDateTime.timeInMillis,
            repeatType,
            daysOfWeek,
            reminderTime,
            reminderTime,
            1
        )
        // The returned row id is written back so scheduleAlarm sees the stored id instead of the
        // placeholder 0.
        val id = viewModel.scheduleRepository.dataSource.insert(schedule).toInt()
        schedule.id = id
        viewModel.alarmHelper.scheduleAlarm(schedule, viewModel.persistent.value!!)
        viewModel.reminderFlagState.postValue(true)
    }
}

class TriggerNotificationCoroutine(
    private val viewModel: AddNotificationViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = triggerNotification(viewModel)
}
