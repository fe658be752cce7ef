/*
 * Declares two Retrofit endpoints, one to search GIF emoji and one to collect stickers, and each
 * returns an RxJava Observable. Callers share a single implementation through the companion's api
 * property. That property builds a Retrofit instance against the main service's API URL prefix and
 * has Retrofit generate this interface.
 */
package com.ss.android.ugc.aweme.comment.api

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.comment.model.GifEmojiResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.services.MainServiceImpl
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GifEmojiApi {

    /**
     * Each argument is sent as a query parameter under its annotated name, so groupId goes out as
     * group_id.
     */
    @GET("aweme/v1/im/resources/emoticon/search/")
    fun searchGifEmoji(@Query("keyword") keyword: String, @Query("cursor") cursor: Int,
                       @Query("source") source: String, @Query("group_id") groupId: String): Observable<GifEmojiResponse>

    @GET("aweme/v1/im/resources/sticker/collect/")
    fun collectGifEmoji(@CollectAction @Query("action") action: Int,
                        @Query("sticker_ids") stickerIds: String,
                        @Query("sticker_source") stickerSource: Int): Observable<BaseResponse>

    companion object {
        // Built on first access and reused after that; Kotlin's default lazy is synchronized, so
        // concurrent first callers get the same instance.
        val api: GifEmojiApi by lazy {
            val retrofitService =
                    RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService
            val mainService =
                    MainServiceImpl.createIMainServicebyMonsterPlugin(false) as IMainService
            retrofitService.createNewRetrofit(mainService.apiUrlPrefix).create(GifEmojiApi::class.java)
        }
    }
}
