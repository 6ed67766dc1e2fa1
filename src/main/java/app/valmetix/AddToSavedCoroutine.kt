/*
 * Saves a given notification by inserting it through the history view model's
 * notificationRepository data source; the class keeps the view model and notification and runs
 * that insert when invoked as a suspend lambda.
 */
package app.valmetix

import app.data.model.Notification
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun addToSavedCoroutine(
    viewModel: NotificationHistoryViewModel,
    notificationHistory: Notification
) {
    viewModel.notificationRepository.dataSource.insert(notificationHistory)
}

class AddToSavedCoroutine(
    private val viewModel: NotificationHistoryViewModel,
    private val notificationHistory: Notification,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addToSavedCoroutine(viewModel, notificationHistory)
}
