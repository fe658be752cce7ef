/*
 * Keeps a paged list of searched users and links it to the shared user model. The init block joins
 * the sources through lambdas that merge pages by cursor, turn entries into uid-user pairs, and
 * write a changed user into matching entries. searchUsers packs its arguments into one request and
 * returns the reply as a Single.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.bytedance.jedi.model.i.b
import com.ss.android.ugc.aweme.discover.model.SearchUserList
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.Single

class SearchUserRepository : b() {
    val userSource = SearchUserModel()
    val listState = SearchUserEventSource()
    private val userCache = UserService.getInstance(false).getUserModel()

    init {
        a(userSource, listState) {
            // Always returns Unit, because Long's object class never equals Unit's and the second
            // test always holds.
            a { key, _ ->
                if (Long::class.javaObjectType == Unit::class.java) key as Unit
                else if (Unit::class.java == Unit::class.java) Unit
                else throw RuntimeException()
            }
            // The first page replaces the cached list, later pages are appended to it.
            a { cursor, newList, oldList ->
                if ((cursor as Number).toLong() == 0L) newList
                else (oldList ?: emptyList()) + (newList ?: emptyList())
            }
        }
        a(listState, userCache) {
            a { list -> list.map { it.user.uid to it.user } }
        }
        // Pushes updated users from the user cache into the cached search results.
        a(userCache, listState) {
            // No update runs when the user is null or no results are cached.
            a { user, curV -> user != null && curV.isNotEmpty() }
            b { user, curV ->
                curV.map { cur ->
                    val newUser = user as User
                    if (cur.user.uid == newUser.uid) {
                        // setUser changes the entry in place, and entries with other uids pass
                        // through unchanged.
                        cur.setUser(newUser)
                        cur
                    } else cur
                }
            }
        }
    }

    fun searchUsers(
            cursor: Long,
            keyword: String,
            count: Int,
            type: Int,
            pullRefresh: Int,
            hotSearch: Int,
            source: String
    ): Single<SearchUserList> {
        // This fails with NoSuchElementException if the source completes empty, and with
        // IllegalArgumentException if it emits more than one item.
        return Single.fromObservable(userSource.c(
            SearchUserRequestParam(
                cursor,
                keyword,
                count,
                type,
                pullRefresh,
                hotSearch,
                source
            )
        ))
    }
}
