/*
 * Applies list diff results to a RecyclerView adapter while keeping the registry's per-row flag
 * list and proxy holder list aligned with the data. Each callback edits those lists at the diff's
 * own positions, then notifies the adapter at positions passed through positionMapper, which
 * defaults to identity. The lists and change tracker are read from adapter.registry on every
 * access, so they follow whichever registry is attached. Inserts add a false flag and a null proxy
 * per row, and removals return proxies to the pool.
 */
package com.bytedance.jedi.ext.adapter

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.internal.ChangeTracker
import com.bytedance.jedi.ext.adapter.internal.ProxyFlagList
import com.bytedance.jedi.ext.adapter.internal.ProxyHolderList
import com.bytedance.jedi.ext.adapter.multitype.ViewHolderSource

internal class JediListUpdateCallback<T> (
    private val adapter: T,
    private val positionMapper: (Int) -> Int = { it }
) : ListUpdateCallback where T : RecyclerView.Adapter<*>, T : ViewHolderSource<*, out JediTypeRegistry<*>> {
    private val itemFlags: ProxyFlagList
        get() = adapter.registry.proxies.flags

    private val proxyList: ProxyHolderList
        get() = adapter.registry.proxies.holders

    private val changeTracker: ChangeTracker
        get() = adapter.registry.changeTracker

    // The adapter receives the payload paired with the tracker's reset result, so bind code gets a
    // Pair rather than the raw payload.
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(
            positionMapper(position),
            count,
            payload to changeTracker.reset()
        )
    }

    override fun onInserted(position: Int, count: Int) {
        if (count == 0) return

        for (index in 0 until count) {
            itemFlags.insert(position + index, false)
            proxyList.insert(position + index, null)
        }

        // The tracker is reset before notifying and marked afterwards with the mapped start, so it
        // records only this insertion.
        changeTracker.reset()

        val adapterPosition = positionMapper(position)

        adapter.notifyItemRangeInserted(adapterPosition, count)
        changeTracker.markInserted(adapterPosition)
    }

    // The entry is shifted, not swapped, and only when both indexes fall inside the list;
    // out-of-range moves leave the lists untouched.
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val itemFlags = itemFlags.items
        if (fromPosition < itemFlags.size && toPosition < itemFlags.size) {
            itemFlags.add(toPosition, itemFlags.removeAt(fromPosition))
        }

        val proxyList = proxyList.items
        if (fromPosition < proxyList.size && toPosition < proxyList.size) {
            proxyList.add(toPosition, proxyList.removeAt(fromPosition))
        }

        adapter.notifyItemMoved(
                positionMapper(fromPosition),
                positionMapper(toPosition)
        )
    }

    override fun onRemoved(position: Int, count: Int) {
        if (count == 0) return

        val itemFlags = itemFlags
        // Removing at least as many rows as are tracked, starting at 0, empties both lists and
        // redraws everything; for example, position 0 with count 5 and 3 flags takes this path.
        if (position == 0 && count >= itemFlags.items.size) {
            itemFlags.clear()
            proxyList.clear()

            adapter.notifyDataSetChanged()
            return
        }

        // Each pass removes at the same index because the later entries shift down into it.
        for (index in 0 until count) {
            if (position < itemFlags.items.size) {
                itemFlags.items.removeAt(position)
            }

            val proxyList = proxyList
            if (position < proxyList.items.size) {
                val proxy = proxyList.items.removeAt(position)
                if (proxy != null) {
                    proxyList.pool.release(proxy)
                }
            }
        }
        adapter.notifyItemRangeRemoved(positionMapper(position), count)
    }
}
