package com.ss.android.ugc.aweme.bu

/** A request's outcome for a LiveData: the value it gave, or the error it failed with. */
class Result<T> private constructor(val value: T?, val error: Throwable?) {
    companion object {
        @JvmStatic
        fun <T> success(value: T?): Result<T> = Result(value, null)

        @JvmStatic
        fun <T> failure(error: Throwable?): Result<T> = Result(null, error ?: IllegalStateException())
    }
}
