/*
 * On each frame, copies the animator's current value into both scaleX and scaleY, so the view
 * scales uniformly. A null view is left untouched.
 */
package com.ss.android.ugc.aweme.main

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScaleAnimatorUpdateListener internal constructor(private val view: View?) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null

    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animator), this, redirect, false, 136670).isSupported) {
            return
        }
        // The cast requires a float-valued animator such as ValueAnimator.ofFloat; any other value
        // type throws ClassCastException.
        view?.scaleX = animator.animatedValue as Float
        view?.scaleY = animator.animatedValue as Float
    }
}
