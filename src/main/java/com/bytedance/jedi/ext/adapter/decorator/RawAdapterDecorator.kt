/*
 * Wraps another RecyclerView adapter and places header, footer, load-more and empty-state rows
 * around its items. Positions are shifted by the header count in both directions: outer positions
 * are mapped back for the wrapped adapter, and its change notifications are mapped forward through
 * an observer that is registered only while outer observers exist. Once a RecyclerView and its
 * layout manager are both present, it wires full-width span sizes and the load-more delegate. If
 * the layout manager is missing on attach, that wiring is retried on each holder creation until it
 * succeeds.
 */
package com.bytedance.jedi.ext.adapter.decorator

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.jedi.ext.adapter.decorator.internal.BaseDecorator
import com.bytedance.jedi.ext.adapter.decorator.internal.EmptyStateDelegate
import com.bytedance.jedi.ext.adapter.decorator.internal.FooterDecorator
import com.bytedance.jedi.ext.adapter.decorator.internal.HeaderDecorator
import com.bytedance.jedi.ext.adapter.decorator.internal.LoadMoreDecorator
import com.bytedance.jedi.ext.adapter.decorator.internal.RecyclerAttachListener

@Suppress("UNCHECKED_CAST")
open class RawAdapterDecorator(realAdapter: RecyclerView.Adapter<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The unchecked cast lets outer ViewHolders be passed straight through, because every
     * non-decorator holder is created by this same adapter's onCreateViewHolder.
     */
    val realAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = realAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val headerDelegate = HeaderDecorator()
    /**
     * Despite its name, this is the footer decorator: its item count is the footer count and its
     * row sits right after the real items.
     */
    private val recyclerViewAttachment = FooterDecorator()
    internal val loadMoreDelegate = LoadMoreDecorator()
    /**
     * The empty delegate receives the header and footer decorators so it can place them around the
     * empty view when the wrapped adapter has no items.
     */
    val emptyDelegate = EmptyStateDelegate(headerDelegate, recyclerViewAttachment)
    /**
     * Order matters, because view-type lookups take the first delegate whose type matches.
     */
    private val itemDelegates =
        arrayOf<BaseDecorator>(headerDelegate, recyclerViewAttachment, loadMoreDelegate, emptyDelegate)
    private val listStateHolder = RecyclerAttachListener()
    /**
     * Set once span sizes and load-more have been wired, and cleared on detach so that a later
     * attach wires them again.
     */
    private var layoutManagerAttached = false
    /**
     * Shifts every range reported by the wrapped adapter by the header count. For example, an
     * insertion at 3 with one header is announced at 4.
     */
    private val mappingDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onItemRangeChanged(positionStart, itemCount, null)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount)
        }

        // The adapter has no range-move notification, so each moved item is announced on its own.
        // From 2 to 5, count 2, one header gives the moves (3,6) and (4,7).
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            for (i in 0 until itemCount) {
                notifyItemMoved(getHeaderCount() + fromPosition + i, getHeaderCount() + toPosition + i)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount)
        }
    }

    init {
        // Mirrors stable ids, because getItemId returns the wrapped adapter's ids for real rows.
        setHasStableIds(realAdapter.hasStableIds())
    }

    private fun getLoadMoreCount(): Int {
        return loadMoreDelegate.itemCount
    }

    /**
     * Returns without setting the flag when no RecyclerView or layout manager exists yet, so a
     * later call can retry.
     */
    private fun tryAttachToRecyclerViewIfLayoutManagerSet() {
        if (layoutManagerAttached) return

        val recyclerView = listStateHolder.attachedRecyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        layoutManagerAttached = true
        if (layoutManager is GridLayoutManager) {
            val previousLookup = layoutManager.spanSizeLookup
            val manager = layoutManager
            // Decorator rows span the full grid width. Real rows ask the previous lookup with the
            // header offset removed: with one header, position 4 asks for 3, and a null lookup
            // gives 1.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isDecoratorViewType(getItemViewType(position))) {
                        manager.spanCount
                    } else {
                        previousLookup?.getSpanSize(position - getHeaderCount()) ?: 1
                    }
                }
            }
        }
        loadMoreDelegate.attachToRecyclerView(recyclerView)
    }

    fun getHeaderCount(): Int {
        return headerDelegate.itemCount
    }

    fun getFooterCount(): Int {
        return recyclerViewAttachment.itemCount
    }

    fun setLoadMoreStrategy(
        @LoadMoreStrategy
        strategy: Int
    ) {
        // Returns early for an unchanged strategy. Otherwise, a notification is sent only if the
        // load-more row appeared or vanished, at its index real+header+footer: with 10 items, 1
        // header and 1 footer, that is 12.
        if (loadMoreDelegate.threshold == strategy) return
        val hadLoadMore = loadMoreDelegate.hasFactory
        loadMoreDelegate.setLoadMoreThreshold(strategy)
        val hasLoadMore = loadMoreDelegate.hasFactory
        // Runs even when no RecyclerView is attached, and in that case no notification follows.
        loadMoreDelegate.reset()
        getRecyclerView() ?: return
        if (hadLoadMore && !hasLoadMore) {
            notifyItemRemoved(
                getRealItemCount() + getHeaderCount() + getFooterCount()
            )
        } else if (hasLoadMore && !hadLoadMore) {
            notifyItemInserted(
                getRealItemCount() + getHeaderCount() + getFooterCount()
            )
        }
    }

    fun getRealItemCount(): Int {
        return realAdapter.itemCount
    }

    fun setLoadingStatus(@LoadingStatus status: Int) {
        // The status is dropped when the load-more delegate has no factory.
        if (loadMoreDelegate.hasFactory) {
            loadMoreDelegate.setStatus(status)
        }
    }

    fun getRecyclerView(): RecyclerView? {
        return listStateHolder.attachedRecyclerView
    }

    override fun getItemCount(): Int {
        // With an empty wrapped adapter, the header, footer and load-more counts are ignored and
        // the count comes only from the empty delegate. Otherwise, 5 items, 1 header, no footer
        // and 1 load-more row give 7.
        return if (getRealItemCount() == 0) {
            emptyDelegate.itemCount
        } else getRealItemCount() + getHeaderCount() + getFooterCount() + getLoadMoreCount()
    }

    override fun getItemId(position: Int): Long {
        // Decorator rows fall back to the base id, while real rows are asked with the header
        // offset removed.
        return if (isDecoratorViewType(getItemViewType(position))) {
            super.getItemId(position)
        } else realAdapter.getItemId(position - getHeaderCount())
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty real adapter, the first positions are taken by header, empty view and footer
        // as enabled by the empty delegate's flag bits.
        return if (getRealItemCount() == 0 && emptyDelegate.hasFactory) {
            // With flags 7, a status other than 241 and both factories, the rows are header, empty
            // and footer. Position 0 shows the header if bit 2 allows it, otherwise the footer
            // when the empty view is not shown. Position 1 shows the empty view after a header, or
            // the footer with no header. Any case not matched falls through to the empty type.
            when (position) {
                0 -> {
                    if (emptyDelegate.headerDecorator.hasFactory &&
                        (emptyDelegate.flags and 2) == 2
                    ) {
                        return emptyDelegate.headerDecorator.type
                    }
                    val showEmpty =
                        emptyDelegate.status != 241 && (emptyDelegate.flags and 1) == 1
                    if (!showEmpty && emptyDelegate.footerDecorator.hasFactory &&
                        (emptyDelegate.flags and 4) == 4
                    ) {
                        return emptyDelegate.footerDecorator.type
                    }
                }

                1 -> {
                    if (!(emptyDelegate.status == 241) && (emptyDelegate.flags and 1) == 1
                    ) {
                        if (emptyDelegate.headerDecorator.hasFactory && (emptyDelegate.flags and 2) == 2
                        ) {
                            return emptyDelegate.type
                        }
                    }
                    if (!(emptyDelegate.status == 241) && (emptyDelegate.flags and 1) == 1
                    ) {
                        val showHeader =
                            emptyDelegate.headerDecorator.hasFactory && (emptyDelegate.flags and 2) == 2
                        if (!showHeader) {
                            return emptyDelegate.footerDecorator.type
                        }
                    }
                }

                2 -> {
                    return emptyDelegate.footerDecorator.type
                }
            }
            emptyDelegate.type
        } else if (position == 0 && headerDelegate.hasFactory) {
            headerDelegate.type
        } else if (position == getRealItemCount() + getHeaderCount() && recyclerViewAttachment.hasFactory) {
            recyclerViewAttachment.type
        } else if (position == getRealItemCount() + getHeaderCount() + getFooterCount() && loadMoreDelegate.hasFactory) {
            loadMoreDelegate.type
        } else realAdapter.getItemViewType(position - getHeaderCount())
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView is recorded first because the wiring reads it from listStateHolder.
        listStateHolder.attach(recyclerView)
        tryAttachToRecyclerViewIfLayoutManagerSet()
        realAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Fires when binding the row just before the last one. With 7 rows that is position 5.
        // Thresholds 242 and 244 request a load with 241, while 243 enables pulling up instead.
        if (getRealItemCount() != 0 && getLoadMoreCount() != 0 && position == getItemCount() - 2) {
            if (loadMoreDelegate.threshold == 242
                || loadMoreDelegate.threshold == 244
            ) {
                loadMoreDelegate.loadMore(241)
            } else if (loadMoreDelegate.threshold == 243) {
                loadMoreDelegate.pullUpDelegate.pullEnabled = true
            }
        }
        // Decorator holders are not passed to the wrapped adapter.
        if (!isDecoratorViewType(holder.itemViewType)) {
            realAdapter.onBindViewHolder(
                holder,
                position - getHeaderCount(),
                payloads
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Retried here because the layout manager may have been set after the adapter was
        // attached.
        tryAttachToRecyclerViewIfLayoutManagerSet()
        val delegate = itemDelegates.firstOrNull { it.type == viewType }
        val holder = delegate?.createHolder(parent)
        // Falls back to the wrapped adapter when no delegate matches or the matching delegate
        // returns no holder.
        return holder ?: realAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        listStateHolder.detach(recyclerView)
        // Pull-up listeners are removed only if they were wired during this attachment.
        if (layoutManagerAttached) {
            loadMoreDelegate.pullUpDelegate.state.detach(recyclerView)
            loadMoreDelegate.pullUpDelegate.detach(recyclerView)
        }
        layoutManagerAttached = false
        realAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Decorator rows get the default behaviour, and real rows are left to the wrapped adapter.
        return if (isDecoratorViewType(holder.itemViewType)) {
            super.onFailedToRecycleView(holder)
        } else realAdapter.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The first time a decorator row attaches under a staggered grid, the delegate's own
        // holder is made full span and marked enabled, so later attaches skip this step.
        val delegate = itemDelegates.firstOrNull { it.type == holder.itemViewType }
        if (delegate != null) {
            super.onViewAttachedToWindow(holder)
            if (!delegate.enabled) {
                val viewHolder = delegate.holder
                if (viewHolder != null) {
                    val itemView = viewHolder.itemView
                    if (itemView != null) {
                        // Non-staggered layout params return here without marking the delegate
                        // enabled, so the check repeats on every attach.
                        val lp = itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                            ?: return
                        lp.isFullSpan = true
                        delegate.enabled = true
                    }
                }
            }
        } else realAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (isDecoratorViewType(holder.itemViewType)) {
            super.onViewDetachedFromWindow(holder)
        } else realAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (isDecoratorViewType(holder.itemViewType)) {
            super.onViewRecycled(holder)
        } else realAdapter.onViewRecycled(holder)
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // The mapping observer is registered once, with the first outer observer; outer observers
        // are never passed to the wrapped adapter.
        if (!hasObservers()) realAdapter.registerAdapterDataObserver(mappingDataObserver)
        super.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        // Kept while any outer observer is left.
        if (!hasObservers()) realAdapter.unregisterAdapterDataObserver(mappingDataObserver)
    }

    companion object {
        // View types in this range belong to the decorators, not to the wrapped adapter.
        @JvmStatic
        fun isDecoratorViewType(viewType: Int): Boolean {
            // Both bounds are inclusive. A wrapped adapter type inside this range would be handled
            // as a decorator row and would not be bound by the wrapped adapter.
            return if (15990784 > viewType || 16252928 < viewType) {
                false
            } else true
        }
    }
}
