// Stand-in for the billing library's SkuDetails: the details of a product, held as JSON in b.
// a() product id, b() product type, c() package name.
package f.a.a.a;

import org.json.JSONObject;

public final class m {
    public final JSONObject b;

    public m(JSONObject details) {
        this.b = details;
    }

    public String a() {
        return this.b.optString("productId");
    }

    public String b() {
        return this.b.optString("type");
    }

    public String c() {
        return this.b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + this.b;
    }
}
