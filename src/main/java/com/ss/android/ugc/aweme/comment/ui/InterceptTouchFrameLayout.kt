/*
 * FrameLayout that can swallow all touch events: while rejectTouch is set, dispatchTouchEvent
 * reports each event as handled without passing it on, and setRejectTouch can switch this at any
 * time.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InterceptTouchFrameLayout @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attributeSet, defStyleAttr) {
    private var rejectTouch = false
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val redirect = redirect
        val result = PatchProxy.proxy(
            arrayOf<Any?>(ev),
            this,
            redirect,
            false,
            64798
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else if (rejectTouch) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    fun getRejectTouch(): Boolean {
        return rejectTouch
    }

    fun setRejectTouch(rejectTouch: Boolean) {
        this.rejectTouch = rejectTouch
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
