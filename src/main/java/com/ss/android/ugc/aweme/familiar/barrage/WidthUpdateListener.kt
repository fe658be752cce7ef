/*
 * Drives a view's width from a ValueAnimator. It writes each animated value into the shared
 * LayoutParams and reapplies them so that the view lays out again.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class WidthUpdateListener internal constructor(private val params: ViewGroup.LayoutParams, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95445).isSupported) {
            return
        }
        val value = animator.getAnimatedValue() as Float
        // Expects Float values. toInt truncates toward zero, so 120.9f becomes a width of 120.
        params.width = value.toInt()
        view.setLayoutParams(params)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
