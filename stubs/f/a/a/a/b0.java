// Stand-in for the billing library's table of fixed results (BillingResults), one per outcome the
// app's billing code reports. Codes: 0 OK, -1 service disconnected, -2 feature not supported,
// -3 timeout, 5 developer error; a(code, message) makes one for the stand-in's other answers.
package f.a.a.a;

public final class b0 {
    public static final g_2 b = a(-2, "Client does not support acknowledging purchases.");
    public static final g_2 f = a(5, "SKU type can't be empty.");
    public static final g_2 g = a(5, "Invalid product type.");
    public static final g_2 h = a(-2, "Client does not support extra params.");
    public static final g_2 i = a(5, "Invalid purchase token.");
    public static final g_2 k = a(0, "");
    public static final g_2 l = a(-1, "Service connection is disconnected.");
    public static final g_2 m = a(-3, "Timeout communicating with service.");
    public static final g_2 n = a(-2, "Client does not support subscriptions.");
    public static final g_2 p = a(-2, "Client does not support multi-item purchases.");
    public static final g_2 q = a(-2, "Client does not support offer_id_token.");
    public static final g_2 r = a(-2, "Client does not support ProductDetails.");

    private b0() {
    }

    static g_2 a(int code, String message) {
        g_2 result = new g_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
