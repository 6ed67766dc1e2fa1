package app.schedule.repo;

import app.notification.dao.NotificationDao;

/**
 * Every get() builds a new ConvertersHolder around the NotificationDao the provider returns.
 */
public final class ConvertersFactory implements h.a.a<ConvertersHolder> {
    public final h.a.a<NotificationDao> provider;

    public ConvertersFactory(h.a.a<NotificationDao> provider) {
        this.provider = provider;
    }

    @Override // h.a.a
    public ConvertersHolder get() {
        return new ConvertersHolder(this.provider.get());
    }
}
