/*
 * Declares the Retrofit endpoints for sticker details and for the videos that use a sticker, each
 * returning a ListenableFuture that callers can block on or chain. Each pair of overloads hits the
 * same path, the second adding a source query value.
 */
package com.ss.android.ugc.aweme.sticker.prop.api;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.sticker.model.StickerDetailResponse;
import com.ss.android.ugc.aweme.sticker.prop.model.StickerAwemeListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StickerPropApi {
    @GET("/aweme/v1/sticker/detail/")
    ListenableFuture<StickerDetailResponse> getStickerDetail(@Query("sticker_ids") String str);

    @GET("/aweme/v1/sticker/detail/")
    ListenableFuture<StickerDetailResponse> getStickerDetail(@Query("sticker_ids") String str, @Query("source") int i2);

    /**
     * Pages with a cursor and a page size.
     */
    @GET("/aweme/v1/sticker/aweme/")
    ListenableFuture<StickerAwemeListResponse> queryStickerAwemeList(@Query("sticker_id") String str, @Query("cursor") long j2, @Query("count") int i2, @Query("is_order_flow") int i3);

    @GET("/aweme/v1/sticker/aweme/")
    ListenableFuture<StickerAwemeListResponse> queryStickerAwemeList(@Query("sticker_id") String str, @Query("cursor") long j2, @Query("count") int i2, @Query("source") int i3, @Query("is_order_flow") int i4);
}
