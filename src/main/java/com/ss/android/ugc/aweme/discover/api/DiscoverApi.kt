/*
 * Declares the discover page's two GET endpoints as a Retrofit interface and builds one client for
 * them when the object is first used, against the app's base address. Calls return futures, so
 * each caller chooses whether to block on them or add callbacks. HotSearchListResponse is the
 * hot-search list's body, which Gson reads from the named JSON fields on top of the base response.
 */
package com.ss.android.ugc.aweme.discover.api

import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.discover.model.DiscoverV4PlayListResponse
import com.ss.android.ugc.aweme.discover.model.GuideSearchWord
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.specialtopic.model.SpecialTopicTrendCardInfo
import retrofit2.http.GET
import retrofit2.http.Query

/** The discover page's endpoints: the trending words with the hot-search card, and the playlists with the banners. */
object DiscoverApi {
    interface API {
        @GET("/aweme/v1/hot/search/list/")
        fun getHotSearchList(): ListenableFuture<HotSearchListResponse>

        @GET("/aweme/v1/discover/playlist/")
        fun getPlayList(@Query("cursor") cursor: Int, @Query("count") count: Int): ListenableFuture<DiscoverV4PlayListResponse>
    }

    @JvmField
    val api: API = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
        .createNewRetrofit(Api.API_BASE_URL).create(API::class.java)
}

class HotSearchListResponse(
    @SerializedName("trending_words") @JvmField val trendingWords: List<GuideSearchWord>?,
    @SerializedName("trend_card") @JvmField val trendCard: SpecialTopicTrendCardInfo?
) : BaseResponse()
