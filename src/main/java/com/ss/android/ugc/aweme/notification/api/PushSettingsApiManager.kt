package com.ss.android.ugc.aweme.notification.api

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import java.util.concurrent.ExecutionException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The account's push settings on the server (e.g. "block_urge": 1 blocks the nudges to post). */
object PushSettingsApiManager {
    interface PushSettingsApi {
        @FormUrlEncoded
        @POST("/aweme/v1/user/set/settings/")
        fun updateSetting(@Field("field") field: String, @Field("value") value: Int): ListenableFuture<BaseResponse>
    }

    private val api by lazy {
        RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.API_BASE_URL)
            .create(PushSettingsApi::class.java)
    }

    /** Blocks until the answer; a refused setting fails with the server's error. */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun updateSetting(field: String, value: Int): BaseResponse = api.updateSetting(field, value).get()
}
