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
 * Stops the selected schedule. It cancels the alarm, writes a copy through update and then reloads
 * every schedule into mutableSchedules, using the same three-label resume scheme as the delete.
 */
@DebugMetadata(c = "com.alledor.remindme.ui.schedulelist.ScheduleListViewModel\$stopSchedule$1", f = "ScheduleListViewModel.kt", l = [48, 49], m = "invokeSuspend")
internal class StopScheduleContinuation(private val viewModel: ScheduleListViewModel, completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {

    /**
     * 0 means not started, 1 means waiting on update and 2 means waiting on getAll; any other
     * value throws.
     */
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StopScheduleContinuation(viewModel, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        return StopScheduleContinuation(viewModel, p2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        var schedule: Schedule? = null
        when(label) {
            0 -> {
                result.getOrThrow()
                schedule = this.viewModel.selectedSchedule
                schedule?.let {
                    // Unlike delete, the alarm is cancelled whether or not the schedule is active.
                    viewModel.alarmHelper.cancelAlarm(it)
                    // The false flag and zero values go into a new copy.
                    // viewModel.selectedSchedule is not pointed at that copy here, unlike in the
                    // update path.
                    val stoppedSchedule = Schedule.copy(it, 0, null, null, null, false, 0L, 0L, null, null, 0L, 0L, 2031)
                    // Set before update so that a suspension resumes in branch 1.
                    label = 1
                    if(viewModel.scheduleRepository.dataSource
                            .update(stoppedSchedule) === suspended) return suspended
                }
                ?: return Unit
            }
            // The update has finished, so control falls through to the reload.
            1 -> result.getOrThrow()
            2 -> {
                // The list from a suspended getAll is delivered here.
                val loaded = result.getOrThrow() as List<Schedule>
                viewModel.mutableSchedules.postValue(loaded)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // If getAll suspends, the reload finishes in branch 2; otherwise the list is posted below.
        label = 2
        val schedules = viewModel.scheduleRepository.getAll()
        if(schedules === suspended) return suspended
        viewModel.mutableSchedules.postValue(schedules)
        return Unit
    }
}
