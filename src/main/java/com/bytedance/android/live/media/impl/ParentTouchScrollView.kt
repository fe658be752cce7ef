/*
 * A FadingScrollView that lets a caller supply the bottom of its content through getContentBottom.
 * A touch that starts below that line is refused, so this view does not handle the gesture.
 * Without the callback it scrolls like a normal scroll view.
 */
package com.bytedance.android.live.media.impl

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class ParentTouchScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FadingScrollView(context, attrs, defStyle) {

    /**
     * Called on every touch event while set, and its result is compared with event.y, which is
     * measured from this view's top.
     */
    var getContentBottom: (() -> Int)? = null

    override fun getTopFadingEdgeStrength(): Float {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect5, false, 14553)
        if (result.isSupported) return result.result as Float
        // FadingScrollView has already applied topFading, so the result is scaled by topFading
        // twice: 0.5 gives a quarter of the platform strength.
        return super.getTopFadingEdgeStrength() * topFading
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(event), this, patchRedirect5, false, 14551)
        if (result.isSupported) return result.result as Boolean
        val bottomGetter = getContentBottom
        if (bottomGetter != null && event != null) {
            val contentBottom = bottomGetter.invoke()
            // 按下位置在内容底部以下时不处理触摸
            if (event.action == MotionEvent.ACTION_DOWN && event.y > contentBottom) {
                // Returning false on ACTION_DOWN tells the framework this view does not want the
                // gesture, so its later move and up events are not sent here.
                return false
            }
            // Other actions, and downs at or above contentBottom, scroll normally.
            return super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    companion object{
        @JvmField
        var patchRedirect5 = null as ChangeQuickRedirect?
    }
}
