/*
 * Deletes the selected history entry through the repository's data source and posts the reloaded
 * list to mutableHistories; the class runs this as a suspend lambda.
 */
package app.valmetix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun deleteHistoryCoroutine(viewModel: NotificationHistoryViewModel) {
    // With no selection the early return skips the reload, so mutableHistories keeps its old list.
    viewModel.selectedHistory.let {
        if (it != null) {
            viewModel.repository.dataSource.delete(it)
        } else {
            return
        }
    }

    viewModel.mutableHistories.postValue(viewModel.repository.dataSource.getAll())
}

class DeleteHistoryCoroutine(
    private val viewModel: NotificationHistoryViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteHistoryCoroutine(viewModel)
}
