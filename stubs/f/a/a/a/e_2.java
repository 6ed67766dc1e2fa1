// Stand-in for the billing library's BillingClientStateListener: f = setup finished, j = service
// disconnected. BillingClientLifecycle implements it.
package f.a.a.a;

public interface e_2 {
    void f(g_2 billingResult);

    void j();
}
