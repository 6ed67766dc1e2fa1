// Stand-in for the mobile ads library's InitializationStatus, handed to the initialization
// listener. The stand-in has no ad network adapters to report on.
package f.c.b.c.a.z;

public final class b {
    public b() {
    }
}
