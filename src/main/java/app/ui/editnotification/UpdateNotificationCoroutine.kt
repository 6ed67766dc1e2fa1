/*
 * Writes the view model's current notification back to storage, and does nothing when notification
 * holds null; UpdateNotificationCoroutine runs this as a suspend block.
 */
package app.ui.editnotification

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun updateNotification(viewModel: PriorityViewModel) {
    viewModel.notification.value?.let {
        viewModel.notificationRepository.dataSource.update(it)
    }
}

class UpdateNotificationCoroutine(
    private val viewModel: PriorityViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateNotification(viewModel)
}
