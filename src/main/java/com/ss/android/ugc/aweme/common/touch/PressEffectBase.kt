package com.ss.android.ugc.aweme.common.touch

import android.animation.Animator
import android.view.MotionEvent
import android.view.View

/**
 * A press effect: what a touch of the view does, and the animators played when it is pressed and
 * released (the members that comment.ui.PressEffectHandler fills).
 */
abstract class PressEffectBase {
    abstract fun onTouch(view: View, motionEvent: MotionEvent)

    abstract fun createPressAnimator(target: View): Animator

    abstract fun createReleaseAnimator(target: View): Animator
}
