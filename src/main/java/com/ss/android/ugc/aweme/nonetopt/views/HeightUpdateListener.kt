/*
 * Sets the target view's height on each frame directly from the animator's value, so the animator
 * has to run over pixel heights rather than fractions.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import android.animation.ValueAnimator
import android.util.SparseArray
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.share.FeedShareCallback

class HeightUpdateListener (private val views: List<View>, private val siblingStatus: SparseArray<Int>, private val listener: FeedShareCallback, private val targetView: View): ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 144843).isSupported) return
        val value = animation?.animatedValue as Float

        // The float is cut to whole pixels, so a value of 59.8 gives a height of 59.
        targetView.layoutParams.height = value.toInt()
        targetView.requestLayout()
    }
}
