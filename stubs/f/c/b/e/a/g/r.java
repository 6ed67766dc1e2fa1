// Stand-in for the Play task API's Task: finished once, by e(result) or d(exception). b queues the
// completion listeners; each runs, on its executor, once the task is finished (f() runs the queue
// of a finished task). a(executor, listener) adds a success listener. b() result, c() succeeded.
package f.c.b.e.a.g;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class r<T> {
    public final Listeners b = new Listeners();
    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    public r() {
    }

    public r<T> a(Executor executor, c_2<? super T> listener) {
        this.b.a(new g_2(executor, task -> {
            if (task.c()) {
                listener.a(this.result);
            }
        }));
        f();
        return this;
    }

    public T b() {
        synchronized (this.lock) {
            return this.result;
        }
    }

    public boolean c() {
        synchronized (this.lock) {
            return this.complete && this.exception == null;
        }
    }

    public void d(Exception exception) {
        synchronized (this.lock) {
            this.complete = true;
            this.exception = exception;
        }
        this.b.b(this);
    }

    public void e(T result) {
        synchronized (this.lock) {
            this.complete = true;
            this.result = result;
        }
        this.b.b(this);
    }

    public void f() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.b.b(this);
    }

    /** The queue of completion listeners; each one runs once. */
    public static final class Listeners {
        private final List<g_2> queue = new ArrayList<>();

        public void a(g_2 listener) {
            synchronized (this.queue) {
                this.queue.add(listener);
            }
        }

        void b(r task) {
            List<g_2> listeners;
            synchronized (this.queue) {
                listeners = new ArrayList<>(this.queue);
                this.queue.clear();
            }
            for (g_2 listener : listeners) {
                listener.a(task);
            }
        }
    }
}
