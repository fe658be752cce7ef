/*
 * Tells DiffUtil that two sort options are the same item when their ids match.
 */
package com.bytedance.android.shopping.store.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.android.shopping.store.repository.model.SortOption

class StoreSortDiffer : DiffUtil.ItemCallback<SortOption>() {
    override fun areItemsTheSame(oldItem: SortOption, newItem: SortOption): Boolean {
        return newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: SortOption, newItem: SortOption): Boolean {
        // Content is compared by id alone, so an option whose other fields change is not rebound.
        return newItem.id == oldItem.id
    }
}
