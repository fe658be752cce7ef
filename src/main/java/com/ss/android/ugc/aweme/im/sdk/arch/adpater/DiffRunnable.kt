/*
 * Computes a DiffUtil result between two list snapshots and hands it back to the differ.
 * AsyncListDiffer.submitList posts this runnable on the config's notifyExecutor, together with the
 * generation it just bumped. After diffing, the runnable posts again to the differ's
 * backgroundThreadExecutor, which is the main-thread handler unless the config supplies one. Null
 * items are compared only among themselves, and non-null pairs go to the config's item callback.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import androidx.recyclerview.widget.DiffUtil

internal class DiffRunnable<T>(
        private val differ: AsyncListDiffer<T>,
        private val oldList: List<T>,
        private val newList: List<T>,
        private val runGeneration: Int,
        private val onDone: (() -> Unit)?
) : Runnable {

    override fun run() {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // A null item and a non-null item are never the same item, while two nulls are.
                return if (oldItem != null && newItem != null) {
                    differ.config.diffCallback.areItemsTheSame(oldItem, newItem)
                } else oldItem == null && newItem == null
                // If both items are null we consider them the same.
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                return if (oldItem != null && newItem != null) {
                    differ.config.diffCallback.areContentsTheSame(oldItem, newItem)
                } else {
                    if (oldItem == null && newItem == null) {
                        return true
                    }
                    // There is an implementation bug if we reach this point: both non-null
                    // and both null items are handled above.
                    throw AssertionError()
                }
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // DiffUtil asks for a payload only for items that are the same but whose contents
                // differ, which here requires both items to be non-null.
                return if (oldItem != null && newItem != null) {
                    differ.config.diffCallback.getChangePayload(oldItem, newItem)
                } else throw AssertionError()
            }
        })

        differ.backgroundThreadExecutor.execute {
            // Only the newest submission is latched: if submitList ran again in the meantime,
            // runGeneration has moved past this one and the result is dropped. For example, if
            // generation 4 was submitted while 3 was still diffing, 3 is discarded. onDone still
            // runs either way.
            if (differ.runGeneration == runGeneration) {
                differ.latchList(newList, result)
            }
            onDone?.invoke()
        }
    }
}
