/*
 * Animator listener that forwards each animated Float value, together with the held view, to
 * SwitchIconView.c.
 */
package f.b.a.a

import android.animation.ValueAnimator
import com.github.zagum.switchicon.SwitchIconView

class b(@JvmField val a: SwitchIconView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        SwitchIconView.c(a, animation.animatedValue as Float)
    }
}
