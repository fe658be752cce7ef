/*
 * The adapter keeps its items in an AsyncListDiffer and reserves the first getHeaderCount()
 * adapter positions for header rows. Diff positions are shifted by that count on their way to the
 * adapter, and getItemCount and getItemAt apply the same offset.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter

/**
 * RecyclerView.Adapter的一个便捷abstract
 *
 *
 * Adapter添加了使用差量算法更新数据的能力，不关心获取数据的方式
 */
abstract class BaseDiffableAdapter<VH : RecyclerView.ViewHolder, T> private constructor(
    config: AsyncDifferConfig<T>
) : BaseAdapter<T>(),
    ListSubmitter<T> {

    final override val differ: AsyncListDiffer<T>

    /**
     * By default, items are matched and compared with equals.
     */
    constructor(diffCallback: DiffUtil.ItemCallback<T> = EqualsItemCallback()) : this(diffCallback.asDifferConfig())

    init {
        // The footer is turned off, so the item count is only headers plus list items.
        mShowFooter = false
        differ = AsyncListDiffer<T>(
            DifferListUpdateCallback<BaseDiffableAdapter<VH, T>>(this) {
                // With two headers, a change the differ reports at list position 0 is sent to the
                // adapter as position 2.
                it + getHeaderCount()
            }, config)
    }

    open fun getItemAt(index: Int): T? {
        // Example: one header and three items give itemCount 4, so index 0 returns null and index
        // 3 returns list item 2.
        if (index < getHeaderCount() || index >= itemCount) {
            return null
        }
        return differ.getItem(index - getHeaderCount())
    }

    final override fun submitList(d: List<T>) {
        differ.submitList(d)
    }

    final override fun submitList(d: List<T>, commitCallback: () -> Unit) {
        differ.submitList(d, commitCallback)
    }

    open fun getHeaderCount(): Int {
        return 0
    }

    final override fun getCurrentList(): List<T> {
        return differ.currentList
    }

    override fun getItemCount(): Int {
        return getHeaderCount() + differ.currentList.size
    }
}
