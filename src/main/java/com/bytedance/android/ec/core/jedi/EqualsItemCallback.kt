/*
 * Diff callback that judges both item identity and content sameness solely by equals on the items.
 */
package com.bytedance.android.ec.core.jedi

import androidx.recyclerview.widget.DiffUtil

class EqualsItemCallback<T> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

}
