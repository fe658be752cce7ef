/*
 * A jedi AbstractFetcher in which the request and the key are both the cursor. createObservable
 * calls the life feed endpoint with that cursor and a fixed page size. convertResponse keeps only
 * the story list. The Retrofit API is built lazily once and shared by every fetcher.
 */
package com.ss.android.ugc.aweme.story.data.feed

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.story.api.model.UserStory
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Fetches a page of the life feed (the users' stories) from cursor on; the page's stories are kept under the cursor. */
class LifeFeedFetcher : AbstractFetcher<Long, List<UserStory>, Long, LifeFeedFetcher.LifeFeedResponse>() {
    interface API {
        @GET("/aweme/v1/life/feed/")
        fun getLifeFeed(@Query("cursor") cursor: Long, @Query("count") count: Int): Observable<LifeFeedResponse>
    }

    class LifeFeedResponse(
        @SerializedName("story_list") @JvmField val storyList: List<UserStory>?,
        @SerializedName("cursor") @JvmField val cursor: Long,
        @SerializedName("has_more") @JvmField val hasMore: Boolean
    ) : BaseResponse()

    /**
     * Each cursor value is its own key, so cursor 0 and cursor 20 map to separate entries.
     */
    override fun getKey(req: Long): Long = req

    override fun createObservable(req: Long): Observable<LifeFeedResponse> = api.getLifeFeed(req, PAGE_SIZE)

    /**
     * Null when the server omits story_list. The response's cursor and has_more are not passed on
     * from here.
     */
    override fun convertResponse(req: Long, resp: LifeFeedResponse): List<UserStory>? = resp.storyList

    companion object {
        /**
         * Sent as count on every request.
         */
        const val PAGE_SIZE = 20
        /**
         * Built on first use with the app's API base url.
         */
        private val api: API by lazy {
            (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
                .createNewRetrofit(Api.API_BASE_URL).create(API::class.java)
        }
    }
}
