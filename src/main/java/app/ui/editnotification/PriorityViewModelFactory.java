package app.ui.editnotification;

import app.schedule.repo.ConvertersHolder;

import h.a.a;

/**
 * Returns a fresh PriorityViewModel on each get(); nothing is cached here.
 */
public final class PriorityViewModelFactory implements a {
  public final a<ConvertersHolder> notificationRepositoryProvider;

  public PriorityViewModelFactory(a<ConvertersHolder> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PriorityViewModel(notificationRepositoryProvider.get());
  }
}
