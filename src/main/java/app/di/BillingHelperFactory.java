/*
 * Builds a new AlarmScheduler from the module's Context on every get(); AppComponentImpl wraps
 * this factory in DoubleCheck, so one scheduler is shared per component.
 */
package app.di;

import javax.inject.Provider;
import app.reminder.notify.AlarmScheduler;
import dagger.internal.Preconditions;

public final class BillingHelperFactory implements Provider {
    public final AppModule module;

    public BillingHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AlarmScheduler alarmScheduler = new AlarmScheduler(module.context);
        Preconditions.checkNotNullFromProvides(alarmScheduler);
        return alarmScheduler;
    }
}
