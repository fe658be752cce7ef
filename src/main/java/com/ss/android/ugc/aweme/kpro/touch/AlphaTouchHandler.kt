/*
 * Matches the function type that Function2TouchListener wraps. It fades a view's alpha by starting
 * a new 150 ms ObjectAnimator for each press or release.
 */
package com.ss.android.ugc.aweme.kpro.touch

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// Dims the view while pressed and restores it on release or cancel; never consumes the event.
internal object AlphaTouchHandler : (View, MotionEvent) -> Boolean {
	@JvmField
	var changeQuickRedirect : ChangeQuickRedirect?=null

	override fun invoke(view: View, motionEvent: MotionEvent) : Boolean{
		val result = PatchProxy.proxy(arrayOf<Any?>(view,motionEvent), this, changeQuickRedirect, false, 128297); if(result.isSupported) {return (result.result as Boolean)}
	when (motionEvent.action)
        {
            // The animation runs between fixed values, so a press always animates from 1 to 0.75
            // whatever the view's current alpha.
            MotionEvent.ACTION_DOWN ->
                ObjectAnimator.ofFloat(view, "alpha", 1f, .75f).setDuration(150).start()

            // Cancel restores alpha the same way release does, so an aborted gesture does not
            // leave the view dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                ObjectAnimator.ofFloat(view, "alpha", .75f, 1f).setDuration(150).start()

            else -> return false
        }

        return false
	}

}
