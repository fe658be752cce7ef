package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [delegate]'s rows and, while [hasFooter], one footer row after them. The delegate's changes
 * pass on at the same positions, since the footer comes last.
 */
abstract class FooterRecyclerViewAdapter(
    private val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val hasFooter: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        delegate.registerAdapterDataObserver(AdapterForwardingObserver(this))
    }

    /** Makes the footer row's holder. */
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindFooterViewHolder(holder: RecyclerView.ViewHolder)

    private fun isFooter(position: Int) = hasFooter && position == delegate.itemCount

    override fun getItemCount(): Int = delegate.itemCount + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (isFooter(position)) FOOTER_VIEW_TYPE else delegate.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FOOTER_VIEW_TYPE) onCreateViewHolder(parent) else delegate.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isFooter(position)) bindFooterViewHolder(holder) else delegate.onBindViewHolder(holder, position)
    }

    companion object {
        const val FOOTER_VIEW_TYPE = Int.MIN_VALUE + 1
    }
}
