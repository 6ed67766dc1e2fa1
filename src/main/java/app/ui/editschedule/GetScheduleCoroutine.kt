/*
 * Loads the stored copy of a schedule by its id and posts it to the view model's mutableSchedule;
 * LoadScheduleCoroutine runs this as a suspend block in a CoroutineScope.
 */
package app.ui.editschedule

import app.data.model.Schedule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun getSchedule(viewModel: ScheduleViewModel, schedule: Schedule) {
    viewModel.mutableSchedule.postValue(viewModel.scheduleRepository.dataSource.findById(schedule.id))
}

class LoadScheduleCoroutine(
    private val viewModel: ScheduleViewModel,
    private val schedule: Schedule,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getSchedule(viewModel, schedule)
}
