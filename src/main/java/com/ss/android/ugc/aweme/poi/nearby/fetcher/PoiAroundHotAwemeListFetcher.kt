/*
 * Builds an RxJava Observable for the POI "around hot aweme" endpoint from a request object. The
 * override a reads the request's fields and passes them to the nested Retrofit interface as query
 * parameters. fetchHotAwemeList is the public way in, and the interface's companion builds the
 * Retrofit client against the recommendation base URL.
 */
package com.ss.android.ugc.aweme.poi.nearby.fetcher

import com.bytedance.jedi.model.f.d
import com.ss.android.constants.ApiConstants
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse
import com.ss.android.ugc.aweme.poi.nearby.model.PoiAroundHotAwemeRequest
import com.ss.android.ugc.aweme.services.RetrofitService

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

class PoiAroundHotAwemeListFetcher : d<Any, Any?>() {

    override fun a(requestValue: Any): Observable<PoiAroundHotAwemeResponse> {
        // The cast is unchecked, so passing any other type throws ClassCastException before a
        // client is built or a request is sent.
        val value = requestValue as PoiAroundHotAwemeRequest
        val api = PoiAroundHotAwemeListApi.holder
        // The page size sent to the server is always 18, whatever the request holds.
        return api.getPoiAroundHotAwemeList(value.poiId, value.page, 18, value.sceneType)
    }

    /**
     * Only delegates to a, so both return the same Observable.
     */
    fun fetchHotAwemeList(requestValue: Any): Observable<PoiAroundHotAwemeResponse> = a(requestValue)

    interface PoiAroundHotAwemeListApi {
        companion object {

            // Builds a new API instance on every access.
            val holder: PoiAroundHotAwemeListApi
                get() = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
                    .createNewRetrofit(ApiConstants.VALUE_TIKTOK_BASE_URL_REC)
                    .create(PoiAroundHotAwemeListApi::class.java)
        }

        // Each Query value becomes a URL parameter, e.g.
        // poi_id=123&page=2&page_size=18&scene_type=0.
        @GET("/aweme/v1/poi/around/hot_aweme/")
        fun getPoiAroundHotAwemeList(
            @Query("poi_id") poiId: String,
            @Query("page") page: Int,
            @Query("page_size") pageSize: Int,
            @Query("scene_type") sceneType: Int
        ): Observable<PoiAroundHotAwemeResponse>
    }

    companion object
}
