// Stand-in for the billing library's service connection. n guards p (the app's state listener) and
// o (the client was ended). The stand-in store connects in-process: d_2.b posts
// onServiceConnected, which makes the client ready and reports OK to the listener.
package f.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class z implements ServiceConnection {
    public final Object n = new Object();
    public boolean o;
    public e_2 p;
    private final d_2 client;

    public z(d_2 client, e_2 listener) {
        this.client = client;
        this.p = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        e_2 listener;
        synchronized (this.n) {
            // ended before the connection came up
            if (this.o) {
                return;
            }
            listener = this.p;
        }
        // Marks the client ready at once, where the real connection first asks the billing service
        // what it supports.
        this.client.connected();
        listener.f(b0.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        e_2 listener;
        synchronized (this.n) {
            listener = this.p;
        }
        this.client.a = 0;
        if (listener != null) {
            listener.j();
        }
    }
}
