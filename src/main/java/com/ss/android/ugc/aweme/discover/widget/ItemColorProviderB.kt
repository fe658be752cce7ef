/*
 * Returns a color int read from one fixed color resource through the item view's context on every
 * invoke.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.Lambda

class ItemColorProviderB internal constructor(
    private val itemView: View
) : Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90468)
        if (result.isSupported) {
            // When PatchProxy reports the call as supported, its result is cast to Int and
            // returned without the lookup.
            return result.result as Int
        }
        val context = itemView.context
        return context.resources.getColor(2131624123)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
