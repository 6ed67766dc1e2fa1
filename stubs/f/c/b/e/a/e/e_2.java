// Stand-in for the Play in-app review library's result receiver handed to the review dialog
// activity: whatever the dialog reports finishes the review flow (the completion's task).
package f.c.b.e.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import f.c.b.e.a.g.n;

public final class e_2 extends ResultReceiver {
    private final n completion;

    public e_2(String packageName, n completion) {
        super(new Handler(Looper.getMainLooper()));
        this.completion = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        this.completion.a.e(null);
    }
}
