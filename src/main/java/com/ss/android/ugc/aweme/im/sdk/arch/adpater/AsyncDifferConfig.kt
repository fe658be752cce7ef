/*
 * Carries the item callback and executors that AsyncListDiffer uses, and can be built only through
 * Builder. When no notify executor is set, build falls back to a pool created lazily and kept in
 * the companion, so every Builder shares it; the background executor may stay null.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncDifferConfig<T> private constructor(
    val diffCallback: DiffUtil.ItemCallback<T>,
    val notifyExecutor: Executor,
    val backgroundExecutor: Executor?
) {

    class Builder<T>(private val diffCallback: DiffUtil.ItemCallback<T>) {

        var backgroundExecutor: Executor? = null
        var notifyExecutor: Executor? = null

        fun build(): AsyncDifferConfig<T> {
            if (null == notifyExecutor) {
                synchronized(executorLock) {
                    // The null check inside the lock means concurrent first builds create only one
                    // pool.
                    if (null == defaultExecutor) {
                        defaultExecutor = IsEmptyProperty.createThreadPool(2)
                    }
                }
                notifyExecutor = defaultExecutor
            }
            return AsyncDifferConfig(diffCallback, notifyExecutor!!, backgroundExecutor)
        }

        companion object {
            private val executorLock = Any()
            private var defaultExecutor: Executor? = null
        }
    }
}
