/*
 * Animator update listener that sets the given view's vertical offset to the animator's current
 * value on each frame.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LabelDetailFragmentTranslateListenerB internal constructor(private val view: View?) :
    ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // A supported PatchProxy result skips the update.
        if (PatchProxy.proxy(arrayOf(valueAnimator), this, changeQuickRedirect, false, 69471).isSupported) {
            return
        }
        // animatedValue must be a Float, or the cast fails. If the view is null, nothing happens.
        view?.translationY = valueAnimator.animatedValue as Float
    }

}
