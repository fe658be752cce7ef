/*
 * Fetches the Inbox notice counts and groups through one lazily built Retrofit interface.
 * fetchNotices chains the count request into the groups request, storing each group's count with
 * NoticeStatusHelper.updateCount on the way, and hands the groups to a NoticeMultiObserver
 * together with the caller's callback. The same api object also serves NoticeListModel's paged
 * notice requests.
 */
package com.ss.android.ugc.aweme.notification.hint

import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.notice.api.NoticeStatusHelper
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListBean
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Inbox's notices on the server: the unread count of each group, kept in the app's badge counts
 * (NoticeStatusHelper, which main/NoticeCounts reads), and each group's name and latest notices.
 */
class NoticeRepo {
    interface Callback {
        fun onLoaded(items: List<NoticeListStruct>?)

        /**
         * The default does nothing, so implementers that only care about success may leave it out.
         */
        fun onFailed(e: Throwable) {}
    }

    interface NoticeApi {
        @GET("/aweme/v1/notice/count/")
        fun fetchCounts(): Observable<CountResponse>

        @GET("/aweme/v1/notice/multi/")
        fun fetchGroups(): Observable<NoticeListBean>

        /**
         * Returns a ListenableFuture that NoticeListModel blocks on off the main thread; it passes
         * 0 as maxTime on refresh and the oldest loaded time on load-more.
         */
        @GET("/aweme/v1/notice/list/")
        fun fetchNotices(@Query("notice_group") group: Int, @Query("type") type: Int,
                         @Query("max_time") maxTime: Long, @Query("count") count: Int): ListenableFuture<NoticeResponse>
    }

    class CountResponse : BaseResponse() {
        @SerializedName("notice_count")
        var counts: List<NoticeCount>? = null
    }

    /** Stores the counts first, then hands the groups, or the failure, to [callback] on the main thread. */
    fun fetchNotices(callback: Callback) {
        // A null counts list skips the store. singleOrError turns the chain into a Single that
        // fails if no groups response arrives. doOnError comes after observeOn, so onFailed runs
        // on the main thread.
        api.fetchCounts()
            .doOnNext { rsp -> rsp.counts?.forEach { NoticeStatusHelper.updateCount(it.group, it.count) } }
            .flatMap { api.fetchGroups() }
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(callback::onFailed)
            .subscribe(NoticeMultiObserver(this, callback, emptyList<Any>()))
    }

    companion object {
        @JvmStatic
        val api: NoticeApi by lazy {
            // Built on the first read of api, from either fetchNotices or NoticeListModel.
            // @JvmStatic lets Java callers reach it without the companion.
            RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.API_BASE_URL)
                .create(NoticeApi::class.java)
        }
    }
}
