// Stand-in for the mobile ads library's AdView: a plain view showing the placeholder text "Ad" in
// the ad's place. a(request) (loadAd) loads nothing; there is no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import f.c.b.c.a.f_2;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void a(f_2 request) {
    }
}
