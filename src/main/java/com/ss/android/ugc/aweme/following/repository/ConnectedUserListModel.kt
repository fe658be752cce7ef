/*
 * Builds a connected-list call from a ConnectedListRequest's cursor, uid, secUid and users, then
 * keeps the ConnectedListResponse data only when status_code is 0, and null otherwise.
 */
package com.ss.android.ugc.aweme.following.repository

import com.bytedance.jedi.model.f.a
import com.ss.android.ugc.aweme.following.model.ConnectedListResponse
import io.reactivex.Observable

class ConnectedUserListModel : a() {

    private val followRelationApi = FollowRelationApi.Companion.create()

    /**
     * Any query that is not a ConnectedListRequest throws ClassCastException.
     */
    override fun createRequest(query: Any): Observable<*> =
            (query as ConnectedListRequest).run {
                followRelationApi.queryConnectedList(maxCursor, uid, secUid, users)
            }

    override fun extractValue(query: Any, response: Any): Any? =
            (response as ConnectedListResponse).let {
                if (it.status_code == 0)
                    it.data
                else
                    null
            }

    override fun keyFor(query: Any): Any = query

}
