/*
 * Gives press feedback by animating the scale of a given view, which may differ from the touched
 * view. Pressing scales it to the given factor, and lifting or cancelling restores it to 1, each
 * animation lasting duration milliseconds; for example, scale 0.9 shrinks the view to 90% on
 * press.
 */
package com.ss.android.ugc.aweme.sticker

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScaleTouchListener(private val scale:Float, @JvmField val duration:Long,
                         private val animateView: View) :View.OnTouchListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // An installed patch fully handles the touch, including the return value.
        if (PatchProxy.isSupport(arrayOf(v, event), this, changeQuickRedirect, false, 185078)) {
            return PatchProxy.accessDispatch(arrayOf(v, event), this, changeQuickRedirect, false, 185078) as Boolean
        }
        // Other actions, such as MOVE, leave the scale as it is; a new scale animation on the same
        // view cancels the one still running.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animateView.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
            }
            MotionEvent.ACTION_UP -> {
                animateView.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
            MotionEvent.ACTION_CANCEL ->{
                animateView.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
        }
        // Returning false leaves the event unconsumed, so the touched view's own touch and click
        // handling still runs.
        return false
    }
}
