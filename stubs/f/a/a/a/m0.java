// Stand-in for the billing library's timeout action of an acknowledge request: reports a timeout.
// The stand-in store answers at once, so it is never run.
package f.a.a.a;

public final class m0 implements Runnable {
    private final b listener;

    public m0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(b0.m);
    }
}
