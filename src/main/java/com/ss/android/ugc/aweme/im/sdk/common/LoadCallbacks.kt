/*
 * Adapts three functions to LoadState: each report goes straight to its function with its
 * arguments unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.common

/** A list load's reports handed to three functions. */
class LoadCallbacks<T>(
    private val loading: () -> Unit,
    private val success: (MutableList<T>?, Boolean) -> Unit,
    private val error: (Throwable?) -> Unit
) : LoadState<T> {
    override fun onLoading() = loading()

    override fun onSuccess(list: MutableList<T>?, hasMore: Boolean) = success(list, hasMore)

    /**
     * The field is reached through this.error because the parameter named error hides it.
     */
    override fun onError(error: Throwable?) = this.error(error)
}
