/*
 * Base class for press effects on comment items. A touch is forwarded to the subclass's onPressed,
 * pressing fades the view's alpha to 0.75 over 150 ms, and releasing fades it back to 1. These
 * three overrides are final, so subclasses supply only onPressed.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.touch.PressEffectBase

abstract class PressEffectHandler : PressEffectBase() {
    /**
     * Receives the touched view from onTouch, which always passes a non-null view; null can arrive
     * only from other callers.
     */
    abstract fun onPressed(commentItemView: View?)

    final override fun onTouch(view: View, motionEvent: MotionEvent) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, motionEvent),
                this,
                redirect,
                false,
                64677
            ).isSupported
        ) {
            return
        }
        onPressed(view)
    }

    final override fun createPressAnimator(target: View): Animator {
        val redirect = redirect
        val result = PatchProxy.proxy(
            arrayOf<Any?>(target),
            this,
            redirect,
            false,
            64678
        )
        // The fade starts at 1.0 rather than the view's current alpha, so a view that is already
        // faded jumps to full before it fades.
        return if (result.isSupported) {
            result.result as Animator
        } else ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.75f).setDuration(150)
    }

    final override fun createReleaseAnimator(target: View): Animator {
        val redirect = redirect
        val result = PatchProxy.proxy(
            arrayOf<Any?>(target),
            this,
            redirect,
            false,
            64679
        )
        return if (result.isSupported) {
            result.result as Animator
        } else ObjectAnimator.ofFloat(target, "alpha", 0.75f, 1.0f).setDuration(150)
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
