package com.ss.android.ugc.aweme.userservice.jedi.repository

import com.bytedance.jedi.model.f.a
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.userservice.CommonFollowApi
import com.ss.android.ugc.aweme.userservice.api.FollowRequestParam
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The follow requests: a fetcher that keeps each user's new follow status under the uid, and the
 * stream of completed follows, each with its request.
 */
class HeaderModel : a() {
    private val completed = PublishSubject.create<Pair<FollowRequestParam, FollowStatus>>()

    override fun createRequest(param: Any): Observable<*> = (param as FollowRequestParam).run {
        CommonFollowApi.followApi.follow(userId, secUserId, type, channelId, from, itemId ?: "", fromPreviousPage)
    }

    override fun extractValue(param: Any, model: Any): Any? = (model as FollowStatus).followStatus

    override fun keyFor(param: Any): Any = (param as FollowRequestParam).userId

    /** A follow made elsewhere: kept as if fetched here, and told to the subscribers. */
    fun onNext(follow: Pair<FollowRequestParam, FollowStatus>) {
        keep(follow.first, follow.second)
        completed.onNext(follow)
    }

    fun subscribe(observer: Observer<in Pair<FollowRequestParam, FollowStatus>>) = completed.subscribe(observer)
}
