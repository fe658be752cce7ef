package com.ss.android.ugc.aweme.shortvideo.exclude

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A list's loading state for its screen: the first page (refresh) and the next ones (load more)
 * each start, succeed with items (and whether more follow) or fail; observers hear each change.
 */
abstract class ListViewModel<T> : ViewModel() {
    private class State(val loading: Boolean, val items: List<*>?, val hasMore: Boolean, val error: Throwable?)

    private val refreshState = MutableLiveData<State>()
    private val loadMoreState = MutableLiveData<State>()

    fun onRefreshStart() {
        refreshState.value = State(true, null, false, null)
    }

    fun startRefresh() = onRefreshStart()

    fun onRefreshSuccess(items: List<*>?, hasMore: Boolean) {
        refreshState.value = State(false, items ?: emptyList<Any>(), hasMore, null)
    }

    fun onRefreshFailed(error: Throwable) {
        refreshState.value = State(false, null, false, error)
    }

    fun onLoadMoreStart() {
        loadMoreState.value = State(true, null, false, null)
    }

    fun onLoadMoreSuccess(items: List<*>?, hasMore: Boolean) {
        loadMoreState.value = State(false, items ?: emptyList<Any>(), hasMore, null)
    }

    fun onLoadMoreFailed(error: Throwable) {
        loadMoreState.value = State(false, null, false, error)
    }

    /** [refresh] hears the first page, [loadMore] the next ones, while [owner] is active. */
    fun observe(owner: LifecycleOwner, refresh: LoadCallback<*>, loadMore: LoadCallback<*>) {
        refreshState.observe(owner) { dispatch(it, refresh) }
        loadMoreState.observe(owner) { dispatch(it, loadMore) }
    }

    fun subscribe(owner: LifecycleOwner, refresh: LoadCallback<*>, loadMore: LoadCallback<*>) = observe(owner, refresh, loadMore)

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(state: State, callback: LoadCallback<*>) {
        val target = callback as LoadCallback<Any?>
        when {
            state.loading -> target.loading()
            state.error != null -> target.onError(state.error)
            else -> target.onSuccess(state.items as List<Any?>, state.hasMore)
        }
    }
}
