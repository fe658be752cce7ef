/*
 * Declares the request that removes one app's authorization, identified by its client key. It also
 * builds a client for that request against Api.BASE_URL through the Retrofit service.
 */
package com.ss.android.ugc.aweme.setting.api

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.base.api.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthDeleteApi {

    /**
     * Sent as a form-encoded POST whose only field is client_key. The returned Observable carries
     * the server's BaseResponse.
     */
    @FormUrlEncoded
    @POST("/aweme/v1/openapi/authorized/app/remove")
    fun deleteAuthInfoApp(@Field("client_key") clientKey: String): Observable<BaseResponse>

    /**
     * getApi repeats the whole Retrofit setup on each call, so a caller making several requests
     * can keep the returned client and reuse it.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** A client of this api on the app's server. */
        @JvmStatic
        fun getApi(): AuthDeleteApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(AuthDeleteApi::class.java)
    }
}
