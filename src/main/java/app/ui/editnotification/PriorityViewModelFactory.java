/*
 * Provider that creates a new PriorityViewModel on each get(), passing it a ConvertersHolder from
 * the wrapped provider.
 */
package app.ui.editnotification;

import app.schedule.repo.ConvertersHolder;

import javax.inject.Provider;

public final class PriorityViewModelFactory implements Provider {
  public final Provider<ConvertersHolder> notificationRepositoryProvider;

  public PriorityViewModelFactory(Provider<ConvertersHolder> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PriorityViewModel(notificationRepositoryProvider.get());
  }
}
