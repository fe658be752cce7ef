/*
 * Tells DiffUtil how sort options match between two lists. Both checks compare only the id, so
 * options with equal ids count as the same item with unchanged contents.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store.adapter

import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.sdk.store.repository.model.StoreSortOption

class StoreSortDiffer : DiffUtil.ItemCallback<StoreSortOption> () {
    override fun areItemsTheSame(oldItem: StoreSortOption, newItem: StoreSortOption): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 70111)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Options with the same id are treated as one row across updates.
        return newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: StoreSortOption, newItem: StoreSortOption): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 70112)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // An option that keeps its id but changes other fields is not reported as changed, so its
        // row is not rebound.
        return newItem.id == oldItem.id
    }

    companion object {
        // Hot-fix hook, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
