/*
 * Animator listener that sets the follow view's root to GONE when the animation ends, so it stops
 * taking layout space. Android also calls onAnimationEnd after a cancel, which hides the view as
 * well.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FollowHideAnimatorListener(private val view: FamiliarFollowView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        if (PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 96536).isSupported) {
            return
        }
        view.mRootView.visibility = View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
