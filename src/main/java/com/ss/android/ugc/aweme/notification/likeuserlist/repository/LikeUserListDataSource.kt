/*
 * Fetches the users who liked a notice, as a jedi Fetcher keyed by notice id. The init block
 * builds the QueryLikeUserListApi service once per instance. request sends the paging parameters,
 * convert reduces the response to its user list, and key groups results by noticeId. Each method
 * first asks PatchProxy, and a supported result is returned in place of the body.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.repository

import com.bytedance.jedi.model.fetcher.Fetcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.logging.Logger

class LikeUserListDataSource :
    Fetcher<LikeUserListRequestParams, LikeUserListResponse, User>() {
    private val service: QueryLikeUserListApi

    init {
        val result = PatchProxy.proxy(arrayOf<Any>(), QueryLikeUserListApi.Holder, QueryLikeUserListApi.Holder.changeQuickRedirect, false, 146014)
        // service is a val, so whichever branch runs here fixes the API for the lifetime of this
        // data source.
        service = if (result.isSupported) result.result as QueryLikeUserListApi else (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit("https://api.backend.example")
            .create(QueryLikeUserListApi::class.java)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun request(
        req: LikeUserListRequestParams
    ): Observable<LikeUserListResponse> {

        val result = PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 145998)
        if (result.isSupported) {
            return result.result as
                    Observable<LikeUserListResponse>
        }

        Logger.getLogger(LikeUserListDataSource::class.java.name).warning(req.toString())
        // The arguments follow obtainLikeUserList's parameter order, and
        // subscribeOn(Schedulers.io()) keeps the network call off the subscribing thread.
        return service.obtainLikeUserList(
            req.noticeId,
            req.minTime,
            req.maxTime,
            req.count,
            req.addressBookAccess
        ).subscribeOn(Schedulers.io())
    }

    override fun convert(
        req: LikeUserListRequestParams,
        resp: LikeUserListResponse
    ): List<User>? {
        val result = PatchProxy.proxy(arrayOf(req, resp), this, changeQuickRedirect, false, 145999)
        if (result.isSupported) {
            return result.result as
                    List<User>?
        }

        // Both a nonzero status_code and a missing or empty user_list yield null. For example,
        // status 0 with no users gives null, status 0 with three users gives those three, and
        // status 1 gives null whatever the list holds.
        return if (resp.status_code == 0) {
            if (resp.user_list == null || resp.user_list?.size == 0) null else resp.user_list
        } else {
            null
        }
    }

    override fun key(req: LikeUserListRequestParams): Long {
        val result = PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 146000)
        if (result.isSupported) {
            return (result.result as Long)
        }

        // Requests for the same notice share one key, whatever their time window or count.
        return req.noticeId
    }

}
