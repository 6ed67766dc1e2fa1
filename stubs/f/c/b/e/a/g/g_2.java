// Stand-in for the Play task API's queued completion listener: the listener and the executor it
// runs on.
package f.c.b.e.a.g;

import java.util.concurrent.Executor;

public final class g_2 {
    private final Executor executor;
    private final a listener;

    public g_2(Executor executor, a listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    void a(r task) {
        this.executor.execute(() -> this.listener.a(task));
    }
}
