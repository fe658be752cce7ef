/*
 * Adapts Animator.AnimatorListener to optional Kotlin lambdas: each listener event runs its stored
 * callback if one is set, and otherwise does nothing. A caller builds one with apply, registers
 * only the lambdas it needs, then passes it to addListener, as TitleBarAnimator does for start and
 * end events.
 */
package com.ss.android.ugc.aweme.account.white.ui

import android.animation.Animator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CallbackAnimatorListener : Animator.AnimatorListener {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each callback stays null until it is set, and a later setter call replaces the earlier
     * lambda rather than adding to it.
     */
    private var onRepeatCallback: (() -> Unit)? = null
    private var onEndCallback: (() -> Unit)? = null
    private var onCancelCallback: (() -> Unit)? = null
    private var onStartCallback: (() -> Unit)? = null

    fun setOnEndCallback(listener: () -> Unit) {
        // When PatchProxy.proxy reports the call as supported, the method returns before its own
        // body runs; every method here begins with the same check.
        if (PatchProxy.proxy(arrayOf(listener), this, quickRedirect, false, 51545).isSupported) {
            return
        }
        this.onEndCallback = listener
    }

    fun setOnStartCallback(listener: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(listener), this, quickRedirect, false, 51542).isSupported) {
            return
        }
        this.onStartCallback = listener
    }

    override fun onAnimationCancel(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf(animation), this, quickRedirect, false, 51540).isSupported) {
            return
        }
        onCancelCallback?.invoke()
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf(animation), this, quickRedirect, false, 51547).isSupported) {
            return
        }
        onEndCallback?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf(animation), this, quickRedirect, false, 51544).isSupported) {
            return
        }
        onRepeatCallback?.invoke()
    }

    override fun onAnimationStart(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf(animation), this, quickRedirect, false, 51543).isSupported) {
            return
        }
        onStartCallback?.invoke()
    }
}
