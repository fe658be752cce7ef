/*
 * Moves the point animation view, frame by frame, to each position produced by the curved-path
 * animator.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.animation.ValueAnimator
import android.graphics.Point
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class PointAnimatorUpdateListener(
    private val showAction: CompositionShowAction,
    private val valueAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(animation),
                this,
                patch,
                false,
                105213
            ).isSupported
        ) {
            return
        }
        // The value is read from the animator given at construction, not from the callback
        // argument. It is a Point because CompositionShowAction builds the animator with ofObject
        // on Points.
        val point = valueAnimator.animatedValue as Point
        showAction.helper.pointAnimationView?.apply {
            x = point.x.toFloat()
            y = point.y.toFloat()
        }
    }
}
