/*
 * Grid span lookup that gives the load-more row the full width and otherwise defers to the
 * adapter's own lookup, falling back to one span.
 */
package com.bytedance.android.ec.core.jedi

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreSpanSizeLookup(val adapter: LoadMoreRecyclerViewAdapter, val layoutManager: RecyclerView.LayoutManager): GridLayoutManager.SpanSizeLookup() {
    // The load-more item (view type Int.MIN_VALUE) spans the whole row
    final override fun getSpanSize(position: Int): Int = when {
        // Assumes a GridLayoutManager; any other layout manager makes this cast throw.
        adapter.getItemViewType(position) == Int.MIN_VALUE ->  (layoutManager as GridLayoutManager).spanCount
        else -> adapter.spanSizeLookup?.getSpanSize(position) ?: 1
    }
}
