/*
 * Creates a float tween for a row's horizontal offset and hooks it to the shared animator so that
 * each frame updates it. The direction depends on the playing flag at the time of the call. A
 * false flag runs from width down to 0, and a true flag runs from 0 up to width. The returned
 * holder is what other code reads as the current offset.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.animation.FloatEvaluator
import android.animation.IntEvaluator
import android.animation.PointFEvaluator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Point
import com.bytedance.domino.a.StateHolder
import com.bytedance.domino.effects.ObservableProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class WidthTweenFactory(private val playing: ObservableProperty<Boolean>,
                        private val playingMetadata: KProperty<*>,
                        private val animator: ValueAnimator,
                        private val width: Float) : () -> StateHolder<Float> {

    override fun invoke(): StateHolder<Float> {
        // The flag is read only once here, so later flips do not reverse a tween that has already
        // been created.
        if (!playing.getValue(thisRef = null, property = playingMetadata)) {
            val evaluator = Float::class.typeEvaluator()
            val tween = StateHolder(initial = width, target = 0f)
            animator.addUpdateListener(
                    ForwardWidthUpdateListener(tween, animator, evaluator))
            return tween
        } else {
            val evaluator = Float::class.typeEvaluator()
            val tween = StateHolder(initial = 0f, target = width)
            animator.addUpdateListener(
                    BackwardWidthUpdateListener(tween, animator, evaluator))
            return tween
        }
    }

    // Picks the evaluator matching the primitive type of the tweened value
    @Suppress("UNCHECKED_CAST")
    private fun KClass<*>.typeEvaluator(): TypeEvaluator<Float> {
        // Keyed on the primitive class, so Float::class maps to FloatEvaluator. A class with no
        // listed match throws IllegalStateException.
        val evaluator: TypeEvaluator<*> = when (javaPrimitiveType) {
            Int::class.javaPrimitiveType -> IntEvaluator()
            Float::class.javaPrimitiveType -> FloatEvaluator()
            Point::class.java -> PointFEvaluator()
            else -> throw IllegalStateException("")
        }
        // The unchecked cast holds only when the receiver is Float::class, which both calls above
        // pass.
        return evaluator as TypeEvaluator<Float>
    }
}
