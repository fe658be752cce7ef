/*
 * Declares the contract for user lookups and following: blocking follow calls that return a
 * FollowStatus and may throw, and an Rx Single and Observables for asynchronous follow, follower
 * removal and observation. It also exposes a LiveData channel for follow status.
 */
package com.ss.android.ugc.aweme.userservice.api

import com.bytedance.jedi.model.a.c
import com.bytedance.jedi.model.cache.f
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.Observable
import io.reactivex.Single

interface UserServiceApi {

    /**
     * 获取模型缓存
     */
    fun getUserModel(): c<String, User>

    /**
     * Blocking call. Unlike followUserWithStatus, it takes no fromPreviousPage or aid, and
     * secUserId is non-null here while userId may be null.
     */
    @Throws(Exception::class)
    fun followUser(
            userId: String?, type: Int, from: Int, channelId: Int,
            itemId: String?, secUserId: String
    ): FollowStatus

    @Throws(Exception::class)
    fun followFace2Face(userId: String?, secUserId: String?): FollowStatus

    @Throws(Exception::class)
    fun followUserWithStatus(userId: String?, secUserId: String?, type: Int, from: Int, channelId: Int, itemId: String?, fromPreviousPage: Int, aid: String): FollowStatus

    fun observeUser(userId: String): Observable<f<User>>

    /**
     * Asynchronous counterpart of followUserWithStatus, without aid, with the result delivered
     * through the Single.
     */
    fun followUserAsync(userId: String?, secUserId: String?, type: Int, channelId: Int, from: Int, itemId: String?, fromPreviousPage: Int): Single<FollowStatus>

    /**
     * 绑定事件总线
     */
    fun getFollowStatusLiveData(): NextLiveData<FollowStatus>

    /**
     * Streams follow request and result pairs; the implementation uses the user id only to choose
     * which source it subscribes to.
     */
    fun observeFollowStatus(userId: String): Observable<Pair<FollowRequestParam, FollowStatus>>

    fun removeFollower(uid: String?, secUserId: String?): Observable<RemoveFollowerModel>
}
