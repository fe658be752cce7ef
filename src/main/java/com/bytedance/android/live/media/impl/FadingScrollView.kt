/*
 * A vertical scroll view that scales its top fading edge by topFading; it is open so subclasses
 * can add their own touch handling.
 */
package com.bytedance.android.live.media.impl

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal open class FadingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    /**
     * Multiplier on the platform's top fade strength, read at draw time: 1 keeps it, 0 removes it,
     * and 0.5 halves it.
     */
    var topFading = 1f

    override fun getTopFadingEdgeStrength(): Float {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 14546)
        if (result.isSupported) return result.result as Float
        return super.getTopFadingEdgeStrength() * topFading
    }

    companion object{
        @JvmField
        var patchRedirect = null as ChangeQuickRedirect?
    }
}
