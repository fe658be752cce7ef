/*
 * Loads the connected relations page by page and feeds them to the fragment's adapter and
 * listeners. refresh asks for cursor 0 and loadMore for the maxCursor of the last page. Each
 * response becomes that page's users and a new ConnectedPayload, or an error carrying the server's
 * status. bind keeps the adapter in step with the state and hands each new load state to its
 * listener once, until the view is destroyed.
 */
package com.ss.android.ugc.aweme.following.ui.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.bytedance.jedi.arch.ext.list.Payload
import com.bytedance.jedi.arch.ext.list.c
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException
import com.ss.android.ugc.aweme.following.model.ConnectedListResponse
import com.ss.android.ugc.aweme.following.repository.ConnectedListRequest
import com.ss.android.ugc.aweme.following.repository.ConnectedUserListModel
import com.ss.android.ugc.aweme.following.ui.adapter.ConnectedRelationAdapter
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Whether more pages follow, and where the next one starts. */
class ConnectedPayload(hasMore: Boolean = true, val maxCursor: Long = 0) : Payload(hasMore)

/**
 * The connected relations of [uid] ([users]: the users the list is about, see [ConnectedListRequest])
 * and the unread counts that the list's users' rows show.
 */
data class ConnectedRelationListState(
        val uid: String = "",
        val secUid: String = "",
        val users: String = "",
        val unreadCounts: Map<String, Int> = emptyMap(),
        override val substate: ListState<Any?, ConnectedPayload> = ListState(ConnectedPayload())
) : IListState<Any?, ConnectedPayload> {
    /**
     * Called with each new list substate; copy keeps uid, secUid, users and the unread counts.
     */
    override fun newSubstate(sub: ListState<Any?, ConnectedPayload>) = copy(substate = sub)
}

/**
 * The connected-relation list: [refresh] loads the first page, [loadMore] the next one, through
 * [ConnectedUserListModel]; a page the server refuses fails with its message.
 */
class ConnectedRelationListViewModel : ListViewModel<Any?, ConnectedPayload, ConnectedRelationListState>() {

    private val model = ConnectedUserListModel()

    override fun defaultState() = ConnectedRelationListState()

    /**
     * A refresh always starts over at cursor 0, whatever pages were loaded before.
     */
    override val refreshCall: ConnectedRelationListState.() -> Observable<Pair<List<Any?>, ConnectedPayload?>> = { page(0L) }

    /**
     * Before any page has loaded, the default payload gives cursor 0.
     */
    override val loadMoreCall: (ConnectedRelationListState.() -> Observable<Pair<List<Any?>, ConnectedPayload?>>)? =
            { page(substate.payload.maxCursor) }

    private fun ConnectedRelationListState.page(cursor: Long): Observable<Pair<List<Any?>, ConnectedPayload?>> {
        val request = ConnectedListRequest(cursor, uid, secUid, users)
        // The request runs on the io scheduler. A response without a page throws
        // ApiServerException with its status code and message, so the observable ends in an error.
        return model.c(request).subscribeOn(Schedulers.io()).map { response ->
            val page = model.extractValue(request, response) as ConnectedListResponse.Page?
                    ?: (response as ConnectedListResponse).let { throw ApiServerException(it.status_code, it.status_msg, null) }
            // Null users become an empty page. If this page's maxCursor is 20, the next loadMore
            // asks for cursor 20.
            Pair<List<Any?>, ConnectedPayload?>(page.users.orEmpty(), ConnectedPayload(page.hasMore, page.maxCursor))
        }
    }

    /** The user [uid]'s unread count is now [count]; its row shows it. */
    fun onEvent(uid: String?, count: Int) {
        if (uid == null) return
        // The pair replaces any earlier count for uid: {a=2} plus (a to 0) gives {a=0}, and that
        // row then shows no count.
        setState { copy(unreadCounts = unreadCounts + (uid to count)) }
    }

    private var bound = CompositeDisposable()

    /**
     * Shows the list's pages in [adapter] while [fragment]'s view lives: [refreshListener] hears the
     * first page's load, [loadMoreListener] the next pages', [hasMoreListener] whether more follow.
     */
    fun bind(
            fragment: Fragment,
            adapter: ConnectedRelationAdapter,
            refreshListener: c<Any?, IdentitySubscriber>,
            loadMoreListener: c<Any?, IdentitySubscriber>,
            hasMoreListener: (IdentitySubscriber, Boolean) -> Unit
    ) {
        // The fragment must implement IdentitySubscriber, or this cast throws.
        val subscriber = fragment as IdentitySubscriber
        // Both start null, so right after a bind the current load states are each delivered once
        // more.
        var refresh: Async<List<Any?>>? = null
        var loadMore: Async<List<Any?>>? = null
        // Drops an earlier bind's subscriptions, so a second bind does not feed the adapter twice.
        bound.dispose()
        bound = CompositeDisposable(
                subscribe(ConnectedRelationListState::unreadCounts) { adapter.setUnreadCounts(it) },
                subscribe(ConnectedRelationListState::substate) { list ->
                    adapter.setUsers(list.list.filterIsInstance<User>())
                    // Each load's state goes to its listener once.
                    if (list.refresh !== refresh) {
                        // Compared by identity: when only loadMore changes, refresh keeps its
                        // object and is not delivered again.
                        refresh = list.refresh
                        deliver(subscriber, list.refresh, refreshListener)
                    }
                    if (list.loadMore !== loadMore) {
                        loadMore = list.loadMore
                        deliver(subscriber, list.loadMore, loadMoreListener)
                    }
                    // Skipped while a next page loads, so the footer's loading state is not
                    // replaced.
                    if (list.loadMore !is Loading) hasMoreListener(subscriber, list.hasMore.empty)
                }
        )
        // Needs the fragment's view to exist; when the view is destroyed, both subscriptions stop.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) bound.dispose()
        })
    }

    /**
     * Loading goes to a(), Fail with its error to b(), and Success with its list to c(); any other
     * state is dropped.
     */
    private fun deliver(subscriber: IdentitySubscriber, async: Async<List<Any?>>, listener: c<Any?, IdentitySubscriber>) {
        when (async) {
            is Loading -> listener.a()(subscriber)
            is Fail -> listener.b()(subscriber, async.error)
            is Success -> listener.c()(subscriber, async.value)
            else -> Unit
        }
    }
}
