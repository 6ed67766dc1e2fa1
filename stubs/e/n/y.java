// Stands in for androidx.lifecycle.ViewModelStore: wraps the owner's real store, so models kept
// through field a survive rotation and are cleared with their owner. a.put returns the model it
// replaced.
package e.n;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public final class y {
    public final Store a;

    public y(ViewModelStore store) {
        this.a = new Store(store);
    }

    public static final class Store {
        public final ViewModelStore store;

        Store(ViewModelStore store) {
            this.store = store;
        }

        public u get(String key) {
            return (u) store.get(key);
        }

        public u put(String key, u model) {
            ViewModel previous = store.get(key);
            // The real put already clears a replaced model, so previous comes back cleared.
            store.put(key, model);
            return (u) previous;
        }
    }
}
