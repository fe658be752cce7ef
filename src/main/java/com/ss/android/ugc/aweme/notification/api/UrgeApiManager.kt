package com.ss.android.ugc.aweme.notification.api

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.message.model.UrgeListResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import java.util.concurrent.ExecutionException
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The users who nudged the account to post: the primary list (list_type 0, the users the account
 * knows) and the secondary one (list_type 1, the others), each paged by cursor and user type.
 */
object UrgeApiManager {
    interface UrgeApi {
        @GET("/aweme/v1/urge/user/list/")
        fun fetchUrgeList(@Query("list_type") listType: Int, @Query("cursor") cursor: Long,
                          @Query("user_type") userType: Int, @Query("count") count: Int): ListenableFuture<UrgeListResponse>
    }

    private val api by lazy {
        RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.API_BASE_URL)
            .create(UrgeApi::class.java)
    }

    /** Blocks until the answer. */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun fetchPrimaryUrgeList(cursor: Long, userType: Int, count: Int): UrgeListResponse =
        api.fetchUrgeList(0, cursor, userType, count).get()

    @JvmStatic
    @Throws(ExecutionException::class)
    fun fetchSecondaryUrgeList(cursor: Long, userType: Int, count: Int): UrgeListResponse =
        api.fetchUrgeList(1, cursor, userType, count).get()
}
