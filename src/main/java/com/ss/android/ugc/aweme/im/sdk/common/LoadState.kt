package com.ss.android.ugc.aweme.im.sdk.common

/** What a list load reports: that it started, a page (and whether more follow), or its failure. */
interface LoadState<T> {
    fun onLoading()

    fun onSuccess(list: MutableList<T>?, hasMore: Boolean)

    fun onError(error: Throwable?)
}
