// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.schedule.list

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.data.model.Schedule

/**
 * Runs a delete as a resumable state machine. Label 0 takes the selected schedule, cancels its
 * alarm if it is active and deletes it. Label 1 resumes after the delete, and label 2 resumes with
 * the reloaded list. Each suspending call may return COROUTINE_SUSPENDED, and invokeSuspend is
 * then entered again with label already advanced.
 */
@DebugMetadata(c = "com.alledor.remindme.ui.schedulelist.ScheduleListViewModel\$deleteSchedule$1", f = "ScheduleListViewModel.kt", l = [63, 64], m = "invokeSuspend")
internal class DeleteScheduleContinuation(private val viewModel: ScheduleListViewModel,completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    /**
     * 0 means not started, 1 means waiting on delete and 2 means waiting on getAll; any other
     * value throws.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DeleteScheduleContinuation(viewModel, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        // Each call builds a fresh instance, so label starts at 0, and starts it with a successful
        // Unit result.
        return DeleteScheduleContinuation(viewModel, p2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        var schedule: Schedule? = null
        when(label) {
            0 -> {
                // Rethrows any failure handed to this resume.
                result.getOrThrow()
                schedule = viewModel.selectedSchedule
                // With no selected schedule the coroutine ends at once and neither the store nor
                // the list is touched.
                schedule?.let {
                    if(it.isActive) viewModel.alarmHelper.cancelAlarm(it)
                    // Set before the call so that a suspended delete resumes in branch 1.
                    label = 1
                    if(viewModel.scheduleRepository.dataSource.delete(it) === suspended) {
                        return suspended
                    }
                } ?: return Unit
            }
            // The delete has finished, so control falls through to the reload below.
            1 -> result.getOrThrow()
            2 -> {
                // getAll suspended earlier, and its list arrives here as the result.
                viewModel.mutableSchedules.postValue(result.getOrThrow() as List<Schedule>)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Set before getAll so that a suspension resumes in branch 2; if getAll returns directly,
        // the list is posted here instead.
        label = 2
        val schedules = viewModel.scheduleRepository.getAll()
        if(schedules === suspended) return suspended
        viewModel.mutableSchedules.postValue(schedules)
        return Unit
    }
}
