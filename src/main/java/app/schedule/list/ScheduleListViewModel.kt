/*
 * Holds the schedule list as read-only LiveData, together with the selected schedule that the
 * delete, stop and update continuations read. setSchedules loads every schedule on the IO
 * dispatcher and posts it to the list.
 */
package app.schedule.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import e.n.u
import androidx.lifecycle.viewModelScope
import app.data.model.Schedule
import app.reminder.notify.AlarmScheduler
import app.schedule.repo.ScheduleStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleListViewModel(
        internal val scheduleRepository: ScheduleStore,
        internal val alarmHelper: AlarmScheduler
) : u() {

    /**
     * Written only through postValue, because the writers run off the main thread.
     */
    internal val mutableSchedules: MutableLiveData<List<Schedule>> = MutableLiveData()
    @JvmField val schedules: LiveData<List<Schedule>> = mutableSchedules
    /**
     * Must be set before a delete, stop or update runs, or that run ends without doing anything.
     */
    @JvmField var selectedSchedule: Schedule? = null

    fun setSchedules() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableSchedules.postValue(scheduleRepository.getAll())
        }
    }
}
