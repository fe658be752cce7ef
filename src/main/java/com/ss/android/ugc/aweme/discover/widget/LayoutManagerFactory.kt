/*
 * Builds a new LinearLayoutManager for the stored context on each invoke, unless PatchProxy
 * reports the call as supported and supplies one.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.Lambda

class LayoutManagerFactory internal constructor(
    private val context: Context
) : Lambda<LinearLayoutManager>(0), Function0<LinearLayoutManager> {

    override fun invoke(): LinearLayoutManager {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90477)
        if (result.isSupported) {
            return result.result as LinearLayoutManager
        }
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps normal order, so items
        // run left to right in a left-to-right layout.
        return LinearLayoutManager(this.context, 0, false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
