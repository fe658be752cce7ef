package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncListDiffer<T>(
    internal val updateCallback: ExtendedListUpdateCallback,
    val config: AsyncDifferConfig<T>
) {

    /**
     * Named for a background thread, but this runs the latch step after a diff; with no configured
     * executor it posts to the main looper, so list updates reach the callback there.
     */
    val backgroundThreadExecutor =
        config.backgroundExecutor ?: MainThreadExecutor()

    internal var currentList: List<T>? = null
    // Max generation of currently scheduled runnable
    var runGeneration: Int = 0

    /**
     * Swaps in the new list before dispatching, so callbacks that read currentList see the
     * post-diff state.
     */
    internal fun latchList(newList: List<T>, diffResult: DiffUtil.DiffResult) {
        currentList = newList
        diffResult.dispatchUpdatesTo(updateCallback)
    }

    class MainThreadExecutor : Executor {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun execute(runnable: Runnable) {
            mainHandler.post(runnable)
        }
    }

}
