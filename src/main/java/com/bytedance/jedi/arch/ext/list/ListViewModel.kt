/*
 * Keeps a paged list in the state's substate and drives its refresh and load-more requests.
 * refresh and loadMore each run a subclass-supplied Observable call through execute, and the
 * reducer turns every result into a copy of the substate: a pair merges the page into the list
 * with a strategy and updates payload and emptiness, Fail records the error, and anything else
 * marks the request Loading. A lazily built differ callback asks for more pages and reads the item
 * count from the same substate. bindSubscriber connects a subscriber's callbacks and a
 * DiffableList to changes of those fields.
 */
package com.bytedance.jedi.arch.ext.list

import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediArchOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.differ.DifferCallbacks
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import io.reactivex.Observable

/**
 * Type param [S] indicates the associated state of this list.
 */
abstract class ListViewModel<T, P : Payload, S : IListState<T, P>> : JediViewModel<S>(),
    DifferContext.Listener {

    /**
     * Built on first access of value, which onItemChanged triggers; notifyError checks
     * isInitialized first, so reporting an error never builds it.
     */
    private val differ = lazy {
        object : DifferCallbacks() {
            override fun onLoadMore() = loadMore()

            override fun onItemCount(itemCountSupplier: (Int) -> Unit) {
                // The supplier gets the current list size only while hasMore.empty is true;
                // otherwise it is never called, e.g. a 20-item list with hasMore.empty false
                // reports nothing.
                withState { state ->
                    val listState = state.substate
                    if (listState.hasMore.empty) {
                        itemCountSupplier(listState.list.size)
                    }
                }
            }
        }
    }

    final override fun onItemChanged(position: Int) = differ.value.onItemChanged(position)

    /**
     * Forwards the count and error to the differ callbacks, or does nothing if they were never
     * built. loadMore sends the page size on success and 0 with the error on failure.
     */
    fun notifyError(diff: Int, e: Throwable?) {
        if (differ.isInitialized()) {
            differ.value.onError(diff, e)
        }
    }

    /**
     * Replaces the list directly, keeping refresh, loadMore and payload as they are, and
     * recomputes isEmpty against the current substate.
     */
    fun setList(list: List<T>) {
        setState {
            val listState = substate
            val newList = list
            newSubstate(
                listState.copy(
                    list = newList,
                    isEmpty = resolveEmptyState(listState, newList)
                )
            ) as S
        }
    }

    /**
     * Each emitted pair holds the fetched items and an optional payload; a null payload leaves the
     * payload argument out of the copy.
     */
    protected abstract val refreshCall: S.() -> Observable<Pair<List<T>, P?>>

    /**
     * When null, paging is off and loadMore returns at once.
     */
    protected open val loadMoreCall: (S.() -> Observable<Pair<List<T>, P?>>)? = null

    /**
     * Called as (current list, fetched page) and its result becomes the stored list after a
     * refresh.
     */
    @JvmField
    val refreshStrategy: (List<T>, List<T>) -> List<T> = MetricsReporter.defaultRefreshStrategy()

    /**
     * Same argument order as refreshStrategy, applied to each loaded page.
     */
    protected open val loadMoreStrategy: (List<T>, List<T>) -> List<T> = MetricsReporter.defaultLoadMoreStrategy()

    fun refresh() {
        // Read once before the state is queried, so the execute reducer works with the values
        // captured at this call.
        val refreshStrategy = refreshStrategy
        val refreshCall = refreshCall
        withState { state ->
            if (state.substate.refresh is Loading<*>) {
                return@withState
            }
            refreshCall(state).execute { result ->
                val currentState = this
                val currentListState = currentState.substate
                // A null pair leads to the Fail branch when result is Fail, and to Loading
                // otherwise.
                val pair = result()
                if (pair != null) {
                    val newList = pair.first
                    val newPayload = pair.second
                    // refresh below keeps only the fetched page, while list holds the merged
                    // result of the strategy.
                    val list = refreshStrategy(currentListState.list, newList)
                    val isEmpty = resolveEmptyState(currentListState, list)
                    // The copy carrying the new payload is tried first; if newSubstate returns
                    // null for it, the copy without the payload argument is used instead.
                    val newSubState = if (newPayload != null) {
                        currentState.newSubstate(
                            currentListState.copy(
                                payload = newPayload,
                                list = list,
                                refresh = Success(newList),
                                isEmpty = isEmpty
                            )
                        ) ?: currentState.newSubstate(
                            currentListState.copy(
                                list = list,
                                refresh = Success(newList),
                                isEmpty = isEmpty
                            )
                        )
                    } else {
                        currentState.newSubstate(
                            currentListState.copy(
                                list = list,
                                refresh = Success(newList),
                                isEmpty = isEmpty
                            )
                        )
                    }
                    newSubState as S
                } else {
                    // Only the refresh status changes on failure; list, payload and isEmpty stay
                    // untouched.
                    if (result is Fail<*>) {
                        currentState.newSubstate(
                            currentListState.copy(
                                refresh = Fail(result.error)
                            )
                        ) as S
                    } else {
                        currentState.newSubstate(
                            currentListState.copy(
                                refresh = Loading()
                            )
                        ) as S
                    }
                }
            }
        }
    }

    /**
     * Follows the refresh flow for the next page, with two extra guards and error reporting to the
     * differ.
     */
    fun loadMore() {
        val loadMoreCall = loadMoreCall ?: return
        val loadMoreStrategy = loadMoreStrategy
        withState { state ->
            val currentListState = state.substate
            // Stops when hasMore.empty is false, meaning no further pages, or when a load-more is
            // already Loading.
            if (!currentListState.hasMore.empty) {
                return@withState
            }
            if (currentListState.loadMore is Loading<*>) {
                return@withState
            }
            loadMoreCall(state).execute { result ->
                val currentState = this
                val currentListState = currentState.substate
                val pair = result()
                if (pair != null) {
                    val newList = pair.first
                    val newPayload = pair.second
                    // Reported before the state is updated, e.g. a page of 10 items sends 10 with
                    // no error.
                    notifyError(newList.size, null)
                    val list = loadMoreStrategy(currentListState.list, newList)
                    val isEmpty = resolveEmptyState(currentListState, list)
                    val newSubState = if (newPayload != null) {
                        currentState.newSubstate(
                            currentListState.copy(
                                payload = newPayload,
                                list = list,
                                loadMore = Success(newList),
                                isEmpty = isEmpty
                            )
                        ) ?: currentState.newSubstate(
                            currentListState.copy(
                                list = list,
                                loadMore = Success(newList),
                                isEmpty = isEmpty
                            )
                        )
                    } else {
                        currentState.newSubstate(
                            currentListState.copy(
                                list = list,
                                loadMore = Success(newList),
                                isEmpty = isEmpty
                            )
                        )
                    }
                    newSubState as S
                } else {
                    if (result is Fail<*>) {
                        // Reports 0 items with the error, then records Fail in loadMore only,
                        // leaving the list as it was.
                        notifyError(0, result.error)
                        currentState.newSubstate(
                            currentListState.copy(
                                loadMore = Fail(result.error)
                            )
                        ) as S
                    } else {
                        currentState.newSubstate(
                            currentListState.copy(
                                loadMore = Loading()
                            )
                        ) as S
                    }
                }
            }
        }
    }

    /**
     * Each non-null argument adds exactly one subscription on the subscriber; null ones add
     * nothing. listener follows refresh and secondListener follows loadMore, each routed to its
     * loading, error or success callback, while the emptiness callbacks receive the empty flag of
     * hasMore or isEmpty.
     */
    fun <RECEIVER : JediStore> bindSubscriber(
        subscriber: JediArchOwner<out RECEIVER>,
        diffableList: DiffableList<T>?,
        listener: ListListener<T, RECEIVER>?,
        secondListener: ListListener<T, RECEIVER>?,
        isEmptyChangeChecker: ((RECEIVER, Boolean) -> Unit)?,
        isEmptyChangeNotifier: ((RECEIVER, Boolean) -> Unit)? = null,
        isEmptyTypeResolver: ((RECEIVER) -> Unit)? = null,
        payloadChangeNotifier: ((RECEIVER, P?) -> Unit)? = null
    ) {
        // The cast lets the state properties be referenced through IListState<T, P> whatever S is.
        val model = this as JediViewModel<IListState<T, P>>
        with(subscriber) {
            if (payloadChangeNotifier != null) {
                model.selectSubscribe(IListState<T, P>::payload) { receiver, payload ->
                    payloadChangeNotifier(receiver, payload)
                }
            }
            if (isEmptyChangeChecker != null) {
                model.selectSubscribe(IListState<T, P>::hasMore) { receiver, hasMore ->
                    isEmptyChangeChecker(receiver, hasMore.empty)
                }
            }
            if (isEmptyChangeNotifier != null) {
                model.selectSubscribe(IListState<T, P>::isEmpty) { receiver, isEmpty ->
                    isEmptyChangeNotifier(receiver, isEmpty.empty)
                }
            }
            if (listener != null) {
                model.asyncSubscribe(
                    IListState<T, P>::refresh,
                    onError = { receiver, error -> listener.errorCallback()(receiver, error) },
                    onLoading = { receiver -> listener.loadingCallback()(receiver) },
                    onSuccess = { receiver, list -> listener.successCallback()(receiver, list) }
                )
            }
            if (secondListener != null) {
                model.asyncSubscribe(
                    IListState<T, P>::loadMore,
                    onError = { receiver, error -> secondListener.errorCallback()(receiver, error) },
                    onLoading = { receiver -> secondListener.loadingCallback()(receiver) },
                    onSuccess = { receiver, list -> secondListener.successCallback()(receiver, list) }
                )
            }
            if (diffableList != null) {
                // Every list change is handed to the differ, including lists set through setList.
                model.selectSubscribe(IListState<T, P>::list) { receiver, list ->
                    // hand the new list to the differ, then notify once it has been applied
                    diffableList.updateList(list) {
                        // When isEmptyTypeResolver is null the differ still receives the list, but
                        // nothing is called afterwards.
                        isEmptyTypeResolver?.invoke(receiver)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns the existing BoolState when emptiness did not change, so isEmpty keeps the same
         * instance; only a flip creates a new one, e.g. an old empty flag of true and a 3-item
         * list give BoolState(false).
         */
        fun <T, P : Payload> resolveEmptyState(
            listState: ListState<T, P>,
            newList: List<T>
        ): BoolState {
            val isEmpty = newList.isEmpty()
            return if (isEmpty == listState.isEmpty.empty) {
                listState.isEmpty
            } else {
                BoolState(empty = isEmpty)
            }
        }
    }
}
