/*
 * Forwards each frame's animated value to a Float callback, so a lambda can drive a property from
 * a ValueAnimator.
 */
package com.ss.android.ugc.aweme.feed.helper

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FloatUpdateListener(private val callback: (Float) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 101212).isSupported) {
            return
        }
        // A null animator skips the callback; the cast needs a float animator such as
        // ValueAnimator.ofFloat and throws otherwise.
        if (animation != null) {
            val value = animation.animatedValue as Float
            callback(value)
        }
    }
}
