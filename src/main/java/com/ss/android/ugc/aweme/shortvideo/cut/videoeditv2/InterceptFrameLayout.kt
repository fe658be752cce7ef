/*
 * A FrameLayout whose touch interception can be forced from outside through the public intercept
 * flag; otherwise it behaves as a plain FrameLayout.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InterceptFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var intercept: Boolean = false

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(ev), this, changeQuickRedirect, false, 174014)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // While intercept is true this layout claims every event, so children get no new touches
        // and a child in mid-gesture receives ACTION_CANCEL. The flag is read on each event, so a
        // change applies from the next one.
        return if (intercept) true else super.onInterceptTouchEvent(ev)
    }
}
