package com.ss.android.ugc.aweme.shortvideo.exclude

/** Hears a page load: it starts, it gives users (and whether more follow), or it fails. */
interface LoadCallback<T> {
    fun loading()

    fun onSuccess(users: List<T>, canLoadMore: Boolean)

    fun onError(throwable: Throwable)

    /** A load's answer, where null users count as none. */
    fun onLoaded(users: List<T>?, canLoadMore: Boolean) = onSuccess(users ?: emptyList(), canLoadMore)

    fun onLoad(users: List<T>, canLoadMore: Boolean) = onSuccess(users, canLoadMore)
}

/** Makes a [LoadCallback] of three functions. */
object LoadCallbackFactory {
    fun <T> createCallback(onLoading: () -> Unit, onLoaded: (List<T>?, Boolean) -> Unit,
        onError: (Throwable) -> Unit): LoadCallback<T> =
        com.ss.android.ugc.aweme.shortvideo.exclude.createCallback(onLoading, onLoaded, onError)
}
