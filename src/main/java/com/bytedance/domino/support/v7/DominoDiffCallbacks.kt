/*
 * Diff helpers: an item callback matching items by identity and contents by equals, and a
 * predicate that accepts anything. Equal but distinct objects count as different items.
 */
package com.bytedance.domino.support.v7

import androidx.recyclerview.widget.DiffUtil

object DominoDiffCallbacks {
    @JvmField
    val alwaysTrue: (Int, Any) -> Boolean = { _, _ -> true }

    // todo: strong typing
    val itemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }

}
