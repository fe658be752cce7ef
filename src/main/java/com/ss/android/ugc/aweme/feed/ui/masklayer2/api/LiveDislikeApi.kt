/*
 * Declares one GET call to /webcast/room/dislike/ that sends each argument as a query parameter
 * and returns an RxJava Observable of the wrapped dislike result. owner_uid is a Long, so a uid
 * held as text has to be converted first; enter_from_merge and the three ad fields may be null.
 */
package com.ss.android.ugc.aweme.feed.ui.masklayer2.api

import com.bytedance.android.live.base.model.live.DislikeResult
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import com.ss.android.ugc.aweme.live.response.LiveResponse
import io.reactivex.Observable

/** The live server's dislike of a room, sent from a live item's long-press panel. */
interface LiveDislikeApi {
    @GET("/webcast/room/dislike/")
    fun dislikeLiveRoom(
        @Query("room_id") roomId: Long,
        @Query("owner_uid") ownerUid: Long,
        @Query("request_id") requestId: String,
        @Query("log_pb") logPb: String,
        @Query("enter_from_merge") enterFrom: String?,
        @Query("enter_method") enterMethod: String,
        @Query("ad_id") adId: String?,
        @Query("creative_id") creativeId: String?,
        @Query("log_extra") logExtra: String?,
        @Query("ad_type") adType: String
    ): Observable<LiveResponse<DislikeResult>>
}
