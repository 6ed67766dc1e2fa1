/*
 * Deletes the view model's selected notification through the repository's data source, then posts
 * the reloaded list to notificationsLiveData; the class runs the same work as a suspend lambda
 * over a CoroutineScope.
 */
package app.notificationlist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun deleteNotificationCoroutine(viewModel: NotificationListViewModel) {
    // When nothing is selected the function returns early, so the LiveData is left unchanged.
    viewModel.selectedNotification.let {
            n -> if (n != null) viewModel.notificationRepository.dataSource.delete(n)
        else return
    }

    viewModel.notificationsLiveData.postValue(
        viewModel.notificationRepository.dataSource.getAll())
}

class DeleteNotificationCoroutine(
    private val viewModel: NotificationListViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteNotificationCoroutine(viewModel)
}
