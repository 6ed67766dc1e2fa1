package app.valmetix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import e.n.u
import androidx.lifecycle.viewModelScope
import app.data.model.NotificationHistory
import app.reminder.notify.NotificationHelper
import app.schedule.repo.ConvertersHolder
import app.schedule.repo.ScheduleRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationHistoryViewModel constructor(
    notificationHistoryRepository: ScheduleRepo,
    @JvmField val notificationHelper: NotificationHelper,
    val notificationRepository: ConvertersHolder
) : u() {
    val repository = notificationHistoryRepository
    /**
     * deleteHistoryCoroutine deletes this entry; while it is null, that call does nothing.
     */
    @JvmField var selectedHistory: NotificationHistory? = null

    //Mutable allows the data holder class to be changed by calling setValue()
    //mutableHistories holds the current list of notification histories
    val mutableHistories = MutableLiveData<List<NotificationHistory>>()
    //histories exposes the notification histories as read-only LiveData
    @JvmField val histories = mutableHistories as LiveData<List<NotificationHistory>>


    //loads the notification histories into mutableHistories
    fun getHistories() {
        // The query runs on the IO dispatcher. postValue is used because setValue only works on
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            mutableHistories.postValue(repository.dataSource.getAll())
        }
    }

}
