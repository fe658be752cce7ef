/*
 * Gives a view press feedback by fading its alpha over 200 ms while touched, without consuming the
 * touch. A PatchProxy substitute registered through redirect can supply onTouch's result instead.
 */
package com.ss.android.ugc.aweme.longvideov3.view

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class FadeOnTouchListener : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, event), this, redirect, false, 135800)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Down dims the view; up or cancel restores its alpha.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> view?.let {
                // Cancelling first stops any running fade, so the new animation begins from the
                // current alpha rather than competing with it.
                it.animate().cancel()
                it.animate().alpha(0.75f).setDuration(200).start()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view?.let {
                it.animate().cancel()
                it.animate().alpha(1f).setDuration(200).start()
            }
        }
        // Returning false leaves the event unconsumed, so other touch and click handling still
        // receives it.
        return false
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

}
