/*
 * Returns the single BillingClientLifecycle held in BillingClientLifecycle.INSTANCE, creating it
 * on first use with the module's Context as passed in. Creation uses double-checked locking on the
 * Companion object, so concurrent first calls still build only one instance.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;

import com.alledor.remindme.billing.BillingClientLifecycle;

import dagger.internal.Preconditions;

public final class BillingLifecycleFactory implements Provider {
    public final AppModule module;

    public BillingLifecycleFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        BillingClientLifecycle.Companion companion = BillingClientLifecycle.Companion;
        Context context = module.context;
        BillingClientLifecycle instance = BillingClientLifecycle.INSTANCE;
        if (instance == null) {
            synchronized (companion) {
                // The second read inside the lock catches an instance set by a thread that held
                // the lock first.
                instance = BillingClientLifecycle.INSTANCE;
                if (instance == null) {
                    instance = new BillingClientLifecycle(context);
                    BillingClientLifecycle.INSTANCE = instance;
                }
            }
        }
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
