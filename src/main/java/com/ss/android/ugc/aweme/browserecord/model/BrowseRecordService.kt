/*
 * Builds one BrowseRecordApi instance when the object is first used. It exposes the visitor-list
 * request with its subscription moved to the IO scheduler, so callers only choose where to observe
 * the result.
 */
package com.ss.android.ugc.aweme.browserecord.model

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object BrowseRecordService {
    private val browseRecordApi: BrowseRecordApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(BrowseRecordApi::class.java)

    /**
     * requestBrowseList adds observeOn for the main thread on top of this IO subscription.
     */
    @JvmStatic
    fun fetchBrowseList(aid: String, count: Int, addressBookAccess: Int, maxCursor: Long, minCursor: Long): Observable<BrowseListResponse> =
            browseRecordApi.getBrowseListResponse(aid, count, addressBookAccess, maxCursor, minCursor).subscribeOn(Schedulers.io())

}
