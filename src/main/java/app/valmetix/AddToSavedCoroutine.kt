package app.valmetix

import app.data.model.Notification

suspend fun addToSavedCoroutine(
    viewModel: NotificationHistoryViewModel,
    notificationHistory: Notification
) {
    // It suspends on the insert, so it must run inside a coroutine.
    viewModel.notificationRepository.converters.insert(notificationHistory)
}
