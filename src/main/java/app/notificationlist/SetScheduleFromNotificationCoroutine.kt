package app.notificationlist

import app.data.model.Schedule
import app.data.model.SelectedDays

suspend fun setScheduleFromNotificationCoroutine(
    viewModel: NotificationListViewModel,
    alarmTime: Long,
    recurrenceType: String,
    selectedDays: SelectedDays,
    showNotification: Boolean
) {
    // Without a selected notification, nothing is inserted and no alarm is set.
    viewModel.selectedNotification.let {
            n -> if (n != null) {
        // The alarm time is also stored as the last notified time. createdAt and updatedAt start
        // out equal.
        val schedule = Schedule(
            title = n.title,
            content = n.content,
            priority = n.priority,
            isActive = true,
            dateTime = alarmTime,
            lastNotifiedDateTime = alarmTime,
            repeatType = recurrenceType,
            selectedDays = selectedDays,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis()
        )

        // The id returned by insert is stored before setAlarm receives this schedule.
        schedule.id =
            viewModel.scheduleRepository.getDataAccessDao().insert(schedule).toInt()

        viewModel.alarmHelper.setAlarm(schedule, showNotification)
    } else return }
}
