package app.notificationlist

suspend fun deleteNotificationCoroutine(viewModel: NotificationListViewModel) {
    // With no selection it returns early, skipping both the delete and the list refresh.
    viewModel.selectedNotification.let {
            n -> if (n != null) viewModel.notificationRepository.converters.delete(n)
        else return
    }

    viewModel.notificationsLiveData.postValue(
        viewModel.notificationRepository.converters.getAll())
}
