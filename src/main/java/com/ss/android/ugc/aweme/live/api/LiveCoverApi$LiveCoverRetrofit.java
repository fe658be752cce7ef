/*
 * Retrofit declarations for three live endpoints returning Bolts Tasks: fetch a convention, fetch
 * a cover, and create a cover from a cover_uri query parameter.
 */
package com.ss.android.ugc.aweme.live.api;

import bolts.Task;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveCoverApi$LiveCoverRetrofit {
    @GET("/aweme/v1/live/podcast/convention/") Task<Object> fetchConvention();

    @GET("/aweme/v1/room/cover/") Task<Object> fetchLiveCover();

    @GET("/aweme/v1/room/cover/create/") Task<BaseResponse> createLiveCover(@Query("cover_uri") String coverUri);
}
