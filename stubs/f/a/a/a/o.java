// Stand-in for the billing library's timeout action of a product details query: reports a timeout.
// The stand-in store answers at once, so it is never run.
package f.a.a.a;

public final class o implements Runnable {
    private final k listener;

    public o(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(b0.m, null);
    }
}
