/*
 * Wraps the place detail endpoint in a singleton. The Retrofit interface is built once, against
 * ApiConstants.BASE_URL, when the object is first used, and fetchPoiDetail forwards to it,
 * returning a bolts Task.
 */
package com.ss.android.ugc.aweme.poi.api

import bolts.Task
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.poi.model.PoiDetailResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import retrofit2.http.GET
import retrofit2.http.Query

object PoiDetailApi {

    /**
     * Runs during object initialisation, so a failing cast or creation here fails the first use of
     * PoiDetailApi.
     */
    private val api = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(ApiConstants.BASE_URL).create(DetailRequests::class.java)

    /** The detail of the place [poiId]: its info line and theme tags. */
    @JvmStatic
    fun fetchPoiDetail(poiId: String): Task<PoiDetailResponse> = api.fetchPoiDetail(poiId)

    interface DetailRequests {
        // Sends poiId as the poi_id query parameter.
        @GET("/aweme/v1/poi/detail/")
        fun fetchPoiDetail(@Query("poi_id") poiId: String): Task<PoiDetailResponse>
    }
}
