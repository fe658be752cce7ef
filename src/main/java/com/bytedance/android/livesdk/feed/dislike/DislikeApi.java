/*
 * Declares two GET calls to the same room dislike endpoint. Each returns an Observable of an
 * ApiResponse wrapping a DislikeResult, and the two differ only in which query parameters they
 * send.
 */
package com.bytedance.android.livesdk.feed.dislike;

import com.bytedance.android.live.base.model.live.DislikeResult;
import com.bytedance.android.live.network.response.ApiResponse;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

public interface DislikeApi {
    @GET("/webcast/room/dislike/")
    Observable<ApiResponse<DislikeResult>> dislikeRoom(@Query(a = "id") long id, @Query(a = "owner_uid") long ownerUid, @Query(a = "request_id") String requestId, @Query(a = "enter_source") String enterSource, @Query(a = "source") String source, @Query(a = "log_pb") String logPb);

    /**
     * Sends the room as room_id instead of id, and sends enter_from_merge and enter_method in
     * place of enter_source and log_pb.
     */
    @GET("/webcast/room/dislike/")
    Observable<ApiResponse<DislikeResult>> dislikeRoomForDouyin(@Query(a = "room_id") long roomId, @Query(a = "owner_uid") long ownerUid, @Query(a = "request_id") String requestId, @Query(a = "source") String source, @Query(a = "enter_from_merge") String enterFromMerge, @Query(a = "enter_method") String enterMethod);
}
