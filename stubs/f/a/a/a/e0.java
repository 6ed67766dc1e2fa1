// Stand-in for one product id of a billing details query.
package f.a.a.a;

public final class e0 {
    public final String a;

    public e0(String sku) {
        this.a = sku;
    }
}
