/*
 * Lays out sort options as cells inflated from a layout resource. StoreSortDiffer matches the
 * options, and each holder gets the optional selection callback.
 */
package com.bytedance.android.shopping.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.ec.core.jedi.JediBaseSingleTypeAdapter
import com.bytedance.android.shopping.store.holder.StoreSortHolder
import com.bytedance.android.shopping.store.repository.model.SortOption
import com.bytedance.common.utility.UIUtils
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediViewHolder

class StoreSortAdapter(parent: LifecycleOwner, private val onSortSelected: ((SortOption) -> Unit)?) : JediBaseSingleTypeAdapter<SortOption>(parent, StoreSortDiffer()) {
    override fun createViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, SortOption> {
        val view = LayoutInflater.from(parent.context).inflate(2131690526, parent, false)
        // Each sort option takes an equal share of the screen width
        val layoutParams = view.layoutParams
        // The width is fixed when each holder is created. Integer division drops the remainder:
        // 1080 px over 7 options gives 154 px per cell, leaving 2 px unused.
        layoutParams.width = UIUtils.getScreenWidth(parent.context) / differ.itemCount()
        view.layoutParams = layoutParams
        return StoreSortHolder(view, onSortSelected)
    }
}
