/*
 * Defines a Retrofit endpoint for the channel feed and a blocking helper that calls it. The
 * Retrofit service is built once, when the companion is initialised, against Api.API_BASE_URL.
 * getAwemeList waits on the returned ListenableFuture, so it should not be called on the main
 * thread; AwemeListLoader calls it through TaskExecutor.
 */
package com.ss.android.ugc.aweme.tabs.api

import com.google.common.util.concurrent.ListenableFuture
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.tabs.data.AwemeListResponse
import retrofit2.http.GET
import retrofit2.http.Query

class ChannelApi {
    interface TabDataApi {
        /**
         * Sends channel_tab_id and count as query parameters, and the future completes with the
         * parsed AwemeListResponse.
         */
        @GET("/aweme/v1/channel/feed/")
        fun getAwemelList(@Query("channel_tab_id") channelTabId: Int,
                          @Query("count") count: Int): ListenableFuture<AwemeListResponse>
    }

    companion object {
        @JvmField
        val baseUrl: String = Api.API_BASE_URL
        @JvmField
        var sRetrofit: TabDataApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit(baseUrl).create(
                TabDataApi::class.java)
        //add for robust
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        fun getAwemeList(type: Int, count: Int): AwemeListResponse {
            val result = PatchProxy.proxy(arrayOf<Any?>(type, count), this, patchRedirect, false, 191147)
            if (result.isSupported) {
                return result.result as AwemeListResponse
            }
            // get() blocks until the request finishes; it throws ExecutionException if the request
            // failed and InterruptedException if the waiting thread is interrupted.
            return sRetrofit.getAwemelList(type, count).get()
        }
    }
}
