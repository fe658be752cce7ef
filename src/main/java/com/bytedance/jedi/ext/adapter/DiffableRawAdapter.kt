package com.bytedance.jedi.ext.adapter

import com.bytedance.jedi.arch.ext.list.DiffableList
import com.bytedance.jedi.arch.ext.list.differ.DifferConfig
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer
import com.bytedance.jedi.ext.adapter.multitype.FixedListUpdateCallback
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRawAdapter
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeRegistry
import com.bytedance.jedi.ext.adapter.multitype.MultiTypeViewHolder

/**
 * This adapter provides building blocks to reuse a RawAdapter in different scenarios:
 * 1. Use ListDiffer to handle input list
 * 2. Accept DifferContext and DifferConfig, which are required to create a ListDiffer
 */
abstract class DiffableRawAdapter<T : Any, VH: MultiTypeViewHolder<T>, M: MultiTypeRegistry<VH>> (
        @JvmField val context: DifferContext?,
        config: DifferConfig<T>
) : MultiTypeRawAdapter<VH, M>(), DiffableList<T> {
    /**
     * The differ reports list changes straight to this adapter through the callback, so every
     * insert, remove and move reaches the RecyclerView.
     */
    override val differ = ListDiffer<T>(FixedListUpdateCallback(this), config, context)

    final override fun getItem(position: Int, flag: Boolean) = super.getItem(position, flag)

    final override fun submitList(list: List<T>, commitCallback: (() -> Unit)?) {
        super.submitList(list, commitCallback)
    }

    /**
     * The count comes from the differ, so it always matches the list last committed by submitList.
     */
    override fun getItemCount() = differ.count()
}
