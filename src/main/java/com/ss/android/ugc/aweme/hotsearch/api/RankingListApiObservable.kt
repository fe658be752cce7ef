/*
 * When the object is first initialized, builds a Retrofit proxy for the memberless API interface
 * against Api.API_BASE_URL, using the service from RetrofitService.
 */
package com.ss.android.ugc.aweme.hotsearch.api

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService

object RankingListApiObservable {

    private val api : API
    init {
        val service = RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService
        api = service.createNewRetrofit(Api.API_BASE_URL).create(API::class.java)
    }

    interface API
}
