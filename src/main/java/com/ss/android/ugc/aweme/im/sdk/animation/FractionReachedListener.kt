/*
 * Runs an optional callback on an animation frame whose Float value equals a target fraction.
 */
package com.ss.android.ugc.aweme.im.sdk.animation

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class FractionReachedListener(
    private val targetFraction: Float,
    private val callback: (() -> Unit)?
) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 122932).isSupported) {
            return
        }
        val animatedFraction = animation.animatedValue as Float
        // This is an exact float comparison, so the callback fires only on frames whose value
        // lands precisely on targetFraction, such as the end value of a 0f..1f animator. Values
        // that fall between frames never trigger it, and a repeated value fires it again.
        if (animatedFraction == targetFraction) {
            callback?.invoke()
        }
    }
}
