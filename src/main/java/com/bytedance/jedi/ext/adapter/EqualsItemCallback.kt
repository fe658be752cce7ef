/*
 * Diff callback that judges items by equals alone, so an item whose fields changed counts as a new
 * item rather than an update.
 */
package com.bytedance.jedi.ext.adapter

import androidx.recyclerview.widget.DiffUtil

class EqualsItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
