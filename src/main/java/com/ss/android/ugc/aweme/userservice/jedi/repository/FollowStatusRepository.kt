/*
 * Turns follow results and follower-removal results into changed copies of cached users, and
 * republishes each follow result. The init block joins each source to the user cache through a
 * lambda that takes a status and a user and returns a rewritten clone of that user, or null.
 * followUserAsync stamps the user id on the status and passes the request and status pair to
 * statusSubject.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

import com.bytedance.jedi.model.cache.f
import com.bytedance.jedi.model.i.b
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.FollowRequestParam
import com.ss.android.ugc.aweme.userservice.api.RemoveFollowerModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.ReplaySubject

class FollowStatusRepository constructor(val userCache: UserCache) : b() {

    val followSource = HeaderModel()
    val unfollowSource = RemoveFollowerModelImpl()
    /**
     * ReplaySubject.create() is unbounded, so every request and status pair since creation is held
     * and replayed to each new subscriber.
     */
    val statusSubject = ReplaySubject.create<Pair<FollowRequestParam, FollowStatus>>()

    init {
        a(followSource.a(), userCache.a(), com.bytedance.jedi.model.h.a.a { _: String, status: Int?, user: User? ->
            user?.clone()?.apply {
                // The `!!` throws NullPointerException when a user is present but the status is
                // null.
                followStatus = status!!
            }
        })

        a(unfollowSource.a(), userCache.a(), com.bytedance.jedi.model.h.a.a { _: String, status: Int?, user: User? ->
            // took effect only if delete follow relation
            user?.takeIf { status == 0 }?.clone()?.apply {
                followerStatus = 0
                // Clearing followerStatus lowers a followStatus of 2 to 1. Any other followStatus
                // value is kept as it is.
                if (followStatus == 2) {
                    followStatus = 1
                }
            }
        })
    }

    /** Follows (type 1) or unfollows (type 0) the user; the new status goes into the user cache. */
    fun followUserAsync(userId: String, secUserId: String, type: Int, channelId: Int, from: Int, itemId: String?, fromPreviousPage: Int): Single<FollowStatus> {
        val param = FollowRequestParam(userId, secUserId, type, channelId, from, itemId, fromPreviousPage)
        // The item is cast to FollowStatus and then stamped with userId before doOnNext publishes
        // it. singleOrError fails if the stream ends with no item or emits more than one.
        return followSource.c(param).map { (it as FollowStatus).apply { this.userId = userId } }
                .doOnNext(FollowStatusConsumer<FollowStatus>(this, param)).singleOrError()
    }

    /** The cached user now and after each change. */
    fun observeUser(userId: String): Observable<f<User>> = userCache.observe(userId)

    /** Ends the user's follow of the account; done, it goes into the user cache. */
    fun removeFollower(uid: String, secUserId: String): Observable<RemoveFollowerModel> =
            unfollowSource.c(RemoveFollowerReqParams(uid, secUserId)).map { it as RemoveFollowerModel }

    /**
     * Pairs each status with the request that produced it, so subscribers to statusSubject can
     * tell which call a status answers.
     */
    class FollowStatusConsumer<T> constructor(private val repository: FollowStatusRepository, private val param: FollowRequestParam) : Consumer<FollowStatus> {
        override fun accept(status: FollowStatus) = repository.statusSubject.onNext(param to status)
    }
}
