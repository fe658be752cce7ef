/*
 * Sends the dislike request for one user and turns its answer into that user's uid, so callers and
 * the fetcher see the uid rather than the server's reply.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.ss.android.ugc.aweme.friends.model.DislikeRecommendParams
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** Takes a user off the account's recommendations; answers, and keeps, the uid taken off. */
class DislikeRepository : AbstractFetcher<String, String, DislikeRecommendParams, String>() {
    private val api = RecommendListApi.getApi()

    override fun getKey(req: DislikeRecommendParams): String = req.uid

    /**
     * The server's BaseResponse is dropped and replaced by the uid, so the uid is emitted only
     * once the request answers; the call runs on the io scheduler.
     */
    override fun createObservable(req: DislikeRecommendParams): Observable<String> =
        api.dislike(req.uid, req.secUid).map { req.uid }.subscribeOn(Schedulers.io())

    override fun convertResponse(req: DislikeRecommendParams, resp: String): String? = resp
}
