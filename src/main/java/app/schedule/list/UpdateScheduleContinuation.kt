// SuspendLambda and DebugMetadata are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.schedule.list

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.data.model.Schedule
import app.data.model.SelectedDays

/**
 * Edits the selected schedule. It cancels the alarm if the schedule is active, writes a copy
 * carrying nextAlarm, repeatType and repeatMode, schedules a new alarm with active, and then
 * reloads the list. create and invoke carry the constructor values into every new instance.
 */
@DebugMetadata(c = "com.alledor.remindme.ui.schedulelist.ScheduleListViewModel\$updateSchedule$1", f = "ScheduleListViewModel.kt", l = [85, 87], m = "invokeSuspend")
internal class UpdateScheduleContinuation(private val viewModel: ScheduleListViewModel,
                                          private val nextAlarm:Long,
                                          private val repeatType: String,
                                          private val repeatMode:SelectedDays,
                                          private val active:Boolean,
                                          completion:Continuation<Unit>?)
    : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {

    /**
     * Keeps the written copy across the suspension on update, so the alarm can be scheduled after
     * the resume in branch 1.
     */
    private var schedule: Schedule? = null
    /**
     * 0 means not started, 1 means waiting on update and 2 means waiting on getAll; any other
     * value throws.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdateScheduleContinuation(viewModel, nextAlarm, repeatType, repeatMode, active, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        return UpdateScheduleContinuation(viewModel, nextAlarm, repeatType, repeatMode, active, p2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when(label) {
            0 -> {
                result.getOrThrow()
                // Nothing selected ends the coroutine before any alarm or store change.
                val current: Schedule = viewModel.selectedSchedule ?: return Unit
                if(current.isActive) viewModel.alarmHelper.cancelAlarm(current)
                // nextAlarm fills two positions, and the flag argument is always true. active is
                // used only when the alarm is scheduled.
                val updatedSchedule = Schedule.copy(current, 0, null, null, null, true, nextAlarm,
                    nextAlarm, repeatType,
                    this.repeatMode, 0L, 0L, 1551)
                // Later delete, stop or update calls then act on the edited version.
                viewModel.selectedSchedule = updatedSchedule
                schedule = updatedSchedule
                // Set before update so that a suspended write resumes in branch 1 and still
                // reaches the scheduling step.
                label = 1
                if(viewModel.scheduleRepository.dataSource.update(updatedSchedule) === suspended) return suspended
            }
            1 -> result.getOrThrow()
            2 -> {
                val loaded = result.getOrThrow() as List<Schedule>
                viewModel.mutableSchedules.postValue(loaded)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only once update has completed, either directly or by resuming at label 1. The
        // non-null assertion holds because the field was set at label 0.
        viewModel.alarmHelper.scheduleAlarm(this.schedule!!, active)
        // Cleared before the next suspension, since branch 2 does not need it.
        schedule = null
        // If getAll suspends, its list is posted in branch 2; otherwise it is posted right below.
        label = 2
        val schedules = this.viewModel.scheduleRepository.getAll()
        if(schedules === suspended) return suspended
        viewModel.mutableSchedules.postValue(schedules)
        return Unit
    }
}
