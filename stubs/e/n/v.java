// Stands in for androidx.lifecycle.ViewModelProvider.Factory: a(modelClass) is create. The real
// create(modelClass) hands on to a, so a real ViewModelProvider takes an e.n.v as well.
package e.n;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public interface v extends ViewModelProvider.Factory {
    <T extends u> T a(Class<T> modelClass);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a((Class) modelClass);
    }
}
