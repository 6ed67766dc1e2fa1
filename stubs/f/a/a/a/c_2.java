// Stand-in for the billing library's BillingClient: a() is ready, b(listener) starts the connection.
// The one client is d_2.
package f.a.a.a;

public abstract class c_2 {
    public abstract boolean a();

    public abstract void b(e_2 listener);
}
