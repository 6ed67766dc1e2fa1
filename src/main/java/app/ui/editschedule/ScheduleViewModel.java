/*
 * View model that holds one Schedule in an observable p, exposed as LiveData, along with the
 * ScheduleStore and AlarmScheduler it was built with. setPriority swaps in a copy that carries a
 * new priority.
 */
package app.ui.editschedule;

import androidx.lifecycle.LiveData;

import e.n.p;
import e.n.u;

import app.data.model.Schedule;
import app.schedule.repo.ScheduleStore;
import app.reminder.notify.AlarmScheduler;

import i.u.b.j;

public final class ScheduleViewModel extends u {

  public final ScheduleStore scheduleRepository;

  public final AlarmScheduler alarmHelper;

  public final p<Schedule> mutableSchedule;

  public final LiveData<Schedule> schedule;

  public ScheduleViewModel(ScheduleStore scheduleRepository,
      AlarmScheduler alarmHelper) {
    j.e(scheduleRepository, "scheduleRepository");
    j.e(alarmHelper, "alarmHelper");
    this.scheduleRepository = scheduleRepository;
    this.alarmHelper = alarmHelper;
    mutableSchedule = new p<>();
    // The same object is kept twice; outside code reads it through the LiveData type.
    schedule = mutableSchedule;
  }

  /**
   * Skips the update when no schedule is held or j.a(priority, schedule.priority) is true, so
   * observers get no new value in those cases.
   */
  public final void setPriority(String priority) {
    j.e(priority, "priority");
    Schedule schedule = this.schedule.getValue();
    if (schedule == null) return;
    if (!j.a(priority, schedule.priority)) {
      mutableSchedule.k(Schedule.copy(schedule, 0, null, null, priority, false, 0L, 0L, null, null, 0L, 0L, 2039));
    }
  }

}
