/*
 * Starts the tip's expand animation: when the animator starts, the tip is collapsed to zero height
 * and made visible, and every sibling passed in is set to GONE, so ExpandUpdateListener can then
 * grow the tip from nothing.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExpandStartListener(private val targetView: View, private val siblings: List<View>, private val fullHeight: Float): AnimatorListenerAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationStart(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 144844).isSupported) return
        super.onAnimationStart(animation)
        targetView.layoutParams.height = 0
        // requestLayout is needed because changing layoutParams in place does not by itself start
        // a new layout pass.
        targetView.requestLayout()
        targetView.visibility = View.VISIBLE
        siblings.forEach {
            it.visibility = View.GONE
        }

    }

}
