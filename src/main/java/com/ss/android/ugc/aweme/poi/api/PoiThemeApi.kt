/*
 * Wraps the place theme-feed endpoint in a singleton. The Retrofit interface is built once,
 * against ApiConstants.BASE_URL, on the object's first use, and fetchThemeFeed forwards both query
 * values, returning a bolts Task.
 */
package com.ss.android.ugc.aweme.poi.api

import bolts.Task
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.feed.model.poi.PoiThemeFeedResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import retrofit2.http.GET
import retrofit2.http.Query

object PoiThemeApi {

    /**
     * Runs during object initialisation, so a failure here fails the first use of PoiThemeApi.
     */
    private val api = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(ApiConstants.BASE_URL).create(ThemeRequests::class.java)

    /** The videos of the place [poiId] under one theme label. */
    @JvmStatic
    fun fetchThemeFeed(poiId: String, labelType: String): Task<PoiThemeFeedResponse> =
            api.fetchThemeFeed(poiId, labelType)

    interface ThemeRequests {
        // label_type takes a tag's type, which PoiDetailResponse's tags carry as the label of
        // their theme videos.
        @GET("/aweme/v1/poi/theme/aweme/")
        fun fetchThemeFeed(@Query("poi_id") poiId: String, @Query("label_type") labelType: String): Task<PoiThemeFeedResponse>
    }
}
