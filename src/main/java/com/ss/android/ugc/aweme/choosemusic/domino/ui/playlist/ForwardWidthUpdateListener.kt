/*
 * Writes the evaluated float for each animation frame into a state holder, stepping from
 * holder.initial toward holder.target.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.bytedance.domino.a.StateHolder

class ForwardWidthUpdateListener(private val holder: StateHolder<Float>,
                                 private val animator: ValueAnimator,
                                 private val evaluator: TypeEvaluator<Float>) :
        AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // With initial 60 and target 0, a fraction of 0.5 sets current to 30 and a fraction of 1
        // leaves it at the target.
        holder.current = evaluator.evaluate(
                animator.animatedFraction, holder.initial, holder.target)
    }
}
