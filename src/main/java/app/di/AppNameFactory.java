/*
 * Supplies the app name as a fixed string literal, the same value on each get(); AppComponentImpl
 * wraps this factory in DoubleCheck.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppNameFactory implements Provider {
    public final AppModule module;

    public AppNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Preconditions.checkNotNullFromProvides("hey there application remind");
        return "hey there application remind";
    }
}
