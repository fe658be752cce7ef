package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [delegate]'s rows with a divider row before each of the delegate's positions that [dividers]
 * names; each divider is bound with its item.
 */
abstract class DividerRecyclerViewAdapter<T>(
    private val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dividers: Map<Int, T> = emptyMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /** Makes a divider row's holder. */
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T)

    /** The divider's delegate position at [position], or the delegate row's position as -1 - it. */
    private fun locate(position: Int): Int {
        var left = position
        for (row in 0 until delegate.itemCount) {
            if (dividers.containsKey(row)) {
                if (left == 0) return row
                left--
            }
            if (left == 0) return -1 - row
            left--
        }
        return -1 - delegate.itemCount
    }

    override fun getItemCount(): Int = delegate.itemCount + dividers.keys.count { it in 0 until delegate.itemCount }

    override fun getItemViewType(position: Int): Int =
        locate(position).let { if (it >= 0) DIVIDER_VIEW_TYPE else delegate.getItemViewType(-1 - it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == DIVIDER_VIEW_TYPE) onCreateViewHolder(parent) else delegate.onCreateViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val at = locate(position)
        if (at >= 0) onBindViewHolder(holder, dividers[at] as T) else delegate.onBindViewHolder(holder, -1 - at)
    }

    companion object {
        const val DIVIDER_VIEW_TYPE = Int.MIN_VALUE + 2
    }
}
