/*
 * Builds the Retrofit interface for a challenge's video list on first use and wraps its call in a
 * blocking helper. The helper turns the boolean hashtag flag into the query value 1 or 0, then
 * waits on the future for the parsed page. A failed request surfaces as the exception thrown by
 * Future.get.
 */
package com.ss.android.ugc.aweme.challenge.api

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.challenge.model.ChallengeAwemeList
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import retrofit2.http.GET
import retrofit2.http.Query

/** A challenge's (hashtag's) videos, page by page. */
object ChallengeDetailService {
    interface API {
        /**
         * Each parameter becomes a query string entry of this GET path, and the page comes back as
         * a Guava future.
         */
        @GET("/aweme/v1/challenge/aweme/")
        fun getChallengeAwemeList(
            @Query("ch_id") challengeId: String,
            @Query("cursor") cursor: Long,
            @Query("count") count: Int,
            @Query("type") type: Int,
            @Query("hashtag_search") isHashTag: Int,
            @Query("query") query: String,
            @Query("source") source: String
        ): ListenableFuture<ChallengeAwemeList>
    }

    /**
     * This is built lazily on first access, and Kotlin's default lazy is synchronized, so
     * concurrent first callers share one instance.
     */
    private val api: API by lazy {
        (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.API_BASE_URL).create(API::class.java)
    }

    /** Blocks until the page arrives, so call it off the main thread. */
    @JvmStatic
    fun getChallengeAwemeList(challengeId: String, cursor: Long, count: Int, type: Int, isHashTag: Boolean,
                              query: String, source: String): ChallengeAwemeList =
        api.getChallengeAwemeList(challengeId, cursor, count, type, if (isHashTag) 1 else 0, query, source).get()
}
