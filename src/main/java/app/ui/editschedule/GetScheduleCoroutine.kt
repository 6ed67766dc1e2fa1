package app.ui.editschedule

import app.data.model.Schedule

suspend fun getSchedule(viewModel: EditScheduleViewModel, schedule: Schedule) {
    // Replaces the passed object with the stored row that has its id.
    viewModel.mutableSchedule.value = viewModel.scheduleRepository.dataSource.getById(schedule.id)
}
