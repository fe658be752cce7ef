/*
 * Loads a place's rooms from the server by poi id through the fetcher base class. The request
 * string doubles as its own cache key. An answer without a room object becomes an empty room list,
 * so convertResponse can pass the result on unchanged.
 */
package com.ss.android.ugc.aweme.poi.repository

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.poi.response.PoiRoomResponse
import com.ss.android.ugc.aweme.poi.response.PoiRoomStruct
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Fetches a place's rooms by its poi id; a place without rooms gives an empty list. */
class PoiRoomFetcher : AbstractFetcher<String, PoiRoomStruct, String, PoiRoomStruct>() {
    private val api = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(ApiConstants.BASE_URL).create(PoiRoomApi::class.java)

    override fun getKey(req: String): String = req

    /**
     * A missing poiRoom maps to a PoiRoomStruct with an empty spu list instead of a null value in
     * the stream.
     */
    override fun createObservable(req: String): Observable<PoiRoomStruct> =
            api.getPoiRoom(req).map { it.poiRoom ?: PoiRoomStruct() }

    override fun convertResponse(req: String, resp: PoiRoomStruct): PoiRoomStruct? = resp

    interface PoiRoomApi {
        @GET("/aweme/v1/poi/room/")
        fun getPoiRoom(@Query("poi_id") poiId: String): Observable<PoiRoomResponse>
    }
}
