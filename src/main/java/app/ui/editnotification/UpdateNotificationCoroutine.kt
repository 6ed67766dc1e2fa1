package app.ui.editnotification

suspend fun updateNotification(viewModel: EditNotificationViewModel) {
    // Does nothing while no notification is loaded, that is, while the value is null.
    viewModel.notification.value?.let {
        viewModel.notificationRepository.converters.update(it)
    }
}
