// Stand-in for the Play in-app review library's ReviewException: a failed review request and its
// error code.
package f.c.b.e.a.e;

public final class a extends Exception {
    public a(int errorCode) {
        // No getErrorCode here; the code is only in the message.
        super("Review Error(" + errorCode + ")");
    }
}
