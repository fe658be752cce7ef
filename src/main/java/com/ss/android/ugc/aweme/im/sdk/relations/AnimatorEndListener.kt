/*
 * Tells the host adapter when an animation ends by calling notifyAnimationEnd(true); the start,
 * cancel and repeat callbacks are empty.
 */
package com.ss.android.ugc.aweme.im.sdk.relations

import android.animation.Animator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 动画结束时通知宿主
 */
internal class AnimatorEndListener(private val host: JediAdapterKt) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // If PatchProxy reports this call as supported, the host is not notified.
        if (!PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 123998).isSupported) {
            host.notifyAnimationEnd(true)
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    companion object {

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
