/*
 * Turns a FollowerListQuery into a follower-list call on FollowRelationApi, subscribed on the io
 * scheduler, and reduces each FollowerListResponse to its block field; the query object itself is
 * the key.
 */
package com.ss.android.ugc.aweme.following.repository

import com.bytedance.jedi.model.f.a
import com.ss.android.ugc.aweme.following.model.FollowerListResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FollowerListDataSource : a() {

    private val followRelationApi: FollowRelationApi =
            FollowRelationApi.Companion.create()

    /**
     * Any query of another type throws ClassCastException; its fields are passed through
     * unchanged.
     */
    override fun createRequest(query: Any): Observable<*> =
            (query as FollowerListQuery).run {
                followRelationApi.queryFollowerList(uid, secUid, cursor, count, type, source, pageType, isHideSearch, sortType)
                        .subscribeOn(Schedulers.io())
            }

    override fun extractValue(query: Any, response: Any): Any? =
            (response as FollowerListResponse).block

    override fun keyFor(query: Any): Any = query

}
