/*
 * Builds a new ConvertersHolder on each get() call, passing it the NotificationDao the provider
 * returns at that moment.
 */
package app.schedule.repo;

import javax.inject.Provider;
import app.notification.dao.NotificationDao;

public final class ConvertersFactory implements Provider<ConvertersHolder> {
    public final Provider<NotificationDao> provider;

    public ConvertersFactory(Provider<NotificationDao> provider) {
        this.provider = provider;
    }

    @Override
    public ConvertersHolder get() {
        return new ConvertersHolder(this.provider.get());
    }
}
