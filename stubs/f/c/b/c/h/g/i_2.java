// Stand-in for the billing library's helper: logging (i verbose, j warning, k warning with a
// throwable), e the extra parameters of a buy request, b/g the response code and debug message of
// an answer Bundle (keys "RESPONSE_CODE", "DEBUG_MESSAGE", as the stand-in client writes them).
package f.c.b.c.h.g;

import android.os.Bundle;
import android.util.Log;

import f.a.a.a.f_2;

public final class i_2 {
    private i_2() {
    }

    public static void i(String tag, String message) {
        Log.v(tag, message);
    }

    public static void j(String tag, String message) {
        Log.w(tag, message);
    }

    public static void k(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /**
     * The extra parameters sent with a buy request; the caller adds its per-product lists to it.
     * The stand-in store reads none of them.
     */
    public static Bundle e(f_2 params, boolean acknowledgeSupported, boolean r, boolean s, String libraryVersion) {
        Bundle extraParams = new Bundle();
        // The other arguments are ignored, unlike the library's helper.
        extraParams.putString("playBillingLibraryVersion", libraryVersion);
        return extraParams;
    }

    public static int b(Bundle bundle, String tag) {
        // A null bundle throws here; the library's helper returns an error code.
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String g(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
