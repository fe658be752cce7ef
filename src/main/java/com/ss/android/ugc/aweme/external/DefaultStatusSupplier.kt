/*
 * Supplies ExternalStatus.DEFAULT as a function object for callers that expect a () ->
 * ExternalStatus, unless a loaded Robust patch returns its own status instead.
 */
package com.ss.android.ugc.aweme.external

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.ExternalStatus

object DefaultStatusSupplier : () -> ExternalStatus {
    // Set by the Robust hot-fix runtime when a patch is loaded.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): ExternalStatus {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 94699)
        if (result.isSupported) return result.result as ExternalStatus
        return ExternalStatus.DEFAULT
    }
}
