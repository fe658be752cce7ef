/*
 * On each animation frame, sets the view's horizontal and vertical scale to the animator's current
 * value, so the view scales evenly in both directions.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ViewScaleUpdateListener internal constructor(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(it: ValueAnimator) {
        // A supported PatchProxy result skips the scale update for this frame.
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 24224).isSupported) {
            return
        }
        var view = this.view
        // animatedValue must be a Float, so an animator that produces Int values throws here. For
        // example, 1.2f sets both scales to 1.2.
        view.scaleX = it.animatedValue as Float
        view = this.view
        view.scaleY = it.animatedValue as Float
    }
}
