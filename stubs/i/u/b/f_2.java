// Stands in for kotlin.jvm.internal.DefaultConstructorMarker: only the type is used, as the
// unused last parameter of the Companion constructors (callers pass null).
package i.u.b;

public final class f_2 {
    private f_2() {
    }
}
