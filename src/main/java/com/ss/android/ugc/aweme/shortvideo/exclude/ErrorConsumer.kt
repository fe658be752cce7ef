/*
 * Turns an RxJava error into a load error notification. accept passes the throwable, the stored
 * type and the first and next callbacks to ExcludeHelper.notifyError, unless PatchProxy reports
 * the call handled.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class ErrorConsumer(
    private val type: Int,
    private val first: LoadCallback<*>?,
    private val next: LoadCallback<*>?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(t),
                this, changeQuickRedirect, false, 176556
            ).isSupported
        ) {
            ExcludeHelper.notifyError(type, t, first, next)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
