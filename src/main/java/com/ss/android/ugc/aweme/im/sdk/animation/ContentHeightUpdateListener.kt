/*
 * Animates a view's height: on each frame it reads the animator's Float value and sets the host's
 * content view height from it. The height reaches startHeight when the value reaches 1.
 */
package com.ss.android.ugc.aweme.im.sdk.animation

import android.animation.ValueAnimator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class ContentHeightUpdateListener(
    private val host: ContentAnimatorHost,
    private val startHeight: Float,
    private val heightDelta: Float
) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 122935).isSupported) {
            return
        }
        val lp = host.mContentView.layoutParams
        // The height is startHeight − heightDelta·(1 − v), truncated to Int. For example, with
        // start 300 and delta 100, v=0 gives 200, v=0.5 gives 250 and v=1 gives 300. The cast
        // requires the animator to emit Float values.
        lp.height = (startHeight - heightDelta * (1 - (animation.animatedValue as Float))).toInt()
        // The modified params are set back on the view so that the new height is applied.
        host.mContentView.layoutParams = lp
    }
}
