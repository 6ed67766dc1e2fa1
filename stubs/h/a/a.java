// Stands in for javax.inject.Provider: the app's factories implement it, callers use get().
package h.a;

public interface a<T> extends javax.inject.Provider<T> {
}
