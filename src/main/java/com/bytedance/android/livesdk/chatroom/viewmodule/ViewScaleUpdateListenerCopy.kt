/*
 * On each animation frame, copies the animator's current value into the view's X and Y scale, so
 * its width and height grow or shrink together.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ViewScaleUpdateListenerCopy internal constructor(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(it: ValueAnimator) {
        // If PatchProxy reports the call as supported, this frame leaves both scale values
        // unchanged.
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 24225).isSupported) {
            return
        }
        var view = this.view
        // The cast needs Float values from the animator. For example, 0.5f halves the view in both
        // directions.
        view.scaleX = it.animatedValue as Float
        view = this.view
        view.scaleY = it.animatedValue as Float
    }
}
