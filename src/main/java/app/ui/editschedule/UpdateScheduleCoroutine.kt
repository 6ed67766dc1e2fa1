package app.ui.editschedule

suspend fun updateSchedule(viewModel: EditScheduleViewModel) {
    viewModel.schedule.value?.let { schedule ->
        if (schedule.isActive) {
            viewModel.alarmHelper.cancelAlarm(schedule)
        }
        viewModel.scheduleRepository.dataSource.update(schedule)
        if (schedule.isActive) {
            viewModel.alarmHelper.scheduleAlarm(schedule, true)
        }
    }
}
