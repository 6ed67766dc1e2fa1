/*
 * View model that holds one Notification in an observable p, exposed to callers as LiveData.
 * setPriority replaces the held value with a copy that carries the new priority.
 */
package app.ui.editnotification;

import androidx.lifecycle.LiveData;

import e.n.p;
import e.n.u;

import app.data.model.Notification;
import app.schedule.repo.ConvertersHolder;

import i.u.b.j;

public final class PriorityViewModel extends u {

  public final ConvertersHolder notificationRepository;

  public final p<Notification> mutableNotification;

  public final LiveData<Notification> notification;

  public PriorityViewModel(ConvertersHolder notificationRepository) {
    j.e(notificationRepository, "notificationRepository");
    this.notificationRepository = notificationRepository;
    mutableNotification = new p<>();
    // Both fields refer to the same object; the LiveData type only narrows what outside code can
    // reach.
    notification = mutableNotification;
  }

  /**
   * Does nothing when no notification is held yet or when j.a(priority, current priority) is true.
   * Otherwise it passes a copy with the new priority to mutableNotification.k.
   */
  public final void setPriority(String priority) {
    j.e(priority, "priority");
    Notification notification = this.notification.getValue();
    if (notification == null) return;
    if (!j.a(priority, notification.priority)) {
      mutableNotification.k(Notification.copy(notification, 0, null, null, priority, 0L, 0L, 0L, 119));
    }
  }

}
