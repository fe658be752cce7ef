/*
 * Supplies a Drawable on demand. Each invoke looks up one fixed drawable resource through the item
 * view's context, unless PatchProxy reports the call as supported, in which case its result is
 * returned.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.graphics.drawable.Drawable
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.Lambda

class IconDrawableProvider internal constructor(
    private val itemView: View
) : Lambda<Drawable>(0), Function0<Drawable> {

    override fun invoke(): Drawable {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90465)
        if (result.isSupported) {
            return result.result as Drawable
        }
        val context = itemView.context
        // The lookup runs again on every invoke, and this class keeps no reference to the returned
        // Drawable.
        return context.resources.getDrawable(2130842849)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
