package com.ss.android.ugc.aweme.poi.model

import bolts.Task
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import retrofit2.http.GET
import retrofit2.http.Query

/** The place endpoints that the list models call. */
object PoiUrls {
    @JvmField
    val api: Api = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(ApiConstants.BASE_URL).create(Api::class.java)

    interface Api {
        /** A page of the hot videos around a place, seen from the device's position. */
        @GET("/aweme/v1/poi/around/hot_aweme/")
        fun getPoiAroundHotAwemeListUrl(@Query("poi_id") poiId: String?, @Query("page") page: Int,
                @Query("page_size") pageSize: Int, @Query("scene_type") sceneType: Int,
                @Query("longitude") longitude: String, @Query("latitude") latitude: String): Task<PoiAroundHotAwemeResponse>
    }
}
