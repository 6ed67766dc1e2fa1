// Stand-in for the Play in-app review library's ReviewInfo: n the intent that would show the review
// dialog, o true when no dialog is to be shown. The stand-in review service never shows one.
package f.c.b.e.a.e;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class c_2 extends ReviewInfo {
    public final PendingIntent n;
    public final boolean o;

    public c_2(PendingIntent confirmationIntent, boolean noDialog) {
        this.n = confirmationIntent;
        this.o = noDialog;
    }
}
