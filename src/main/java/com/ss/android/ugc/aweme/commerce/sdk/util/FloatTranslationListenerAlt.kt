/*
 * Moves a view vertically while a ValueAnimator runs, setting translationY to the current animated
 * value on each update.
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FloatTranslationListenerAlt(private val view: View?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // When the proxy reports the call as supported, the update is handled there and the body
        // is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 70174).isSupported) {
            return
        }
        // The animator must produce Float values for the cast to succeed.
        view?.translationY = animation.animatedValue as Float
    }

    companion object {
        // Hot-fix hook, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
