/*
 * Keeps a RawAdapterDecorator around a JediDominoAdapter in step with a ListViewModel.
 * setViewModel subscribes through the owner to the hasMore, isEmpty, refresh, loadMore and list
 * properties, and turns each change into a decorator status update or a list submission.
 * setOnLoadMore and setLoadingCreator configure the decorator's loadMoreDelegate, and bindItem
 * forwards to the inner adapter. The decorator is what JediAdapter returns, so status changes go
 * through it.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.domino.create
import com.bytedance.domino.view
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.bytedance.jedi.ext.adapter.decorator.LoadingView
import com.bytedance.jedi.ext.adapter.decorator.RawAdapterDecorator

internal class JediListItemScopeImpl<T : Any, O, RECEIVER>(
    val realAdapter: JediDominoAdapter<T, O, RECEIVER>
) : JediListItemScope<O, RECEIVER, T> where O : JediArchOwner<RECEIVER>, O : LifecycleOwner, O : FactoryProvider<*>, RECEIVER : JediStore {
    /**
     * Created once per scope and returned by JediAdapter as the adapter the RecyclerView shows.
     */
    val decorator = RawAdapterDecorator(realAdapter)
    /**
     * Read again at every list emission, so setting it after setViewModel still takes effect for
     * later submissions.
     */
    var onSubmitListener: ((RECEIVER) -> Unit)? = null

    val owner get() = realAdapter.owner
    override fun setLoadMoreStrategy(strategy: Int) {
        // The given strategy is passed on to the decorator.
        decorator.setLoadMoreStrategy(strategy)
    }

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun setViewModel(value: ListViewModel<T, *, *>) {
        // Each hasMore emission sets the decorator's loading status to 241 when true and to 243
        // when false.
        owner.selectSubscribe(value, HasMoreProperty, onSuccess = { _, hasMoreState ->
            decorator.setLoadingStatus(if (hasMoreState()) 241 else 243)
        })

        owner.selectSubscribe(value, IsEmptyProperty, onSuccess = { _, isEmptyState ->
            decorator.run {
                if(emptyDelegate.hasFactory){
                    // Notes whether the status was 241 before the update, so a redraw happens only
                    // when the status moves to or from 241.
                    val preLoading = emptyDelegate.status == 241
                    emptyDelegate.setStatus(if (isEmptyState()) 242 else 241)
                    // Example: status 241 with an empty list becomes 242 and redraws, while 241
                    // with items stays 241 with no redraw. With no RecyclerView attached, only the
                    // status changes.
                    if (getRecyclerView() != null && preLoading != !isEmptyState()) {
                        notifyDataSetChanged()
                    }
                }

            }

        })

        // A failed refresh matters here only when no items are loaded; then the empty delegate
        // goes to 243.
        owner.selectSubscribe(value, RefreshProperty, onFail = { _, _ ->
            owner.withState(value) { state ->
                if (state.substate.list.isEmpty()) {
                    decorator.run {
                        if(emptyDelegate.hasFactory){
                            val preLoading = emptyDelegate.status == 241
                            emptyDelegate.setStatus(243)
                            // Only a move away from 241 needs the full redraw.
                            if (getRecyclerView() != null && preLoading) {
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        })

        // A failed page load puts the load-more delegate at 244. If it then reports isLoadFailed,
        // pullUpDelegate.mIgnoreItemEvent is set.
        owner.selectSubscribe(value, LoadMoreProperty, onFail = { _, _ ->
            decorator.run {
                if(loadMoreDelegate.hasFactory){
                    loadMoreDelegate.setStatus(244)
                    if (loadMoreDelegate.isLoadFailed()) {
                        loadMoreDelegate.pullUpDelegate.mIgnoreItemEvent = true
                    }
                }
            }
        }, onSuccess = { _, _ ->
            if (decorator.loadMoreDelegate.status != 243) {
                decorator.setLoadingStatus(241)
            }
        })

        // Each list emission is cast unchecked to List<T>. If onSubmitListener is set, it is
        // wrapped in a no-argument callback bound to this emission's receiver.
        owner.selectSubscribe(value, ListProperty, onSuccess = { receiver, items ->
            realAdapter.submitList(
                items as List<T>,
                onSubmitListener?.let { c -> { c.invoke(receiver) } }
            )
        })
    }

    override fun setOnLoadMore(callback: (() -> Unit)?) {
        decorator.loadMoreDelegate.onLoadMore = callback

        // A threshold of 241 switches the decorator to strategy 242 once a callback is stored.
        if (decorator.loadMoreDelegate.threshold == 241) {
            decorator.setLoadMoreStrategy(242)
        }
    }

    override fun setLoadingCreator(render: LayoutDsl<*>.(status: Int) -> Unit) {
        // A new factory is built on each call, so it never equals the stored one and is always
        // installed below.
        val loadingFactory: (ViewGroup) -> LoadingView = {
            object : LoadingView {
                /**
                 * Read by render and starts at 241; only setLoadingStatus changes it.
                 */
                private var status = 241
                /**
                 * The view is created once per LoadingView, using the owner and the adapter's
                 * parentContext.
                 */
                val domino = create(it.context, owner, parentContext = realAdapter.parentContext) {
                    render(status)
                }

                override fun getView(): View? = domino.view

                override fun setLoadingStatus(status: Int) {
                    this.status = status
                    // Re-running render is what shows the new status, so the field must be set
                    // first.
                    domino.render()
                }
            }
        }
        decorator.loadMoreDelegate.run {
            if (this.loadingFactory != loadingFactory) {
                this.loadingFactory = loadingFactory


                // Only when attached and a factory exists is the old row replaced. Its holder
                // stops being recyclable and is dropped, the delegate is disabled, and type is
                // incremented. Then the slot is removed, reinserted, and loadMore is called.
                if (decorator.getRecyclerView() != null && hasFactory) {
                    holder?.setIsRecyclable(false)
                    holder = null
                    enabled = false
                    type++
                    decorator.notifyItemRemoved(decorator.getRealItemCount() + decorator.getHeaderCount() + decorator.getFooterCount())
                    decorator.notifyItemInserted(decorator.getRealItemCount() + decorator.getHeaderCount() + decorator.getFooterCount())
                    loadMore()
                }
            }
        }
    }

    override fun bindItem(
        typeMatcher: (position: Int, data: T) -> Boolean,
        render: ItemScope.(T) -> Unit
    ) {
        // Item bindings are kept on realAdapter, not on the decorator.
        realAdapter.bindItem(typeMatcher, render)
    }
}
