/*
 * Supplies a color int on demand, reading one fixed color resource through the item view's context
 * each time invoke runs.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.Lambda

class ItemColorProvider internal constructor(
    private val itemView: View
) : Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90466)
        if (result.isSupported) {
            // A supported PatchProxy result replaces the resource lookup and is cast straight to
            // Int.
            return result.result as Int
        }
        val context = itemView.context
        return context.resources.getColor(2131624122)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
