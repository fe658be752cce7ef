/*
 * Builds a LoadState from three callbacks, each defaulting to a no-op, so a caller passes only the
 * ones it needs. A registered Robust patch may return its own LoadState instead.
 */
package com.ss.android.ugc.aweme.im.sdk.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun <T> createLoadCallback(
    onLoading: () -> Unit = DefaultOnLoading,
    onSuccess: (MutableList<T>?, Boolean) -> Unit = DefaultOnSuccess,
    onError: (Throwable?) -> Unit = DefaultOnError
): LoadState<T> {
    // The receiver is null and the static flag is true because this is a top-level function.
    val proxy = PatchProxy.proxy(
        arrayOf(onLoading, onSuccess, onError),
        null,
        changeQuickRedirect,
        true,
        119594
    )
    return if (proxy.isSupported) {
        proxy.result as LoadState<T>
    } else {
        LoadCallbacks<T>(onLoading, onSuccess, onError)
    }

}
