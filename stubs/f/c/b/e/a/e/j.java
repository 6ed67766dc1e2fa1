// Stand-in for the Play in-app review library's connection to the store's review service.
// b this app's package name; a the service (the stand-in is in-process and always there): it runs
// each request on the main thread, as a bound service would answer; c logs.
package f.c.b.e.a.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import f.c.b.e.a.g.n;

public final class j {
    public static final Logger c = new Logger("ReviewService");
    public final ReviewService a = new ReviewService();
    public final String b;

    public j(Context context) {
        this.b = context.getPackageName();
    }

    /** The review service: runs a request, which finishes the completion's task. */
    public static final class ReviewService {
        public void b(Runnable request, n completion) {
            // completion is ignored, where the real service keeps it to fail the task if the
            // binding dies.
            new Handler(Looper.getMainLooper()).post(request);
        }
    }

    /** d logs information, b an error; both take a format and its arguments. */
    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void d(String format, Object... args) {
            Log.i(this.tag, String.format(format, args));
        }

        public void b(String format, Object... args) {
            Log.e(this.tag, String.format(format, args));
        }
    }
}
