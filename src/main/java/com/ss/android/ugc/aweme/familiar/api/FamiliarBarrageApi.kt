/*
 * Declares a Retrofit service whose one call asks the server for a video's barrage list and
 * returns it as an RxJava Observable; the companion object is empty.
 */
package com.ss.android.ugc.aweme.familiar.api

import com.ss.android.ugc.aweme.familiar.model.BarrageListResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface FamiliarBarrageApi {
    /**
     * Retrofit sends each argument as a query parameter; a null nullable argument is left out of
     * the URL, while itemType and needFavorite are always sent.
     */
    @GET("/aweme/v1/bullet/screen/")
    fun fetchBarrageList(@Query("aweme_id") awemeId: String?,
                         @Query("address_book_access") ab: Int?,
                         @Query("gps_access") gps: Int?,
                         @Query("forward_page_type") forwardPageType: Int?,
                         @Query("ad_creative_id") adCreativeId:Long?,
                         @Query("item_type") itemType: Int,
                         @Query("need_favorite") needFavorite: Boolean): Observable<BarrageListResponse>

    companion object {
    }
}
