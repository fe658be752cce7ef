package com.bytedance.jedi.arch.ext.list.differ

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

/** How list items compare when a new list replaces the old one. */
class DifferConfig<T>(@JvmField val itemCallback: DiffUtil.ItemCallback<T>)

fun <T> DiffUtil.ItemCallback<T>.toDifferConfig() = DifferConfig(this)

fun <T> DiffUtil.ItemCallback<T>.toDiffer() = DifferConfig(this)

/** Who hears which item a list shows ([Listener.onItemChanged]), e.g. to load the next page. */
open class DifferContext(@JvmField val listener: Listener?) {
    interface Listener {
        fun onItemChanged(position: Int)
    }

    /** A listener handed over as the diff results' dispatcher (the shop's adapters). */
    interface Dispatcher : Listener

    class Builder(@JvmField var listener: Listener? = null) {
        fun build() = DifferContext(listener)
    }
}

operator fun DifferContext.Builder.invoke(): DifferContext = build()

fun DifferContext.Listener.toDifferContext() = DifferContext(this)

/** The short names the list adapters use: [e.b] is the [DifferContext] an adapter is handed. */
class e private constructor() {
    class b(listener: DifferContext.Listener?) : DifferContext(listener)
}

/**
 * Keeps the list an adapter shows: [updateList] diffs the new list off the main thread and reports
 * the changes to [callback] on it; [getItem] also tells the context's listener which item is shown.
 */
class ListDiffer<T>(updateCallback: ListUpdateCallback, config: DifferConfig<T>, private val context: DifferContext?) {
    private val differ = AsyncListDiffer(updateCallback, AsyncDifferConfig.Builder(config.itemCallback).build())

    val currentList: List<T>
        get() = differ.currentList

    fun updateList(list: List<T>, callback: (() -> Unit)? = null) =
            differ.submitList(list, callback?.let { Runnable(it) })

    /** The item at [position]; unless [checkLastResult], the access is reported to the listener. */
    fun getItem(position: Int, checkLastResult: Boolean = false): T {
        if (!checkLastResult) context?.listener?.onItemChanged(position)
        return differ.currentList[position]
    }

    fun count() = differ.currentList.size

    /** [count] under the names the shop's adapters use. */
    val size: Int
        get() = count()

    fun itemCount() = count()

    /** [getItem], reported as shown; a position out of the list throws whatever [checkBounds] says. */
    fun get(position: Int, checkBounds: Boolean): T = getItem(position)

    /** Told when the row at a position is removed. */
    interface Callback {
        fun onItemRemoved(position: Int)
    }
}

/**
 * Loads the next page when an item within [prefetch] of the end is shown. After a page failed it
 * waits until a later page succeeds (an explicit load-more retries).
 */
abstract class DifferCallbacks(private val prefetch: Int = 1) {
    @Volatile
    private var failed = false

    abstract fun onLoadMore()

    /** Gives the item count to [itemCountSupplier], or nothing when no more pages are to come. */
    abstract fun onItemCount(itemCountSupplier: (Int) -> Unit)

    fun onItemChanged(position: Int) {
        if (failed) return
        onItemCount { count -> if (position >= count - prefetch) onLoadMore() }
    }

    /** A page of [diff] items arrived, or failed with [e]. */
    fun onError(diff: Int, e: Throwable?) {
        failed = e != null
    }
}

/** [DifferCallbacks] under the names the list middleware uses. */
abstract class LoadMoreHelper : DifferCallbacks() {
    abstract fun loadMore()

    abstract fun requestItemCount(itemCountSupplier: (Int) -> Unit)

    override fun onLoadMore() = loadMore()

    override fun onItemCount(itemCountSupplier: (Int) -> Unit) = requestItemCount(itemCountSupplier)

    fun notifyItemError(diff: Int, e: Throwable?) = onError(diff, e)

    /** The row after a removed one moves into its [position], so it counts as shown there. */
    fun onItemRemoved(position: Int) = onItemChanged(position)
}
