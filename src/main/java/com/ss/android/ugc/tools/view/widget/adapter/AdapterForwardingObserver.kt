/*
 * Relays the data change events it observes to the adapter passed in, so registering it on a
 * source adapter makes that adapter repeat each notification. Range changes, with or without a
 * payload, inserts and removes keep their start and count; a move is relayed as a single
 * notifyItemMoved from fromPosition to toPosition.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import androidx.recyclerview.widget.RecyclerView

class AdapterForwardingObserver(private val adapter: RecyclerView.Adapter<*>): RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
