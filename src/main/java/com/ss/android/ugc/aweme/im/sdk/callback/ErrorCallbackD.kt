/*
 * Wraps a non-null ResultCallback as a (Throwable) -> Unit function that passes each error to
 * onError, unless a Robust hot patch handles the call first.
 */
package com.ss.android.ugc.aweme.im.sdk.callback

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.service.service.callback.ResultCallback

class ErrorCallbackD(private val callback: ResultCallback) : (Throwable) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(error: Throwable) {
        // When the patch result isSupported, the error is not passed on to callback.
        if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 124820).isSupported) {
            return
        }
        callback.onError(error)
    }
}
