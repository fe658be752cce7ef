/*
 * Declares the abstract contract for loading recommended users and recommend lists, and for
 * disliking a recommended user. Every result comes back as an RxJava stream, and subclasses supply
 * the actual work.
 */
package com.ss.android.ugc.aweme.friends.api

import com.bytedance.jedi.model.cache.f
import com.bytedance.jedi.model.i.b
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem
import io.reactivex.Observable
import io.reactivex.Single

abstract class FriendsRecommendRepository : b() {
    /**
     * The Int caps how many users are requested, and the results are emitted as an Observable.
     */
    abstract fun fetchRecommendUsers(maxRecommendNumber: Int): Observable<f<List<RecommendUserItem>>>
    abstract fun fetchRecommendList(pageNum: Int?, pageSize: Int?, mainType: String?,
                                    type: Int, startIndex: Int?, endIndex: Int?, businessTypes: String?, extra: String?,
                                    businessMaxCount: Int?, cursor: String?): Observable<RecommendList>

    /**
     * A Single emits exactly one value or one error for each dislike request.
     */
    abstract fun dislikeRecommendUser(userId: String, secUid: String?): Single<String>
    /**
     * Takes the same parameter list and returns the same type as fetchRecommendList, so a caller
     * can switch between the two without reshaping its arguments.
     */
    abstract fun fetchRecommendListRefresh(pageNum: Int?, pageSize: Int?, mainType: String?,
                                           type: Int, startIndex: Int?, endIndex: Int?, businessTypes: String?,
                                           extra: String?, businessMaxCount: Int?, cursor: String?
    ): Observable<RecommendList>

}
