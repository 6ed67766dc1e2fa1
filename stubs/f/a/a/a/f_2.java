// Stand-in for the billing library's BillingFlowParams: what SettingsFragment fills in to start a
// purchase. a: a product carries a package name; b, c: old purchase ids; d: the update params;
// e: product details params; f: the products (SkuDetails); g: offer personalisation.
package f.a.a.a;

import java.util.ArrayList;

import f.c.b.c.h.g.s;

public final class f_2 {
    public boolean a;
    public String b;
    public String c;
    public f_2.b d;
    public s e;
    public ArrayList<m> f;
    public boolean g;

    public f_2() {
    }

    /** Stand-in for ProductDetailsParams; the app only casts to it. */
    public static final class a {
        private a() {
        }
    }

    /** Stand-in for SubscriptionUpdateParams: a old purchase token, b replacement mode. */
    public static final class b {
        public String a;
        public int b;

        public b() {
        }

        /** Its builder: a = no old purchase is needed, b = replacement mode. */
        public static final class a {
            public boolean a;
            public int b;

            public a() {
            }
        }
    }
}
