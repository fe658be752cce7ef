/*
 * Drives the tip's height on each animation frame by multiplying the animated value by fullHeight,
 * the pixel height the tip reaches at value 1.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExpandUpdateListener(private val targetView: View, private val siblings: List<View>, private val fullHeight: Float) : ValueAnimator.AnimatorUpdateListener{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 144845).isSupported) return
        val value = animation?.animatedValue as Float
        // Truncates toward zero: with fullHeight 120 and a value of 0.33, the height becomes 39
        // pixels.
        targetView.layoutParams.height = (value * fullHeight).toInt()
        targetView.requestLayout()
    }

}
