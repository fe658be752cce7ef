/*
 * Per-frame listener that grows or shrinks the follow view's root height in step with a float
 * animator, writing new layout params and requesting layout on every update.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.animation.ValueAnimator
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FollowAnimationUpdateListener(private val view: FamiliarFollowView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 96535).isSupported) {
            return
        }
        // The cast requires a float-valued animator; an integer animator would throw here.
        val value = animator.animatedValue as Float
        val layoutParams = view.mRootView.layoutParams
        // The height is the animated value times 34 dp in pixels, truncated. For example, a value
        // of 0.5 at density 2 gives 0.5 * 68 = 34 px.
        layoutParams.height = (value * UIUtils.dip2Px(view.context, 34f)).toInt()
        view.mRootView.layoutParams = layoutParams
        view.mRootView.requestLayout()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
