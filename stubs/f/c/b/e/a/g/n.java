// Stand-in for the Play task API's TaskCompletionSource: a is the task it finishes.
package f.c.b.e.a.g;

public final class n<T> {
    public final r<T> a = new r<>();

    public n() {
    }
}
