/*
 * Declares the GET that returns the apps the user has authorized as an AuthAppListResponse. It
 * builds its client the same way as the removal API, against Api.BASE_URL.
 */
package com.ss.android.ugc.aweme.setting.api

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.setting.model.AuthAppListResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface AuthListApi {

    @GET("/aweme/v1/openapi/authorized/app/list")
    fun getAuthInfoList(): Observable<AuthAppListResponse>

    /**
     * Each getApi call creates a new Retrofit instance and a new client from it.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** A client of this api on the app's server. */
        @JvmStatic
        fun getApi(): AuthListApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(AuthListApi::class.java)
    }

}
