// Stand-in for the billing library's timeout action of a purchase history query: reports a timeout.
// The stand-in store answers at once, so it is never run.
package f.a.a.a;

public final class k0 implements Runnable {
    private final j listener;

    public k0(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(b0.m, null);
    }
}
