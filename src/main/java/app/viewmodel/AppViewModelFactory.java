/*
 * Creates a view model by looking up the Provider stored for the exact requested class and asking
 * it for an instance.
 */
package app.viewmodel;

import javax.inject.Provider;
import java.util.Map;

import e.n.u;
import e.n.v;

/**
 * Serves each view model from the provider GraphImpl or ScopedGraphImpl put under its class; every
 * call gets the provider's new instance.
 */
public final class AppViewModelFactory implements v {
    public final Map<Class<?>, Provider<?>> providers;

    public AppViewModelFactory(Map<Class<?>, Provider<?>> providers) {
        this.providers = providers;
    }

    @Override
    public <T extends u> T a(Class<T> modelClass) {
        // Lookup is by exact class, so a subclass whose own class is not a key fails even when its
        // parent has a provider.
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
        }
        // The cast throws ClassCastException if the provider returns an object of another class.
        return modelClass.cast(provider.get());
    }
}
