/*
 * Turns the selected notification into a new Schedule built from the given alarm time, recurrence
 * type and days, inserts it, then asks alarmHelper to schedule its alarm. When no notification is
 * selected, nothing is stored or scheduled. The class carries the arguments into a suspend lambda.
 */
package app.notificationlist

import app.data.model.Schedule
import app.data.model.SelectedDays
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun setScheduleFromNotificationCoroutine(
    viewModel: NotificationListViewModel,
    alarmTime: Long,
    recurrenceType: String,
    selectedDays: SelectedDays,
    showNotification: Boolean
) {
    viewModel.selectedNotification.let {
            n -> if (n != null) {
        // Copies title, content and priority from the notification, passes alarmTime into two
        // fields and the current clock into two others.
        val schedule = Schedule(
            0,
            n.title,
            n.content,
            n.priority,
            true,
            alarmTime,
            alarmTime,
            recurrenceType,
            selectedDays,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            1
        )

        // Insert returns a Long, which is narrowed to Int here; it is set before scheduleAlarm so
        // the alarm receives the schedule with that id.
        schedule.id =
            viewModel.scheduleRepository.dataSource.insert(schedule).toInt()

        viewModel.alarmHelper.scheduleAlarm(schedule, showNotification)
    } else return }
}

class SetScheduleFromNotificationCoroutine(
    private val viewModel: NotificationListViewModel,
    private val alarmTime: Long,
    private val recurrenceType: String,
    private val selectedDays: SelectedDays,
    private val showNotification: Boolean,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setScheduleFromNotificationCoroutine(viewModel, alarmTime, recurrenceType, selectedDays, showNotification)
}
