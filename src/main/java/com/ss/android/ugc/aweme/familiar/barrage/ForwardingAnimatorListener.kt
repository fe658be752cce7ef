/*
 * Relays each animator lifecycle callback to whatever listener the BarrageItemAnimator currently
 * exposes as animatorListener. Each of the four callbacks first asks PatchProxy whether it takes
 * over the call, and returns early if so. Otherwise the callback reads the listener at that
 * moment, so a listener that is set, swapped or cleared after this object is attached still takes
 * effect.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.Animator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ForwardingAnimatorListener internal constructor(private val barrage: BarrageItemAnimator) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95440).isSupported) {
            return
        }
        // The listener is copied into a local so that the null check and the call use the same
        // reference. When it is null, the event is dropped silently.
        val animatorListener = barrage.animatorListener
        if (animatorListener != null) {
            animatorListener.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95443).isSupported) {
            return
        }
        val animatorListener = barrage.animatorListener
        if (animatorListener != null) {
            animatorListener.onAnimationEnd(animator)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95442).isSupported) {
            return
        }
        val animatorListener = barrage.animatorListener
        if (animatorListener != null) {
            animatorListener.onAnimationRepeat(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, changeQuickRedirect, false, 95441).isSupported) {
            return
        }
        val animatorListener = barrage.animatorListener
        if (animatorListener != null) {
            animatorListener.onAnimationStart(animator)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
