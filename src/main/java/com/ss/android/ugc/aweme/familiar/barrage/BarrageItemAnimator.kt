package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Moves one item of a barrage list across it at an even speed (its translationY), telling
 * [animatorListener] when the move starts and ends.
 */
class BarrageItemAnimator(@JvmField val mItemView: View) {
    var animatorListener: Animator.AnimatorListener? = null

    fun start(fromY: Float, toY: Float, duration: Long): ValueAnimator = ValueAnimator.ofFloat(fromY, toY).apply {
        this.duration = duration
        interpolator = LinearInterpolator()
        addUpdateListener(ItemTranslationYListener(this@BarrageItemAnimator))
        addListener(ForwardingAnimatorListener(this@BarrageItemAnimator))
        start()
    }
}
