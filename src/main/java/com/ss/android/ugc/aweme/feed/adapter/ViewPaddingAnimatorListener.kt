/*
 * Animates a view's bottom padding: on each frame it reads the animator's current value and
 * applies it as bottom padding, unless a patch handles the update.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class ViewPaddingAnimatorListener : ValueAnimator.AnimatorUpdateListener {
    private val view: View

    constructor(view: View) : super() {
        this.view = view
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any>(animator), this, patchRedirect, false, 99454).isSupported) {
            return
        }
        val value = animator.animatedValue
        // animatedValue must be an Int, as from ValueAnimator.ofInt, or the cast throws; left, top
        // and right padding are reset to 0, so a value of 48 gives padding (0, 0, 0, 48).
        view.setPadding(0, 0, 0, value as Int)
    }

    companion object {
        internal var patchRedirect: ChangeQuickRedirect? = null
    }
}
