/*
 * Keeps a paged list inside a ListState substate. refresh replaces the list with a first page, and
 * loadMore appends pages while hasMore is true. removeAt, setItem, addAllAt and addItem edit a
 * copy of the list and write it back through replaceList. Each path that writes the list derives
 * isEmpty through emptyStateOf, and subscribe attaches a caller's handlers to single ListState
 * fields.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.BaseViewModel
import com.bytedance.jedi.arch.ExperimentHelper
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.differ.ListDiffer
import com.bytedance.jedi.arch.ext.list.differ.LoadMoreHelper
import com.bytedance.jedi.codegen.anno.OutService
import io.reactivex.Observable

/**
 * ListMiddleware, support Loading/Pagination/Error/EmptyView.
 */
@Deprecated(message = "use ListViewModel instead")
class ListMiddleware<S : JediState, T : Any, P : Payload>(
        private val actualRefresh: (S) -> Observable<out Pair<List<T>, P?>>,
        private val actualLoadMore: ((S) -> Observable<out Pair<List<T>, P?>>)? = null,
        /** How a refreshed page replaces the list; null: the default way. */
        private val refreshStrategy: ((List<T>, List<T>) -> List<T>)? = defaultRefreshStrategy(),
        private val loadMoreStrategy: (List<T>, List<T>) -> List<T> = defaultLoadMoreStrategy())
    : ExperimentHelper<S, ListState<T, P>>(),
        ListDiffer.Callback {

    /**
     * Built lazily. onItemRemoved creates it on first call, while notifyItemError checks
     * isInitialized, so errors reported before that are dropped instead of creating the helper.
     */
    private val differCallback = lazy {
        object : LoadMoreHelper() {
            override fun loadMore() {
                this@ListMiddleware.loadMore()
            }

            /**
             * Reports the current list size only while hasMore is true. For example, with 20 items
             * and hasMore false, the supplier is never called.
             */
            override fun requestItemCount(itemCountSupplier: (Int) -> Unit) {
                withState {
                    if (it.hasMore.value) {
                        itemCountSupplier(it.list.size)
                    }
                }
            }
        }
    }

    @OutService
    fun refresh() {
        // Skips the request when a refresh is already Loading, so repeated calls while one is in
        // flight start nothing new.
        withStateAndSubstate { state, substate ->
            if (substate.refresh !is Loading) {
                // The cast turns the out-projected Observable into the exact type passed to
                // execute. In the reducer, the new page is merged with the current list by
                // refreshStrategy (or the default when null). refresh holds Success of the raw
                // page, not the merged list.
                execute(actualRefresh(state) as Observable<Pair<List<T>, P?>>) { refresh ->
                    refresh.invoke()?.let { (list, payload) ->
                        val newList = (refreshStrategy ?: defaultRefreshStrategy())(this.list, list)
                        val isEmpty = emptyStateOf(this, newList)
                        // The payload is replaced only when the page brings one, so a null payload
                        // keeps the previous value.
                        payload?.let {
                            copy(payload = it, list = newList, refresh = Success(list), isEmpty = isEmpty)
                        } ?: copy(list = newList, refresh = Success(list), isEmpty = isEmpty)
                    } ?: if (refresh is Fail) {
                        copy(refresh = Fail(refresh.error))
                    } else {
                        copy(refresh = Loading())
                    }
                }
            }
        }
    }

    @OutService
    fun loadMore() {
        // Without a load-more function, loadMore returns at once and never touches state.
        val actualLoadMore = actualLoadMore ?: return
        // Both conditions must hold: hasMore is true and no load-more is Loading. This keeps pages
        // from being requested twice or past the end.
        withStateAndSubstate { state, substate ->
            if (substate.hasMore.value && substate.loadMore !is Loading) {
                execute(actualLoadMore(state) as Observable<Pair<List<T>, P?>>) { loadMore ->
                    loadMore.invoke()?.let { (list, payload) ->
                        notifyItemError(list.size, null)
                        val newList = loadMoreStrategy(this.list, list)
                        val isEmpty = emptyStateOf(this, newList)
                        payload?.let {
                            copy(payload = it, list = newList, loadMore = Success(list), isEmpty = isEmpty)
                        } ?: copy(list = newList, loadMore = Success(list), isEmpty = isEmpty)
                    } ?: if (loadMore is Fail) {
                        notifyItemError(0, loadMore.error)
                        copy(loadMore = Fail(loadMore.error))
                    } else {
                        copy(loadMore = Loading())
                    }
                }
            }
        }
    }

    /**
     * The assert only runs when JVM assertions are enabled. Editing a copy leaves the list held in
     * state unchanged until replaceList sets the new one.
     */
    fun removeAt(position: Int) {
        withState { s ->
            assert(position >= 0 && position < s.list.size)
            val temp = s.list.toMutableList()
            temp.removeAt(position)
            replaceList(temp)
        }
    }

    @Deprecated(message = "call modify with reducer")
    fun setItem(position: Int, data: T) {
        // Same copy-then-replace pattern as removeAt, but the item at position is overwritten
        // rather than removed.
        withState { s ->
            assert(position >= 0 && position < s.list.size)
            val temp = s.list.toMutableList()
            temp[position] = data
            replaceList(temp)
        }
    }

    fun notifyItemError(position: Int, error: Throwable?) {
        if (differCallback.isInitialized()) {
            differCallback.value.notifyItemError(position, error)
        }
    }

    /**
     * The checked range is 0 until the current size. The whole batch is inserted before the item
     * that was at position.
     */
    fun addAllAt(position: Int, data: List<T>) {
        withState { s ->
            assert(position >= 0 && position < s.list.size)
            val temp = s.list.toMutableList()
            temp.addAll(position, data)
            replaceList(temp)
        }
    }

    fun replaceList(newList: List<T>) {
        // Only list and isEmpty change, while hasMore, payload and the request states keep their
        // values.
        setState {
            copy(
                list = newList,
                isEmpty = emptyStateOf(this, newList))
        }
    }

    override fun onItemRemoved(position: Int) {
        differCallback.value.onItemRemoved(position)
    }

    /**
     * Inserts one item before the one currently at position, then writes the copy back through
     * replaceList.
     */
    fun addItem(position: Int, data: T) {
        withState { s ->
            assert(position >= 0 && position < s.list.size)
            val temp = s.list.toMutableList()
            temp.add(position, data)
            replaceList(temp)
        }
    }

    // Reuses the current empty state when the emptiness did not change.
    private fun emptyStateOf(state: ListState<T, P>, list: List<T>): IsEmpty {
        val empty = list.isEmpty()
        // Example: isEmpty is false and the new list has 3 items, so false equals false and the
        // same IsEmpty object is returned. Removing the only item gives true against false, so a
        // new IsEmpty(true) is made.
        if (empty == state.isEmpty.value) {
            return state.isEmpty
        }
        return IsEmpty(empty)
    }

    @OutService
    fun <RECEIVER : BaseViewModel> subscribe(
        subscriber: JediArchOwner<out RECEIVER>,
        differ: DiffableList<T>? = null,
        force: Boolean,
        uniqueOnly: Boolean = subscriber.uniqueOnlyGlobal(),
        listener: ListListener<T, RECEIVER>? = null,
        dominoListener: ListListener<T, RECEIVER>? = null,
        refreshErrorHandler: ((RECEIVER, Boolean) -> Unit)? = null,
        errorEmptyViewHandler: ((RECEIVER, Boolean) -> Unit)? = null,
        onSubmitFinish: ((RECEIVER) -> Unit)? = null,
        dataPayloadHandler: ((RECEIVER, P) -> Unit)? = null
    ) {
        // Each non-null handler gets its own subscription to one field, and all share uniqueOnly
        // and force.
        dataPayloadHandler?.let { handler ->
            selectSubscribe(subscriber, ListState<T, P>::payload, uniqueOnly, force) { payload ->
                handler(this, payload)
            }
        }
        // refreshErrorHandler is called with hasMore.value, not with a refresh error.
        refreshErrorHandler?.let { handler ->
            selectSubscribe(subscriber, ListState<T, P>::hasMore, uniqueOnly, force) { hasMore ->
                handler(this, hasMore.value)
            }
        }
        errorEmptyViewHandler?.let { handler ->
            selectSubscribe(subscriber, ListState<T, P>::isEmpty, uniqueOnly, force) { isEmpty ->
                handler(this, isEmpty.value)
            }
        }
        // listener follows refresh and dominoListener follows loadMore, each split into error,
        // loading and success callbacks.
        listener?.let { refreshListener ->
            asyncSubscribe(subscriber, ListState<T, P>::refresh, uniqueOnly, force,
                    { error -> refreshListener.errorCallback()(this, error) },
                    { refreshListener.loadingCallback()(this) },
                    { data -> refreshListener.successCallback()(this, data) })
        }
        dominoListener?.let { loadMoreListener ->
            asyncSubscribe(subscriber, ListState<T, P>::loadMore, uniqueOnly, force,
                    { error -> loadMoreListener.errorCallback()(this, error) },
                    { loadMoreListener.loadingCallback()(this) },
                    { data -> loadMoreListener.successCallback()(this, data) })
        }
        // The differ receives every new list. onSubmitFinish, if given, is wrapped into a
        // no-argument lambda bound to the receiver.
        differ?.let { realAdapter ->
            selectSubscribe(subscriber, ListState<T, P>::list, uniqueOnly, force) { list ->
                realAdapter.updateList(list, onSubmitFinish?.let { callback -> { callback(this) } })
            }
        }
    }
}
