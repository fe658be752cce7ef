/*
 * Adapts two plain lambdas into an animator listener, so callers can react to animation start and
 * end without writing a listener class.
 */
package com.ss.android.ugc.aweme.feed.helper

import android.animation.Animator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 *  [Animator.AnimatorListener] that forwards animation end and start to the given callbacks.
 * */
class AnimatorCallbacks(private val onEnd: () -> Unit, private val onStart: () -> Unit) : Animator.AnimatorListener {
    companion object {
        @JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

    /**
     * Repeats are ignored; only start and end reach the lambdas.
     */
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // When the proxy reports the call as handled, the patched path replaces this body and
        // onEnd is not invoked.
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 101214).isSupported) {
            return
        }
        onEnd.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        // Same early return as onAnimationEnd; onStart runs only when no patch handles the call.
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 101213).isSupported) {
            return
        }
        onStart.invoke()
    }
}
