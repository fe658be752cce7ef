/*
 * Records when a touch gesture began. Once the gesture has run past a time limit, move events are
 * no longer intercepted from child views, and every other case falls back to RecyclerView's usual
 * interception.
 */
package com.bytedance.android.livesdk.gift.platform.business.dialog.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GiftListRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0): RecyclerView(context, attributeSet, style) {

    /**
     * Down time of the current gesture in milliseconds, where 0 means no gesture is being tracked.
     */
    var startTime = 0L

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 30112)
        if (result.isSupported) {
            return result.result as Boolean
        }
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Stop intercepting moves once the gesture has lasted longer than 500 ms
                val currentTime = System.currentTimeMillis()
                if (currentTime - startTime > 500L) {
                    return false
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // After this reset, a stray move with startTime 0 gives the whole clock value as
                // elapsed time, so that move is never intercepted here.
                startTime = 0L
            }
            else -> {
                startTime = 0L
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
