package com.ss.android.ugc.aweme.shortvideo.exclude

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

/**
 * Forwards network failures to the same error path used for bad status codes, keeping the page
 * index and both callbacks.
 */
class ErrorConsumer(
    private val at: Int,
    private val from: LoadCallback<*>?,
    private val newFriends: LoadCallback<*>?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(t),
                this, changeQuickRedirect, false, 176556
            ).isSupported
        ) {
            ExcludeHelper.notifyError(at, t, from, newFriends)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
