// Stands in for androidx.lifecycle.ViewModel: the app's view models extend it; b() is onCleared.
package e.n;

import androidx.lifecycle.ViewModel;

public abstract class u extends ViewModel {
    public void b() {
        onCleared();
    }
}
