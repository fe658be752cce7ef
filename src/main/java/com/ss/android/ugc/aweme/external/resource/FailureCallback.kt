package com.ss.android.ugc.aweme.external.resource

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Adapts a no-argument callback into onFail with a fresh Throwable that carries no message or
 * cause.
 */
class FailureCallback(private val onFail: (Throwable) -> Unit) : () -> Unit {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 94796).isSupported) return
        onFail(Throwable())
    }

    companion object {
        // Set by the Robust hot-fix runtime when a patch is loaded.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
