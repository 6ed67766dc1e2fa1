/*
 * Saves the edited schedule from the view model and, for an active one, resets its alarm; a null
 * schedule does nothing.
 */
package app.ui.editschedule

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun updateSchedule(viewModel: ScheduleViewModel) {
    viewModel.schedule.value?.let { schedule ->
        if (schedule.isActive) {
            // The order is cancel, save, then schedule, so the new alarm is set after the update
            // is stored.
            viewModel.alarmHelper.cancelAlarm(schedule)
        }
        viewModel.scheduleRepository.dataSource.update(schedule)
        if (schedule.isActive) {
            viewModel.alarmHelper.scheduleAlarm(schedule, true)
        }
    }
}

class UpdateScheduleCoroutine(
    private val viewModel: ScheduleViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateSchedule(viewModel)
}
