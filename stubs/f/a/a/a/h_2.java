// Stand-in for the billing library's Purchase: the purchase held as JSON in c; a() its product ids.
package f.a.a.a;

import java.util.ArrayList;

import org.json.JSONObject;

public final class h_2 {
    public final JSONObject c;

    public h_2(JSONObject purchase) {
        this.c = purchase;
    }

    public ArrayList<String> a() {
        ArrayList<String> skus = new ArrayList<>();
        // Reads productId alone; the real Purchase also reads a productIds array.
        skus.add(this.c.optString("productId"));
        return skus;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + this.c;
    }
}
