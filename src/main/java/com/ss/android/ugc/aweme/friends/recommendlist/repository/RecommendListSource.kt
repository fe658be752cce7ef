package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Fetches pages of recommended users; a page is kept under its request as the users it recommends, a
 * newly recommended one marked so (recommendType 1).
 */
open class RecommendListSource : AbstractFetcher<RecommendListRequest, List<RecommendUserItem>, RecommendListRequest, RecommendList>() {
    private val api = RecommendListApi.getApi()

    override fun getKey(req: RecommendListRequest) = req

    override fun createObservable(req: RecommendListRequest): Observable<RecommendList> =
        api.recommendList(req.count, req.cursor, req.targetUserId, req.recommendType, req.yellowPointCount,
            req.addressBookAccess, req.impressionUids, req.pushUserId, req.gpsAccess, req.secTargetUserId)
            .subscribeOn(Schedulers.io())

    override fun convertResponse(req: RecommendListRequest, resp: RecommendList): List<RecommendUserItem>? =
        resp.userList.map { RecommendUserItem(it, if (it.isNewRecommend) 1 else 0) }
}
