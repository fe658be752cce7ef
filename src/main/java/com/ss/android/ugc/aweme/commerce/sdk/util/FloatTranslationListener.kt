/*
 * Moves a view vertically while a ValueAnimator runs: each update sets the view's translationY to
 * the animator's current value.
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import android.animation.ValueAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FloatTranslationListener(private val view: View?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 70173).isSupported) {
            return
        }
        // A null view makes updates do nothing; otherwise the animated value must be a Float or
        // the cast throws.
        view?.translationY = animation.animatedValue as Float
    }

    companion object {
        // Hot-fix hook, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
