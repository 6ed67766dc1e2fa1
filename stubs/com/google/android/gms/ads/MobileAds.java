// Stand-in for the mobile ads library's MobileAds: initialize has no ad network to start and tells
// the listener at once that initialization is done.
package com.google.android.gms.ads;

import android.content.Context;

import f.c.b.c.a.z.b;
import f.c.b.c.a.z.c_2;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, c_2 listener) {
        listener.a(new b());
    }
}
