/*
 * Passes diff results to a RecyclerView adapter, sending every position through the supplied
 * mapper first so the caller can offset them. A full data-set change becomes notifyDataSetChanged.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import androidx.recyclerview.widget.RecyclerView

class DifferListUpdateCallback<Adapter: RecyclerView.Adapter<*>>(private val adapter: Adapter,
                                                                 private val positionMapper: (Int) -> Int)
    : ExtendedListUpdateCallback {

    override fun onDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(mapPosition(position), count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        // Empty insertions send no notification to the adapter.
        if(count == 0) {
            return
        }
        adapter.notifyItemRangeInserted(mapPosition(position), count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // Both ends of a move are mapped, so they get the same offset.
        adapter.notifyItemMoved(mapPosition(fromPosition), mapPosition(toPosition))
    }

    override fun onRemoved(position: Int, count: Int) {
        // Empty removals send no notification either.
        if(count == 0) {
            return
        }
        if(position == 0 && count == adapter.itemCount) {
            adapter.notifyDataSetChanged()
        }
        adapter.notifyItemRangeRemoved(mapPosition(position), count)
    }

    private fun mapPosition(pos: Int): Int {
        return positionMapper(pos)
    }
}
