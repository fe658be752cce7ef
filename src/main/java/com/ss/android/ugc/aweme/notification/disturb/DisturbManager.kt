package com.ss.android.ugc.aweme.notification.disturb

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Do not disturb of the accounts that send system notices, on the server. */
class DisturbManager private constructor() {
    interface DisturbApi {
        @FormUrlEncoded
        @POST("/aweme/v1/notice/disturb/")
        fun updateDisturb(@Field("aid") aid: Long, @Field("disturb") disturb: Int): Observable<BaseResponse>
    }

    private val api by lazy {
        RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.API_BASE_URL)
            .create(DisturbApi::class.java)
    }

    /** Mutes (disturb 1) or hears again (0) the account [aid]; the answer comes on the main thread. */
    fun updateDisturb(aid: Long, disturb: Int): Observable<BaseResponse> =
        api.updateDisturb(aid, disturb).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        @JvmStatic
        val instance = DisturbManager()
    }
}
