/*
 * Loads the stored copy of a notification by its id and posts it to the view model's
 * mutableNotification; LoadNotificationCoroutine runs this as a suspend block in a CoroutineScope.
 */
package app.ui.editnotification

import app.data.model.Notification
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun getNotification(viewModel: PriorityViewModel, notification: Notification) {
    viewModel.mutableNotification.postValue(viewModel.notificationRepository.dataSource.findById(notification.id))
}

class LoadNotificationCoroutine(
    private val viewModel: PriorityViewModel,
    private val notification: Notification,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getNotification(viewModel, notification)
}
