// Stand-in for the billing library's timeout action of a purchases query: reports a timeout.
// The stand-in store answers at once, so it is never run.
package f.a.a.a;

import f.c.b.c.h.g.s;

public final class r implements Runnable {
    private final n listener;

    public r(n listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(b0.m, s.n());
    }
}
