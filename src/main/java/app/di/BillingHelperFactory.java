package app.di;

import app.reminder.notify.AlarmScheduler;
import f.c.b.c.h.a.oy2;

public final class BillingHelperFactory implements h.a.a {
    public final AppModule module;

    public BillingHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Builds a new AlarmScheduler from the module's context on every call.
        AlarmScheduler alarmScheduler = new AlarmScheduler(module.context);
        oy2.x(alarmScheduler);
        return alarmScheduler;
    }
}
