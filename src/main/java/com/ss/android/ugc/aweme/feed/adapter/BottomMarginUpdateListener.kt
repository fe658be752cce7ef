/*
 * Copies each Int from a ValueAnimator into the shared margin params and reapplies them to view,
 * so the animator drives the bottom margin; when the patch proxy reports support, the body is
 * skipped.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BottomMarginUpdateListener(private val view: View, private val params: ViewGroup.MarginLayoutParams) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!PatchProxy.proxy(arrayOf<Any>(animation), this, changeRedirect, false, 99445).isSupported) {
            // animatedValue must be an Int, so the animator has to be built with
            // ValueAnimator.ofInt or this cast throws.
            params.bottomMargin = animation.animatedValue as Int
            view.layoutParams = params
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
