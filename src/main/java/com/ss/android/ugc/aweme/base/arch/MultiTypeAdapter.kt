package com.ss.android.ugc.aweme.base.arch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.multitype.c
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/**
 * A list adapter (with the load-more footer) whose rows are made, bound and recycled by the
 * delegate given to [register] (or the one getAdapterDelegate() returns); subclasses give the items.
 */
abstract class MultiTypeAdapter : LoadMoreRecyclerViewAdapter() {
    private var delegate: c? = null

    fun register(delegate: c) {
        this.delegate = delegate
    }

    open fun getAdapterDelegate(): c = delegate ?: throw IllegalStateException("no adapter delegate registered")

    abstract fun getItem(position: Int): Any?

    override fun getBasicItemViewType(position: Int) = getAdapterDelegate().getItemViewType(position)

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int) =
            getAdapterDelegate().onCreateViewHolder(parent, viewType)

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            getAdapterDelegate().onBindViewHolder(holder, getItem(position), position, mutableListOf())

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType != TYPE_FOOTER) getAdapterDelegate().onViewRecycled(holder)
    }
}
