package com.ss.android.ugc.aweme.notification.followrequest.api

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.notification.followrequest.model.FollowRequestResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import retrofit2.http.GET
import retrofit2.http.Query

/** The requests to follow the account (a private one) that wait for its answer. */
object FollowRequestApiManager {
    interface FollowRequestApi {
        @GET("/aweme/v1/user/following/request/list/")
        fun fetchFollowRequests(@Query("max_time") maxTime: Long, @Query("count") count: Long,
                                @Query("offset") offset: Int): ListenableFuture<FollowRequestResponse>

        @GET("/aweme/v1/commit/follow/request/approve/")
        fun approve(@Query("from_user_id") uid: String): ListenableFuture<BaseResponse>

        @GET("/aweme/v1/commit/follow/request/reject/")
        fun reject(@Query("from_user_id") uid: String): ListenableFuture<BaseResponse>
    }

    private val api by lazy {
        RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.API_BASE_URL)
            .create(FollowRequestApi::class.java)
    }

    /** Page [page] (from 1) of [count] requests made before [maxTime] (seconds); blocks until the answer. */
    @JvmStatic
    fun fetchFollowRequests(maxTime: Long, page: Long, count: Int): FollowRequestResponse =
        api.fetchFollowRequests(maxTime, count.toLong(), ((page - 1) * count).toInt()).get()

    /** The same as [fetchFollowRequests]. */
    @JvmStatic
    fun requestFollowRequests(maxTime: Long, page: Long, count: Int): FollowRequestResponse =
        fetchFollowRequests(maxTime, page, count)

    /** Lets user [uid], who asked, follow the account; blocks until the answer. */
    @JvmStatic
    fun approveRequest(uid: String): BaseResponse = api.approve(uid).get()

    /** Turns down the request of user [uid]; blocks until the answer. */
    @JvmStatic
    fun rejectRequest(uid: String): BaseResponse = api.reject(uid).get()
}
