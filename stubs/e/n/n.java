// Stands in for androidx.lifecycle.MediatorLiveData: l(source, observer) is addSource, j(v)
// postValue, e(owner, observer) observe, on the real MediatorLiveData.
package e.n;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class n<T> extends MediatorLiveData<T> {
    public <S> void l(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    public void j(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
