package com.ss.android.ugc.aweme.setting.api

import android.os.Handler
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.setting.model.BlackList
import java.util.concurrent.Callable

/** Requests of the black list: reading it, and adding a user to it. */
object BlackApiManager {

    interface BlackApi {
        @GET("/aweme/v1/user/black/list/")
        fun blackList(@Query("cursor") cursor: Int, @Query("count") count: Int, @Query("index") index: Int, @Query("source") source: Int): Call<BlackList>

        @GET("/aweme/v1/user/black/")
        fun blackAction(@Query("user_id") userId: Int): Call<BaseResponse>
    }

    private val api: BlackApi by lazy {
        (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit(Api.BASE_URL).create(BlackApi::class.java)
    }

    /** Blocking: run it off the main thread. */
    @JvmStatic
    fun fetchBlackList(cursor: Int, count: Int, index: Int, source: Int): BlackList? =
        api.blackList(cursor, count, index, source).execute().body()

    /** Sends the action in the background; the response, or the exception, goes to the handler. */
    @JvmStatic
    fun sendBlackAction(handler: Handler, userId: Int) {
        TaskExecutor.getInstance().submit(handler, Callable<Any> { api.blackAction(userId).execute().body() }, 0)
    }
}
