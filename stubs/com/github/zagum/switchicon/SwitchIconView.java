// Stand-in for the SwitchIconView widget (com.github.zagum:switchicon, not served): an image view
// showing its icon, which turns on and off. G is on; f(animate) toggles; e(view, on, animate, mask)
// sets it (mask bit 2: animate takes its default, true); c(view, fraction) draws one step between
// off (0) and on (1). Off is shown faded and grey, on at full strength; an animated change runs a
// ValueAnimator whose steps f.b.a.a.b hands to c.
package com.github.zagum.switchicon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SwitchIconView extends AppCompatImageView {
    public boolean G;
    private float fraction;
    private ValueAnimator animator;

    public SwitchIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always starts off: attrs go only to the image view, while the library's widget reads its
        // own attributes, its starting state among them.
        c(this, 0f);
    }

    public final void f(boolean animate) {
        e(this, !this.G, animate, 0);
    }

    public static void e(SwitchIconView view, boolean on, boolean animate, int mask) {
        if ((mask & 2) != 0) {
            animate = true;
        }
        if (view.G == on) {
            return;
        }
        view.G = on;
        float to = on ? 1f : 0f;
        if (view.animator != null) {
            view.animator.cancel();
            view.animator = null;
        }
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(view.fraction, to);
            animator.addUpdateListener(new f.b.a.a.b(view));
            animator.setDuration(300L);
            view.animator = animator;
            animator.start();
        } else {
            c(view, to);
        }
    }

    public static void c(SwitchIconView view, float fraction) {
        view.fraction = fraction;
        view.setAlpha(0.4f + 0.6f * fraction);
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(fraction);
        view.setColorFilter(new ColorMatrixColorFilter(saturation));
    }
}
