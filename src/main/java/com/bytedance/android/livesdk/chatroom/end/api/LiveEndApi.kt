/*
 * Retrofit-style service that fetches live-ending data for a room by GET, sending the room id and
 * the anchor's sec id as query parameters and emitting the wrapped response.
 */
package com.bytedance.android.livesdk.chatroom.end.api

import com.bytedance.android.live.network.response.ApiResponse
import com.bytedance.android.livesdk.chatroom.model.FeedTypeConfigD
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

interface LiveEndApi {

    @GET("/webcast/room/ending/")
    fun getLiveEndInfo(
        @Query("room_id") roomId: Long?,
        @Query("sec_anchor_id") authorId: String?
    ): Observable<ApiResponse<FeedTypeConfigD>>
}
