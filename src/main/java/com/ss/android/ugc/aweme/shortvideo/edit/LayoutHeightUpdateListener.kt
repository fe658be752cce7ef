/*
 * Writes each animated value into the given view's layout height, so the view grows or shrinks
 * frame by frame.
 */
package com.ss.android.ugc.aweme.shortvideo.edit

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LayoutHeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 174594).isSupported) {
            return
        }
        (animation.animatedValue as Int).let {
            val layoutParams = view.layoutParams
            layoutParams.height = it
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout so the new height takes effect.
            view.layoutParams = layoutParams
        }
    }
}
