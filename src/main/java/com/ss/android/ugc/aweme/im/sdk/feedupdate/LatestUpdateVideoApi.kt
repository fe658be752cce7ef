package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The contacts' latest videos: for the users of [secUids] (a JSON array of sec_uids, as
 * [SecUidListFormatter] writes it), each one's newest post time. The path is chosen here: no file names it.
 */
interface LatestUpdateVideoApi {
    @GET("/aweme/v1/im/latest/update/video/")
    fun fetch(@Query("sec_user_ids") secUids: String): Observable<LatestUpdateVideoResponse>

    companion object {
        /** Each request goes to the server that the settings name at the time it is made. */
        fun create(): LatestUpdateVideoApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(LatestUpdateVideoApi::class.java)
    }
}
