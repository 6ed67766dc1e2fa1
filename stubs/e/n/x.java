// Stands in for androidx.lifecycle.ViewModelProvider.OnRequeryFactory: only tested with instanceof.
package e.n;

import androidx.lifecycle.ViewModelProvider;

public class x extends ViewModelProvider.OnRequeryFactory {
}
