package com.ss.android.ugc.aweme.commerce.sdk.store

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.commerce.sdk.store.repository.StoreApi
import com.ss.android.ugc.aweme.commerce.sdk.store.repository.StoreSearchResponse
import com.ss.android.ugc.aweme.commerce.sdk.store.repository.model.StoreSortOption
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** The store's results for a keyword in the chosen sort, with the sort options that the server offers. */
data class StoreState(
    val keyword: String = "",
    val sortType: Int = 0,
    val sortOptions: List<StoreSortOption> = emptyList(),
    val listState: ListState<StorePromotion, Payload> = ListState(Payload(true))
) : JediState

/**
 * Loads the first page of the store's results once it starts and the next ones on load-more; a new sort
 * option loads the results again from their start.
 */
class StoreModel : JediViewModel<StoreState>() {
    val listMiddleware = ListMiddleware<StoreState, StorePromotion, Payload>(
        // A sort chosen while this search loads (refresh skips it then) is searched once the answer (or failure) is in.
        { state ->
            search(state, 0).doAfterTerminate {
                withState { if (it.sortType != state.sortType) reload() }
            }
        },
        // A next page that comes once another sort is chosen is dropped: no rows, and the new sort's cursor stays.
        { state ->
            search(state, state.listState.payload.count).map { page ->
                if (this.state.sortType == state.sortType) page else emptyList<StorePromotion>() to null
            }
        }
    )

    override fun defaultState() = StoreState()

    override fun onStoreCreated() {
        listMiddleware.a(StoreState::listState) { copy(listState = it) }
        attachMiddleware(listMiddleware)
        listMiddleware.refresh()
    }

    /** Shows the results in [option]'s order; the option shown already loads nothing. */
    fun sortBy(option: StoreSortOption) = withState { state ->
        if (option.id != state.sortType) {
            setState { copy(sortType = option.id) }
            listMiddleware.refresh()
        }
    }

    /** Loads the results again from their start (the refresh source above can't name listMiddleware itself). */
    private fun reload() {
        listMiddleware.refresh()
    }

    private fun search(state: StoreState, cursor: Int): Observable<Pair<List<StorePromotion>, Payload?>> =
        StoreApi.getApi().search(state.keyword, state.sortType, cursor, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .map { response: StoreSearchResponse ->
                if (response.status_code != 0) throw IllegalStateException(response.status_msg)
                response.sortOptions?.let { options -> setState { copy(sortOptions = options) } }
                val promotions = response.promotions.orEmpty()
                promotions to Payload(response.hasMore, response.cursor)
            }

    companion object {
        const val PAGE_SIZE = 10
    }
}
