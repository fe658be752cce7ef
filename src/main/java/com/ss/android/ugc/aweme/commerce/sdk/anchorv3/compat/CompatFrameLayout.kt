/*
 * A FrameLayout that runs a hook set by the caller whenever a touch sequence begins, before normal
 * dispatch.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.compat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 该类的作用是在视图收到按下事件的时候，回调给上层的使用者。
 */
class CompatFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchDownCallback: (() -> Unit)? = null

    fun setTouchDownCallback(anAction: (() -> Unit)?) {
        touchDownCallback = anAction
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Fires only on ACTION_DOWN, not on moves or later pointers; a null event skips the hook.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            touchDownCallback?.invoke()
        }
        // Dispatch always continues, so the hook cannot consume the event.
        return super.dispatchTouchEvent(ev)
    }
}
