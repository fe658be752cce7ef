/*
 * Supplies a Drawable on demand by reading one fixed drawable resource through the item view's
 * context each time invoke runs. A supported PatchProxy result is returned instead.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.graphics.drawable.Drawable
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.Lambda

class IconDrawableProviderB internal constructor(
    private val itemView: View
) : Lambda<Drawable>(0), Function0<Drawable> {

    override fun invoke(): Drawable {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90467)
        if (result.isSupported) {
            return result.result as Drawable
        }
        val context = itemView.context
        // Each call performs a new lookup, and the result is not stored in this object.
        return context.resources.getDrawable(2130842848)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
