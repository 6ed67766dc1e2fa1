/*
 * Stateless singleton whose callback a passes the value it receives straight to
 * RemindMeApplication.onInitialized. INSTANCE is its only instance.
 */
package app.ui;

import com.alledor.remindme.RemindMeApplication;

import f.c.b.c.a.z.b;
import f.c.b.c.a.z.c_2;

public final class ErrorReporter implements c_2 {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    @Override
    public final void a(b error) {
        RemindMeApplication.onInitialized(error);
    }
}
