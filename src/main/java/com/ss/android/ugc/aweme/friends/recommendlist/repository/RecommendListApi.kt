/*
 * Declares the Retrofit endpoints for recommended users: one page of recommendations, read into
 * RecommendList, and the dislike of one user, whose answer is only the base status. getApi builds
 * a client on Api.BASE_URL, and RecommendListSource and DislikeRepository each hold one.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The recommended users' requests: a page of the users recommended to the account, and taking one off. */
interface RecommendListApi {
    @GET("/aweme/v2/user/recommend/")
    fun recommendList(@Query("count") count: Int?, @Query("cursor") cursor: Int?, @Query("target_user_id") targetUserId: String?,
        @Query("recommend_type") recommendType: Int, @Query("yellow_point_count") yellowPointCount: Int?,
        @Query("address_book_access") addressBookAccess: Int?, @Query("rec_impr_users") impressionUids: String?,
        @Query("push_user_id") pushUserId: String?, @Query("gps_access") gpsAccess: Int?,
        @Query("sec_target_user_id") secTargetUserId: String?): Observable<RecommendList>

    /**
     * secUserId may be null and is then left out of the query; userId is always sent.
     */
    @GET("/aweme/v1/recommend/user/dislike/")
    fun dislike(@Query("user_id") userId: String, @Query("sec_user_id") secUserId: String?): Observable<BaseResponse>

    companion object {
        /** A client of this api on the app's server. */
        @JvmStatic
        fun getApi(): RecommendListApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(RecommendListApi::class.java)
    }
}
