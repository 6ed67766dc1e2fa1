// Stand-in for the billing library's AcknowledgePurchaseParams: the purchase token to acknowledge.
package f.a.a.a;

public final class a {
    public String a;

    public a() {
    }
}
