// Stand-in for the billing library's AcknowledgePurchaseResponseListener.
package f.a.a.a;

public interface b {
    void a(g_2 billingResult);
}
