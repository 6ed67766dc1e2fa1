// Stand-in for the Play in-app review library's review-info request, run by the review service:
// the stand-in service answers with a ReviewInfo that shows no dialog, so the review flow completes
// without showing anything. failure would hear of a failed call; the stand-in call cannot fail.
package f.c.b.e.a.e;

import f.c.b.e.a.g.n;

public final class h_2 implements Runnable {
    private final n result;

    public h_2(j service, n failure, n result) {
        this.result = result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        this.result.a.e(new c_2(null, true));
    }
}
