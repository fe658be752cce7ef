/*
 * Wraps a four-argument error handler as a no-argument callback that reports a decompression
 * failure with fixed values, code -10086 and the message "decompress failed", unless a Robust
 * patch handles the call.
 */
package com.ss.android.ugc.aweme.external.resource

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DecompressFailureCallback(private val onError: (String, Long, Int, String?) -> Unit) : () -> Unit {
    override fun invoke() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 94768).isSupported) return
        onError("", 0, -10086, "decompress failed");
    }

    companion object {
        // Set by the Robust hot-fix runtime when a patch is loaded.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
