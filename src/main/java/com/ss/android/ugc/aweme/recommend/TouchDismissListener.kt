/*
 * Dismisses the fragment as soon as a finger touches down on the background, recording click_fade
 * as the dismiss reason before it does so.
 */
package com.ss.android.ugc.aweme.recommend

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 触摸消失监听器
 * 负责处理用户触摸背景区域时的消失行为
 */
class TouchDismissListener(
    private val fragment: RecommendUserModalViewFragment
) : View.OnTouchListener {
    
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val redirectResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(view, event), this, changeQuickRedirect, false, 162744)
        // A supported redirect supplies the return value, and the body below does not run.
        if (redirectResult.isSupported) {
            return redirectResult.result as Boolean
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.dismissReason = "click_fade"
            fragment.dismiss()
        }
        // Returning false leaves every event unconsumed, including the down event that triggered
        // the dismiss.
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
