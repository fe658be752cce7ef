package com.ss.android.ugc.aweme.following.repository

import com.bytedance.jedi.model.a.c
import com.bytedance.jedi.model.i.b
import com.ss.android.ugc.aweme.following.model.FollowingListResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.UserService
import com.ss.android.ugc.aweme.userservice.api.UserServiceApi
import io.reactivex.Observable

/**
 * Following list repository. Keeps the loaded user list in sync with the shared user cache.
 */
class FollowingListRepository : b() {

    private val followingModel = FollowingListModel()
    private val userListStore = UidKeyProvider()
    /**
     * The service lookup is cast unchecked; if it is not a UserServiceApi, construction throws
     * ClassCastException.
     */
    private val userCache: c<String, User> =
        (UserService.getInstance(false) as UserServiceApi).getUserModel()

    /**
     * The cursor is passed on unchanged; a cursor of 0 makes the loaded page replace the stored
     * list instead of extending it.
     */
    fun queryFollowingList(
        userId: String,
        secUserId: String,
        cursor: Long,
        count: Int,
        type: Int,
        source: Int,
        pageType: Int,
        isHideSearch: Int,
        sortType: Int,
        followFilterType: Int
    ): Observable<FollowingListResponse> = followingModel.c(FollowerListQuery(
        uid = userId,
        secUid = secUserId,
        cursor = cursor,
        count = count,
        type = type,
        source = source,
        pageType = pageType,
        isHideSearch = isHideSearch,
        sortType = sortType,
        followFilterType = followFilterType
    )).cast(FollowingListResponse::class.java)

    init {
        // mapping stream from network to a user list data source
        a(followingModel, userListStore) {
            a { _, _ -> }
            // the first page replaces the stored list, later pages are appended to it
            a { query, fetched, oldList ->
                @Suppress("UNCHECKED_CAST") val newList = fetched as List<User>?
                if ((query as FollowerListQuery).cursor == 0L) newList else (oldList ?: emptyList()) + (newList ?: emptyList())
            }
        }

        // mapping stream from a user list data source to the user cache
        a(userListStore, userCache) {
            // Each user becomes a uid-to-user pair, so three users give three entries, in list
            // order.
            a { list -> list.map { it.uid to it } }
        }

        // mapping stream from user cache to a user list data source
        a(userCache, userListStore) {
            // only sync a non-null updated user into a non-empty user list
            a { upDatedUser, users -> upDatedUser != null && !users.isNullOrEmpty() }

            // Users with a matching uid are swapped in place, so the list size and order stay the
            // same.
            b { upDatedUser, users ->
                // replace user with the updated user
                users.map { if (it.uid == upDatedUser.uid) upDatedUser else it }
            }
        }
    }

}
