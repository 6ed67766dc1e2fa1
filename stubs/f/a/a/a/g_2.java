// Stand-in for the billing library's BillingResult: a response code (0 OK, 1 user cancelled, ...)
// and a debug message. Written from the app's callers; no store behind it.
package f.a.a.a;

public final class g_2 {
    public int a;
    public String b;

    public g_2() {
    }

    @Override
    public String toString() {
        return "Response Code: " + this.a + ", Debug Message: " + this.b;
    }
}
