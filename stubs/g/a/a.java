// Stands in for dagger.internal.DoubleCheck: a(provider) is DoubleCheck.provider(provider), the
// provider that creates its value once and then hands back the same instance.
package g.a;

import dagger.internal.DoubleCheck;

@SuppressWarnings("deprecation")
public final class a {
    private a() {
    }

    public static <T> h.a.a<T> a(h.a.a<T> delegate) {
        javax.inject.Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }
}
