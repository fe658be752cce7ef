/*
 * A vertical ScrollView twin of the horizontal view. Each dispatched event first asks the parent,
 * if it is a ViewGroup, to stop intercepting, then lets ScrollView handle the event.
 */
package com.bytedance.android.livesdk.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ScrollView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class InterceptTouchScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ScrollView(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(ev), this, changeQuickRedirect, false, 23141)
        if (result.isSupported) {
            return (result.result as Boolean)
        } else {
            // Keep the parent from intercepting touches meant for this view
            (parent as? ViewGroup)?.requestDisallowInterceptTouchEvent(true)
            // The event, possibly null, goes to ScrollView unchanged, and its return tells the
            // caller whether the event was consumed.
            return super.dispatchTouchEvent(ev)
        }
    }
}
