/*
 * An update listener that calls the optional callback on any frame whose animated float value
 * equals the target.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.animation.ValueAnimator

/**
 * @description 目标值监听器。
 */
class TargetValueListener internal constructor(
    private val targetValue: Float,
    private val onTarget: (() -> Unit)?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedFraction = animation.animatedValue as Float
        // This is an exact float comparison. A value that only comes near the target never fires,
        // and each frame that matches fires again.
        if (animatedFraction == targetValue) {
            onTarget?.invoke()
        }
    }
}
