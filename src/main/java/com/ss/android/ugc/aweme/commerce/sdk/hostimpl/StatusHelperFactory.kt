/*
 * A singleton factory that builds a new StatusHelper on every call, so no two callers share one. A
 * Robust patch set on changeQuickRedirect can take the call and return its own StatusHelper, which
 * is cast without a check.
 */
package com.ss.android.ugc.aweme.commerce.sdk.hostimpl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.sdk.hostimpl.status.StatusHelper

object StatusHelperFactory : () -> StatusHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): StatusHelper {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                ),
                this,
                changeQuickRedirect,
                false,
                68128)
        @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
        if (patchRedirectResult.isSupported) return patchRedirectResult.result as StatusHelper

        return StatusHelper()
    }
}
