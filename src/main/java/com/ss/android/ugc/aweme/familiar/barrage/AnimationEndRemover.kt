/*
 * Listens to an item's removal animation and acts only when it ends: it detaches the item from
 * BarrageListView and drops it from the view's pending-removal set; the other callbacks do
 * nothing.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import android.animation.Animator
import android.view.View

class AnimationEndRemover(private val view: BarrageListView, private val event: BarrageItem) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The item is cast to View, so every BarrageItem given here must be a View or this throws
        // ClassCastException.
        view.removeView(event as View)
        view.mNeedRemoveEvents.remove(event)
        // Once every item is gone, start notifying again unless a notify message is already pending
        if (view.mNeedRemoveEvents.isEmpty() && view.mEnableNotify) {
            if (view.mNotifyHandler.hasMessages(1001)) {
                return
            } else {
                // The start tag is set back to 0 before notifyNewItem runs.
                view.mStartTag = 0
                view.notifyNewItem()
            }
        }

    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

}
