/*
 * Provides the user and follow service: a lazily created instance found through ServiceLocator,
 * and blocking follow calls that go through CommonFollowApi. After each blocking follow, the
 * request and its FollowStatus are published on the repository's followSource. Async follow,
 * follower removal and user observation are handed straight to FollowStatusRepository.
 * observeFollowStatus lets callers subscribe to the published pairs, either from a per-user
 * ReplaySubject kept in followSubjects or from followSource.
 */
package com.ss.android.ugc.aweme.userservice

import com.bytedance.jedi.model.a.c
import com.bytedance.jedi.model.cache.f
import com.ss.android.ugc.ServiceLocator
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.base.livedata.LiveDataBus
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.api.FollowRequestParam
import com.ss.android.ugc.aweme.userservice.api.RemoveFollowerModel
import com.ss.android.ugc.aweme.userservice.api.UserServiceApi
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import com.ss.android.ugc.aweme.userservice.jedi.repository.FollowStatusRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.DisposableLambdaObserver
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

class UserService : UserServiceApi {

    companion object {

        /**
         * Returns the service registered with ServiceLocator when there is one. Otherwise it
         * creates one UserService under double-checked locking on the UserServiceApi class object,
         * so concurrent first calls store only one instance in ServiceLocator.userService.
         */
        @JvmStatic
        fun getInstance(isEcommerce: Boolean): UserServiceApi {
            val service = ServiceLocator.getService(UserServiceApi::class.java, false)
            if (service != null) {
                return service
            }
            if (ServiceLocator.userService == null) {
                synchronized(UserServiceApi::class.java) {
                    if (ServiceLocator.userService == null) {
                        ServiceLocator.userService = UserService()
                    }
                }
            }
            return ServiceLocator.userService as UserService
        }
    }

    /**
     * Repository taken once at construction; every follow publication and delegated call below
     * goes through this field.
     */
    @JvmField
    var followRepository: FollowStatusRepository = JediRepositories.getFollowRepository()

    override fun getUserModel(): c<String, User> {
        return JediRepositories.getUserCache()
    }

    @Throws(Exception::class)
    override fun followUser(userId: String?, type: Int, from: Int, channelId: Int, itemId: String?, secUserId: String): FollowStatus {
        // This overload passes -1 for fromPreviousPage and an empty aid, and the same -1 goes into
        // the published FollowRequestParam.
        val followStatus = CommonFollowApi.followUserWithStatus(userId, secUserId, type, from, channelId, itemId, -1, "")
        // Publishing happens only after the call returns, so a thrown exception publishes nothing.
        // A null userId throws NullPointerException here, after the follow call has already been
        // made.
        followRepository.followSource.onNext(Pair(FollowRequestParam(userId!!, secUserId, type, channelId, from, itemId, -1), followStatus))
        return followStatus
    }

    @Throws(Exception::class)
    override fun followUserWithStatus(
            userId: String?, secUserId: String?, type: Int, from: Int, channelId: Int, itemId: String?, fromPreviousPage: Int, aid: String
    ): FollowStatus {
        val followStatus = CommonFollowApi.followUserWithStatus(userId, secUserId, type, from, channelId, itemId, fromPreviousPage, aid)
        // Same order as followUser, but here both userId and secUserId must be non-null, and aid
        // is not kept in the published FollowRequestParam.
        followRepository.followSource.onNext(Pair(FollowRequestParam(userId!!, secUserId!!, type, channelId, from, itemId, fromPreviousPage), followStatus))
        return followStatus
    }

    override fun followUserAsync(
            userId: String?, secUserId: String?, type: Int, channelId: Int, from: Int, itemId: String?, fromPreviousPage: Int
    ): Single<FollowStatus> {
        // Null ids throw before any request is made, and this method publishes nothing to
        // followSource itself.
        return followRepository.followUserAsync(userId!!, secUserId!!, type, channelId, from, itemId, fromPreviousPage)
    }

    /**
     * ReplaySubjects keyed by user id. When a user has an entry, observeFollowStatus subscribes to
     * it instead of followSource, so the subscriber also receives the events it replays.
     */
    @JvmField
    var followSubjects: MutableMap<String, ReplaySubject<Pair<FollowRequestParam, FollowStatus>>> = HashMap()
    override fun observeFollowStatus(userId: String): Observable<Pair<FollowRequestParam, FollowStatus>> {
        return object : Observable<Pair<FollowRequestParam, FollowStatus>>() {
            override fun subscribeActual(observer: Observer<in Pair<FollowRequestParam, FollowStatus>>) {
                // Each subscription gets its own PublishSubject proxy, so disposing one downstream
                // observer leaves the others on the shared source untouched.
                val proxyObserver = PublishSubject.create<Pair<FollowRequestParam, FollowStatus>>()
                // DisposableLambdaObserver forwards events to the observer and runs
                // FollowSubscriptionCanceller when the downstream disposes. The canceller is built
                // with this anonymous Observable, the user id and the proxy.
                proxyObserver.subscribe(DisposableLambdaObserver(observer, Functions.emptyConsumer(), FollowSubscriptionCanceller(this, userId, proxyObserver)))
                val replaySubject = followSubjects[userId]
                // The downstream is attached to the proxy before the proxy subscribes to a source,
                // so events emitted during that subscribe already reach it.
                if (replaySubject == null) {
                    followRepository.followSource.subscribe(proxyObserver)
                } else {
                    replaySubject.subscribe(proxyObserver)
                }
            }
        }
    }

    override fun observeUser(userId: String): Observable<f<User>> {
        return followRepository.observeUser(userId)
    }

    @Throws(Exception::class)
    override fun followFace2Face(userId: String?, secUserId: String?): FollowStatus =
            CommonFollowApi.followFace2Face(userId, secUserId)

    override fun removeFollower(uid: String?, secUserId: String?): Observable<RemoveFollowerModel> {
        return followRepository.removeFollower(uid!!, secUserId!!)
    }

    override fun getFollowStatusLiveData(): NextLiveData<FollowStatus> {
        // Looks up the bus channel by the fixed "#FollowStatus" key and FollowStatus type; nothing
        // in this class posts to it.
        return LiveDataBus.get().with("#FollowStatus", FollowStatus::class.java)
    }
}
