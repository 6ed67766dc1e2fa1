// Stands in for androidx.lifecycle.ViewModelStoreOwner: u() is the owner's store.
package e.n;

public interface z {
    y u();
}
