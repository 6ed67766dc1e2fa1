// Stands in for androidx.lifecycle.MutableLiveData: k(v) is setValue and e(owner, observer)
// observe, on the real LiveData.
package e.n;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class p<T> extends MutableLiveData<T> {
    public void k(T value) {
        setValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
