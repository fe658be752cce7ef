/*
 * Turns a non-null ResultCallback into a (Throwable) -> Unit function, forwarding each error to
 * onError when no Robust hot patch takes over the call.
 */
package com.ss.android.ugc.aweme.im.sdk.callback

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.service.service.callback.ResultCallback

class ErrorCallbackF(private val callback: ResultCallback) : (Throwable) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(error: Throwable) {
        // If a patch has handled the call, skip the forward.
        if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 124822).isSupported) {
            return
        }
        callback.onError(error)
    }
}
