package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.discover.model.SearchUser
import com.ss.android.ugc.aweme.friends.recommendlist.repository.SearchUserRepository
import io.reactivex.Observable

/**
 * The find-friends page's user search: a new keyword searches from the first page, loadMore goes on
 * from the cursor of the last page; an empty keyword shows no users.
 */
class SearchUserListViewModel : JediBaseViewModel<SearchUserListState>() {
    private val repository = SearchUserRepository()

    private fun search(keyword: String, cursor: Long): Observable<Pair<List<SearchUser>, Payload?>> =
        if (keyword.isEmpty()) {
            Observable.just(listOf<SearchUser>() to Payload(false, 0))
        } else {
            repository.searchUsers(cursor, keyword, 10, 1, 1, 0, "find_friends").toObservable()
                .map { page -> (page.users ?: listOf()) to Payload(page.hasMore, page.cursor.toInt()) }
        }

    val listMiddleware = ListMiddleware<SearchUserListState, SearchUser, Payload>(
        // A keyword set while this search loads (refresh skips it then) is searched once the answer (or failure) is in.
        { state ->
            search(state.searchKeyWord, 0).doAfterTerminate {
                withState { if (it.searchKeyWord != state.searchKeyWord) setKeyword(it.searchKeyWord) }
            }
        },
        // A next page that comes once another keyword is searched is dropped: no users, and the new keyword's cursor stays.
        { state ->
            search(state.searchKeyWord, state.listState.payload.count.toLong()).map { page ->
                if (this.state.searchKeyWord == state.searchKeyWord) page else emptyList<SearchUser>() to null
            }
        }
    )

    override fun defaultState() = SearchUserListState()

    override fun onStoreCreated() {
        listMiddleware.a(SearchUserListState::listState) { copy(listState = it) }
        attachMiddleware(listMiddleware)
    }

    /** The repository's syncs with the shared user cache end with this view model. */
    override fun onCleared() {
        super.onCleared()
        repository.clearSyncs()
    }

    fun setKeyword(keyword: String) {
        setState { copy(searchKeyWord = keyword) }
        listMiddleware.refresh()
    }

    fun setKeyboardHidden(hidden: Boolean) {
        setState { copy(keyboardHidden = hidden) }
    }
}
