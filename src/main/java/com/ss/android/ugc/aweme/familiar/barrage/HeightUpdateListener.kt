/*
 * Drives a view's height from a ValueAnimator: on each frame it writes the animated value into the
 * given LayoutParams and hands them back to the view.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeightUpdateListener internal constructor(private val params: ViewGroup.LayoutParams, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95446).isSupported) {
            return
        }
        // The animator must produce Float values, because any other type fails this cast. toInt
        // truncates, so 48.7f gives a height of 48.
        val value = animator.getAnimatedValue() as Float
        params.height = value.toInt()
        view.setLayoutParams(params)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
