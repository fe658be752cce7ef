/*
 * Declares a Retrofit service with one GET call for a user's posts, answered as an Observable of
 * FeedItemList, and builds that service on ApiConstants.API_URL through the network factory.
 */
package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** A user's posts, newest first, a page from max_cursor on. */
interface AwemeListApi {
    /**
     * AwemeListRepository asks with max_cursor 0 and count 20 for the first page.
     */
    @GET("/aweme/v1/aweme/post/")
    fun getPosts(@Query("user_id") userId: String, @Query("sec_user_id") secUserId: String?,
                 @Query("max_cursor") maxCursor: Long, @Query("count") count: Int): Observable<FeedItemList>

    companion object {
        @JvmStatic
        fun create(): AwemeListApi = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(ApiConstants.API_URL).build().create(AwemeListApi::class.java)
    }
}
