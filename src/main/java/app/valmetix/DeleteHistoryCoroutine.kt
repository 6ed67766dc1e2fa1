package app.valmetix

suspend fun deleteHistoryCoroutine(viewModel: NotificationHistoryViewModel) {
    // With nothing selected it returns early, skipping both the delete and the list reload.
    viewModel.selectedHistory.let {
        if (it != null) {
            viewModel.repository.getDataAccessDao().delete(it)
        } else {
            return
        }
    }

    viewModel.mutableHistories.postValue(viewModel.repository.getDataAccessDao().getAll())
}
