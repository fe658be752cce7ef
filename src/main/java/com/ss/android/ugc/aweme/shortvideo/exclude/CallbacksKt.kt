/*
 * Wraps three lambdas in a LoadCallback so callers can pass loading, success and error handlers
 * without writing an anonymous class. The call first goes through PatchProxy with the file-level
 * changeQuickRedirect, and when that reports isSupported, its result is cast and returned in place
 * of the new callback.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

fun <T> createCallback(
    onLoading: () -> Unit,
    onSuccess: (List<T>, Boolean) -> Unit,
    onError: (Throwable) -> Unit
): LoadCallback<T> {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf<Any>(
            onLoading,
            onSuccess,
            onError
        ), null, changeQuickRedirect, true, 176589
    )
    @Suppress("UNCHECKED_CAST")
    return if (result.isSupported) result.result as LoadCallback<T> else object : LoadCallback<T> {
        override fun loading() {
            onLoading()
        }

        override fun onSuccess(users: List<T>, canLoadMore: Boolean) {
            onSuccess(users, canLoadMore)
        }

        override fun onError(throwable: Throwable) {
            onError(throwable)
        }
    }
}

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
