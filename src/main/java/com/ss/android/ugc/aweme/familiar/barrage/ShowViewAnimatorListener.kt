/*
 * Makes a view visible as its animation begins, so the view is on screen for the whole run.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.Animator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowViewAnimatorListener internal constructor(private val view: View) : Animator.AnimatorListener {
    /**
     * Repeat, cancel and end are left empty, so the view stays visible after the animation stops
     * or is cancelled.
     */
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        if (!PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95444).isSupported) {
            view.setVisibility(View.VISIBLE)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
