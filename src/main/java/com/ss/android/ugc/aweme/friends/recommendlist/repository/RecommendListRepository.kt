/*
 * Keeps the recommended-user list for the friends feature, built around one recommendListKey
 * shared by a paged recommendation source, a secondary refresh state, a dislike repository and the
 * user model from UserService. Lambdas registered in init merge fetched pages into the key's list,
 * turn list items into uid/user pairs, copy updated users back into matching items and drop
 * disliked uids. The public methods pack their arguments into request objects and pass them to the
 * matching source.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.ss.android.ugc.aweme.friends.api.FriendsRecommendRepository
import com.ss.android.ugc.aweme.friends.model.DislikeRecommendParams
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem
import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.Observable
import io.reactivex.Single

class RecommendListRepository : FriendsRecommendRepository() {
    /**
     * Requests from fetchRecommendList go here; the first lambda group in init merges its pages
     * with the cached list.
     */
    private val recommendRepository = RecommendListSource()
    private val recommendListKey = RecommendListKey()
    private val dislikeRepository = DislikeRepository()
    /**
     * User model from UserService with String keys and User values; init turns list items into
     * uid/user pairs for it and copies its users back into the list.
     */
    private val userCache: com.bytedance.jedi.model.a.c<String, User> =
        UserService.getInstance(false).getUserModel()
    /**
     * Receives the anonymous requests built by fetchRecommendListRefresh.
     */
    private val secondaryState = SecondaryRecommendState()

    init {
        a(recommendRepository, recommendListKey) {
            a { req, _ ->
                req.req
            }
            a { req, data, originData ->
                // A missing or zero cursor is a first page and replaces the cached list; later pages are appended
                val list = if ((req.cursor ?: 0) == 0) {
                    // With a null or zero cursor, data is returned as it is, even when it is null.
                    data
                } else {
                    val cached = originData ?: listOf()
                    val fetched = data ?: listOf()
                    // Example: 20 cached items plus 10 fetched gives 30, with the cached items
                    // first; a null on either side counts as empty.
                    cached + fetched
                }
                list
            }
        }
        // The same merge rules apply to the refresh state, paired with the same recommendListKey.
        a(secondaryState, recommendListKey) {
            a { req, _ ->
                req.req
            }
            a { req, data, originData ->
                // A missing or zero cursor is a first page and replaces the cached list; later pages are appended
                val list = if ((req.cursor ?: 0) == 0) {
                    data
                } else {
                    val cached = originData ?: listOf()
                    val fetched = data ?: listOf()
                    cached + fetched
                }
                list
            }
        }
        a(recommendListKey, userCache) {
            // Each item gives one uid to user pair, so a uid that appears twice gives two pairs.
            a { list ->
                list.map { it.user.uid to it.user }
            }
        }
        a(userCache, recommendListKey) {
            a { user, curV ->
                user != null && curV.isNotEmpty()
            }
            // Puts the updated user into every recommended item of that user
            b { user, curV ->
                curV.map {
                    if (it.user.uid == user.uid) {
                        // The item is changed in place and the same object is returned, so other
                        // holders of that item see the new user.
                        it.user = user
                    }
                    it
                }
            }
        }
        b(dislikeRepository, recommendListKey) {
            a { id, curV ->
                id != null && curV.isNotEmpty()
            }
            // Drops the disliked user from the cached list
            b { id, curV ->
                curV.filter {
                    // Items with a different uid are kept; every item with the disliked uid is
                    // removed.
                    if (it.user.uid != id) {
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    override fun fetchRecommendUsers(cursor: Int)
            : Observable<com.bytedance.jedi.model.c.f<List<RecommendUserItem>>> {
        // The cursor is passed with recommendListKey and recommendRepository, and the result is an
        // Observable of list items rather than a RecommendList.
        return com.bytedance.jedi.model.c.b.a(recommendListKey)
            .a(cursor, com.bytedance.jedi.model.c.b.a(recommendRepository))
    }

    override fun fetchRecommendList(
        cursor: Int?,
        count: Int?,
        cityCode: String?,
        from: Int,
        fromGroupId: Int?,
        fromUserId: Int?,
        enterFrom: String?,
        enterFromRequestId: String?,
        position: Int?,
        channelId: String?
    ): Observable<RecommendList> {
        // All ten arguments go into RecommendListRequest unchanged and in the same order.
        return recommendRepository.c(
            RecommendListRequest(
                cursor,
                count,
                cityCode,
                from,
                fromGroupId,
                fromUserId,
                enterFrom,
                enterFromRequestId,
                position,
                channelId
            )
        )
    }

    override fun dislikeRecommendUser(userId: String, secUid: String?): Single<String> {
        // Single.fromObservable takes one item; an empty result fails with NoSuchElementException
        // and more than one item fails with IllegalArgumentException.
        return Single.fromObservable(
            dislikeRepository.c(
                DislikeRecommendParams(
                    userId,
                    secUid
                )
            )
        )
    }

    override fun fetchRecommendListRefresh(
        cursor: Int?,
        count: Int?,
        cityCode: String?,
        from: Int,
        fromGroupId: Int?,
        fromUserId: Int?,
        enterFrom: String?,
        enterFromRequestId: String?,
        position: Int?,
        channelId: String?
    ): Observable<RecommendList> {
        // Unlike fetchRecommendList, this builds an AnonymousRecommendListRequest and passes null
        // for enterFromRequestId, so that argument is ignored.
        return secondaryState.c(
            AnonymousRecommendListRequest(
                cursor,
                count,
                cityCode,
                from,
                fromGroupId,
                fromUserId,
                enterFrom,
                null,
                position,
                channelId
            )
        )
    }
}
