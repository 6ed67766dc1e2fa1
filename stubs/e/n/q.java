// Stands in for androidx.lifecycle.Observer: the app's observer lambdas are of this type, so the
// real LiveData takes them.
package e.n;

import androidx.lifecycle.Observer;

public interface q<T> extends Observer<T> {
}
