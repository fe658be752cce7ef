/*
 * Turns a FollowerListQuery, including followFilterType, into a queryFollowingList call subscribed
 * on the io scheduler, and reduces each FollowingListResponse to its block; the query object
 * itself is the key.
 */
package com.ss.android.ugc.aweme.following.repository

import com.bytedance.jedi.model.f.a
import com.ss.android.ugc.aweme.following.model.FollowingListResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Model of following list. Get from network.
 */
class FollowingListModel : a() {

    private val followRelationApi: FollowRelationApi =
            FollowRelationApi.Companion.create()

    /**
     * FollowingListRepository builds these queries; a cursor of 0 replaces its stored list, and
     * any other cursor appends to it.
     */
    override fun createRequest(query: Any): Observable<*> =
            (query as FollowerListQuery).run {
                followRelationApi.queryFollowingList(uid, secUid, cursor, count, type, source, pageType, isHideSearch, sortType, followFilterType)
                        .subscribeOn(Schedulers.io())
            }

    override fun extractValue(query: Any, response: Any): Any? =
            (response as FollowingListResponse).block

    override fun keyFor(query: Any): Any = query

}
