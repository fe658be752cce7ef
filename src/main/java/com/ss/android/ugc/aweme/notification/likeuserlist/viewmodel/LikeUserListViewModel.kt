/*
 * LikeUserListViewModel drives a paged list of the users who liked a notice. The first page is
 * requested with both cursors at zero, and each later page sends back the cursors stored in the
 * previous payload. Every response is turned into a pair of users and a LikeUserListPayload, and
 * the reduce step appends only users whose uid is not already listed. The middleware is bound to
 * the state's listState in onStoreCreated, and the repository's syncs are cleared in onCleared.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import android.text.TextUtils
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.ss.android.ugc.aweme.notice.repo.NoticeRepoHelper
import com.ss.android.ugc.aweme.notification.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.notification.likeuserlist.repository.LikeUserListRepository
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.Observable

internal class LikeUserListViewModel : JediBaseViewModel<LikeUserListState>() {

    private val repository = LikeUserListRepository()

    val middleware: ListMiddleware<LikeUserListState, User, LikeUserListPayload>

    init {
        // Requests 30 users for the state's notice id and the current notice type, starting from
        // cursors 0 and 0; a null response list becomes an empty list.
        val loadInitial: (LikeUserListState) -> Observable<Pair<List<User>, LikeUserListPayload>> =
            { state ->
                repository.fetchLikeUsers(
                    state.noticeId,
                    0,
                    0,
                    30,
                    NoticeRepoHelper.getNoticeType()
                ).map { response ->
                    val single = response.list ?: emptyList<User>()
                    val hasMore = response.hasMore

                    val more = response.minCursor
                    Pair(
                        single,
                        LikeUserListPayload(
                            hasMore = hasMore,
                            maxCursor = response.maxCursor,
                            minCursor = more,
                            total = response.total,
                            token = response.token
                        )
                    )
                }
            }

        // Reads minCursor and maxCursor from the payload the last load stored in listState, so the
        // cursors are only valid after loadInitial or an earlier loadMore has run.
        val loadMore: (LikeUserListState) -> Observable<Pair<List<User>, LikeUserListPayload>> =
            { state ->

                val payload = state.listState.payload
                repository.fetchLikeUsers(
                    state.noticeId,
                    payload.minCursor,
                    payload.maxCursor,
                    30,
                    NoticeRepoHelper.getNoticeType()
                ).map { response ->
                    val single = response.list ?: emptyList<User>()
                    val hasMore = response.hasMore

                    val more = response.minCursor
                    Pair(
                        single,
                        LikeUserListPayload(
                            hasMore = hasMore,
                            maxCursor = response.maxCursor,
                            minCursor = more,
                            total = response.total,
                            token = response.token
                        )
                    )
                }
            }

        // Keeps the old users in order and adds the new ones after them, so old [a, b] and new [b,
        // c] by uid give [a, b, c].
        val reduce: (List<User>, List<User>) -> List<User> =
            { old, new ->
                val list = ArrayList<User>()

                list.addAll(old)
                appendUnique(list, new)
                list
            }

        middleware = ListMiddleware(
            loadInitial,
            loadMore,
            null,
            reduce
        )


    }

    /**
     * Returns false for a null or empty collection. Null entries are skipped, and a null candidate
     * never matches because isSameUser requires a non-null candidate.
     */
    private fun containsUser(users: Collection<User?>?, candidate: User?): Boolean {
        if (users != null) {
            if (users.isEmpty()) {
                return false
            }

            val asSequence = users.asSequence()

            for (user in asSequence) {
                if (user != null) {
                    if (isSameUser(user, candidate)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Two users are the same when their uids match.
    private fun isSameUser(user: User, candidate: User?): Boolean {
        // TextUtils.equals treats two null uids as equal, so two users with no uid count as the
        // same.
        return (candidate != null) && TextUtils.equals(user.uid, candidate.uid)
    }

    override fun createInitialState(): LikeUserListState {
        return LikeUserListState()
    }

    /** The repository's syncs with the shared user cache end with this view model. */
    override fun onCleared() {
        super.onCleared()
        repository.clearSyncs()
    }

    // Appends only the users whose uid is not already in the list.
    fun <T : User> appendUnique(list: MutableList<User>, elements: List<T>) {
        // Every element is checked against list as it stood on entry, because toAppend is only
        // added after the loop. For list [a] and elements [b, b], both b are appended.
        val toAppend = ArrayList<User>()
        val iterator = elements.iterator()

        while (true) {
            if (iterator.hasNext()) {
                val element = iterator.next() as User
                if (!this.containsUser(list, element)) {
                    toAppend.add(element)
                }
                continue
            }

            val iterator2 = toAppend.iterator()

            while (iterator2.hasNext()) {
                val element = iterator2.next()
                list.add(element)
            }

            return
        }
    }

    override fun onStoreCreated() {
        super.onStoreCreated()
        // Passes the listState property and a lambda that copies the state with listState
        // replaced, before the middleware is attached below.
        this.middleware.a(LikeUserListState::listState, {
            copy(
                listState = it
            )
        })
        this.attachMiddleware(this.middleware)
    }

    companion object
}
