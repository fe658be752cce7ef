/*
 * Holds a Retrofit client, built once when the class loads, for a GET endpoint that takes a video
 * id and returns a RecordResponseInfo as a ListenableFuture.
 */
package com.ss.android.ugc.aweme.sign;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.services.RetrofitService;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class RecordManager {
    interface RecordApi {
        @GET("/aweme/v1/sign/gain/url/")
        ListenableFuture<RecordResponseInfo> getRecordInfo(@Query("video_id") String videoId);
    }

    private static RecordApi recordApi =
            RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL).create(RecordApi.class);
}
