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

    internal var currentList: List<T> = emptyList()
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

    fun getItem(index: Int): T = currentList[index]

    /**
     * Shows newList: an empty old or new list is swapped in at once, otherwise the diff runs on the
     * config's pool and only the latest submission is applied. onDone runs after it was applied or
     * superseded.
     */
    fun submitList(newList: List<T>, onDone: (() -> Unit)? = null) {
        val generation = ++runGeneration
        if (newList === currentList) {
            onDone?.invoke()
            return
        }
        if (newList.isEmpty() || currentList.isEmpty()) {
            currentList = newList
            updateCallback.onDataSetChanged()
            onDone?.invoke()
            return
        }
        config.notifyExecutor.execute(DiffRunnable(this, currentList, newList, generation, onDone))
    }

    class MainThreadExecutor : Executor {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun execute(runnable: Runnable) {
            mainHandler.post(runnable)
        }
    }

}
