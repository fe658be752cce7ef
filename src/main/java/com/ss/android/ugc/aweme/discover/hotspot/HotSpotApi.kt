/*
 * Builds one Retrofit client, on first use of the object, for the endpoint that lists a hot-spot
 * word's videos. The call returns a future that callers wait on or attach callbacks to.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.tabs.data.AwemeListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The videos of one hot-spot word. */
object HotSpotApi {
    interface API {
        @GET("/aweme/v1/hot/search/aweme/")
        fun getHotSpotAwemes(@Query("keyword") word: String): ListenableFuture<AwemeListResponse>
    }

    @JvmField
    val api: API = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
        .createNewRetrofit(Api.API_BASE_URL).create(API::class.java)
}
