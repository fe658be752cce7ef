/*
 * A horizontal scroll view whose left fading edge can be switched off while the right edge keeps
 * the platform behaviour.
 */
package com.bytedance.android.live.media.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal class FadingEdgeHorizontalScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    /**
     * Read on each call to getLeftFadingEdgeStrength; setting it does not request a redraw.
     */
    var needLeftEdge = true
        set(value) {
            field = value
        }

    override fun getLeftFadingEdgeStrength(): Float {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 14543)
        if (result.isSupported) return result.result as Float
        // Returning 0 draws no left fade at all, whatever the scroll position.
        return when {
            needLeftEdge -> super.getLeftFadingEdgeStrength()
            else -> 0f
        }
    }

    companion object{
        @JvmField
        var patchRedirect = null as ChangeQuickRedirect?
    }
}
