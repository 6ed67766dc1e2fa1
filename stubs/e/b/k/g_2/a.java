// Stands in for androidx.appcompat.app.AlertDialog.Builder: field a holds what the callers set
// (title f, message h, positive text m and listener n, negative text and listener); c(..) and
// b(..) set the positive and negative buttons, and a() creates the dialog with the real builder.
package e.b.k.g_2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class a {
    public final Params a = new Params();
    public final AlertDialog.Builder builder;

    public a(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public static final class Params {
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence m;
        public DialogInterface.OnClickListener n;
        /** Negative button text and listener. */
        public CharSequence o;
        public DialogInterface.OnClickListener p;
    }

    public a c(CharSequence text, DialogInterface.OnClickListener listener) {
        a.m = text;
        a.n = listener;
        return this;
    }

    public a b(CharSequence text, DialogInterface.OnClickListener listener) {
        a.o = text;
        a.p = listener;
        return this;
    }

    public AlertDialog a() {
        return builder.setTitle(a.f)
                .setMessage(a.h)
                .setPositiveButton(a.m, a.n)
                .setNegativeButton(a.o, a.p)
                .create();
    }
}
