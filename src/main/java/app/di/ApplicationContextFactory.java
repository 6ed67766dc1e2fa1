/*
 * Returns the application Context reached from the module's Context on each get(); Dagger's check
 * throws NullPointerException if getApplicationContext() yields null.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;

import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Provider {
    public final AppModule module;

    public ApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context applicationContext = module.context.getApplicationContext();
        Preconditions.checkNotNullFromProvides(applicationContext);
        return applicationContext;
    }
}
