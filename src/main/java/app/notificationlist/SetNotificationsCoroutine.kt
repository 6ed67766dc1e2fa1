/*
 * Reads every notification from the repository's data source and posts the list to
 * notificationsLiveData; the class runs that call as a suspend lambda over a CoroutineScope.
 */
package app.notificationlist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun setNotificationsCoroutine(viewModel: NotificationListViewModel) {
    viewModel.notificationsLiveData.postValue(viewModel.notificationRepository.dataSource.getAll())
}

class SetNotificationsCoroutine(
    private val viewModel: NotificationListViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setNotificationsCoroutine(viewModel)
}
