/*
 * Declares two GET endpoints for the anchor's room cover, a quality check for a given uri and a
 * status query, each returning an Observable of an untyped ApiResponse.
 */
package com.bytedance.android.live.broadcast.api

import com.bytedance.android.live.network.response.ApiResponse
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

interface CoverApi {
    @GET("/webcast/room/anchor_cover_quality/")
    fun getCoverQuality(@Query("uri") uri: String): Observable<ApiResponse<Any>>

    @GET("/webcast/room/anchor_cover_status/")
    fun anchorCoverStatus(): Observable<ApiResponse<Any>>
}
