// Stand-in for the mobile ads library's AdRequest, built from its builder a. The stand-in ad view
// loads nothing for it.
package f.c.b.c.a;

public final class f_2 {
    /**
     * Keeps nothing from the builder, unlike AdRequest.
     */
    public f_2(f_2.a builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static final class a {
        public a() {
        }
    }
}
