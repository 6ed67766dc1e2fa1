package app.ui.editnotification

import app.data.model.Notification

suspend fun getNotification(viewModel: EditNotificationViewModel, notification: Notification) {
    // Replaces the passed object with the stored row that has its id.
    viewModel.mutableNotification.value = viewModel.notificationRepository.converters.getById(notification.id)
}
