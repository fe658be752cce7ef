/*
 * A LinearLayout whose touch interception can be decided by a caller-supplied function, falling
 * back to the standard LinearLayout behaviour when none is set.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(ctx, attrs, defStyleAttr) {
    private var interceptTouchListener: ((motionEvent: MotionEvent) -> Boolean)? = null

    fun setInterceptTouchListener(listener: (motionEvent: MotionEvent) -> Boolean) {
        interceptTouchListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val listener = interceptTouchListener
        // The listener's answer is used as is, so super is consulted only when no listener exists;
        // true makes this layout take the gesture from its children.
        return listener?.invoke(ev) ?: super.onInterceptTouchEvent(ev)
    }
}
