package com.ss.android.ugc.aweme.shortvideo.exclude

/**
 * Tells a load's callbacks how it goes. A first load (type 0) reports to the first callback, a
 * later page (any other type) to the second.
 */
object ExcludeHelper {
    private fun <T> pick(type: Int, first: LoadCallback<T>?, next: LoadCallback<T>?) = if (type == 0) first else next

    fun <T> handle(type: Int, first: LoadCallback<T>?, next: LoadCallback<T>?) {
        pick(type, first, next)?.loading()
    }

    fun <T> handle(type: Int, users: List<T>?, hasMore: Boolean, first: LoadCallback<T>?, next: LoadCallback<T>? = null) {
        pick(type, first, next)?.onLoaded(users, hasMore)
    }

    fun <T> handle(type: Int, throwable: Throwable?, first: LoadCallback<T>?, next: LoadCallback<T>? = null) {
        pick(type, first, next)?.onError(throwable ?: Throwable())
    }

    fun <T> notifyLoading(type: Int, first: LoadCallback<T>?, next: LoadCallback<T>?) = handle(type, first, next)

    fun <T> notifySuccess(type: Int, users: List<T>?, hasMore: Boolean, first: LoadCallback<T>?, next: LoadCallback<T>?) =
        handle(type, users, hasMore, first, next)

    fun notifyError(type: Int, throwable: Throwable?, first: LoadCallback<*>?, next: LoadCallback<*>?) {
        (if (type == 0) first else next)?.onError(throwable ?: Throwable())
    }
}

/** The same start notice as [ExcludeHelper.handle]. */
object LoadStateHelper {
    fun <T> notifyStart(type: Int, first: LoadCallback<T>?, next: LoadCallback<T>?) = ExcludeHelper.handle(type, first, next)
}
