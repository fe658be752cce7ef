package com.ss.android.ugc.aweme.common.touch

import android.animation.Animator
import android.view.MotionEvent
import android.view.View

/**
 * A touch listener that plays a press animation while a view is held and a release animation when
 * it is let go; a release inside the view counts as a touch of it ([onItemTouch]).
 */
abstract class AnimatedTouchListener : View.OnTouchListener {
    abstract fun onItemTouch(view: View, event: MotionEvent?)

    abstract fun createShowAnimator(view: View): Animator

    abstract fun createHideAnimator(view: View): Animator

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> createShowAnimator(view).start()
            MotionEvent.ACTION_UP -> {
                createHideAnimator(view).start()
                if (event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height) {
                    onItemTouch(view, event)
                }
            }
            MotionEvent.ACTION_CANCEL -> createHideAnimator(view).start()
        }
        return true
    }
}
