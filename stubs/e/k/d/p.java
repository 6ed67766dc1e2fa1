// Stands in for androidx.fragment.app.FragmentActivity: the activity type the fragments' A0() and
// r() return; it is the real AppCompatActivity, and u() wraps its real ViewModelStore.
package e.k.d;

import androidx.appcompat.app.AppCompatActivity;

import e.n.y;
import e.n.z;

public class p extends AppCompatActivity implements z {
    @Override
    public y u() {
        return new y(getViewModelStore());
    }
}
