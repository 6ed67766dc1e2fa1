package app.notificationlist

suspend fun setNotificationsCoroutine(viewModel: NotificationListViewModel) {
    // postValue works from any thread, so this can run on a background dispatcher.
    viewModel.notificationsLiveData.postValue(viewModel.notificationRepository.converters.getAll())
}
