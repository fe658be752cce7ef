package com.ss.android.ugc.aweme.mix.api

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.MixStruct
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A mix's videos and the mixes the account has collected, a page at a time (cursor: where the page
 * starts). No first-commit file names these requests; the paths are chosen here.
 */
object MixApi {
    interface API {
        @GET("/aweme/v1/mix/aweme/")
        fun getMixAwemes(@Query("mix_id") mixId: String, @Query("cursor") cursor: Int,
                         @Query("count") count: Int): Observable<MixAwemeListResponse>

        @GET("/aweme/v1/mix/listcollection/")
        fun getCollectedMixes(@Query("cursor") cursor: Int, @Query("count") count: Int): Observable<MixListResponse>
    }

    @JvmField
    val api: API = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
        .createNewRetrofit(Api.API_BASE_URL).create(API::class.java)
}

/** A page of a mix's videos. */
class MixAwemeListResponse : BaseResponse() {
    @SerializedName("aweme_list")
    var awemeList: List<Aweme>? = null

    @SerializedName("cursor")
    var cursor: Int = 0

    @SerializedName("has_more")
    var hasMore: Int = 0
}

/** A page of mixes. */
class MixListResponse : BaseResponse() {
    @SerializedName("mix_infos")
    var mixInfos: List<MixStruct>? = null

    @SerializedName("cursor")
    var cursor: Int = 0

    @SerializedName("has_more")
    var hasMore: Int = 0
}
