// Stands in for merged string helpers: e(s) starts a StringBuilder, r(a, b) concatenates, and
// b(s, acc, mul) is one step of a data-class hashCode.
package f.a.b.a;

public final class a {
    private a() {
    }

    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }

    public static String r(String first, String second) {
        return first + second;
    }

    public static int b(String value, int accumulated, int multiplier) {
        return (accumulated + value.hashCode()) * multiplier;
    }
}
