/*
 * Animates a FrameLayout in response to keyboard visibility callbacks. expand() grows the layout's
 * width from 0 to GroupCreateBottomSheetFragment.largeMargin and fades it in over 300 ms;
 * collapse() runs the same animation in reverse. The expanded flag makes repeated calls in the
 * same direction do nothing, so only alternating expand and collapse calls start an animation.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

class KeyboardAnimationListener(
    private val layout: FrameLayout,
) : KeyboardUtils.KeyboardVisibilityListener {

    /**
     * Flipped as soon as an animator starts, not when it finishes.
     */
    private var expanded = false

    override fun expand() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120652).isSupported) {
            return
        }
        if (expanded) return
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    if (PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 120651).isSupported) {
                        return
                    }
                    // The width follows the animated fraction and is truncated to an int: with a
                    // largeMargin of 40, a fraction of 0.5 gives 20 and 0.26 gives 10. Reassigning
                    // layoutParams makes the view lay out again at the new width.
                    layout.layoutParams = layout.layoutParams.also { lp ->
                        lp.width = (GroupCreateBottomSheetFragment.largeMargin * (animator.animatedValue as Float)).toInt()
                    }
                    layout.alpha = animator.animatedValue as Float
                }
            })
            duration = 300
        }.start()
        expanded = true
    }

    override fun collapse() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 120653).isSupported) {
            return
        }
        if (!expanded) return
        // Mirrors expand(), ending at width 0 and alpha 0.
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    if (PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 120650).isSupported) {
                        return
                    }
                    layout.layoutParams = layout.layoutParams.also { lp ->
                        lp.width = (GroupCreateBottomSheetFragment.largeMargin * (animator.animatedValue as Float)).toInt()
                    }
                    layout.alpha = animator.animatedValue as Float
                }
            })
            duration = 300
        }.start()
        expanded = false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
