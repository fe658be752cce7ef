/*
 * Declares one GET call for the live page banner. The two arguments become the live_page_type and
 * user_type query parameters, and the parsed LivePageBanner arrives wrapped in ApiResponse on an
 * Observable.
 */
package com.bytedance.android.live.broadcast.api;

import com.bytedance.android.live.network.response.ApiResponse;
import com.bytedance.android.livesdk.chatroom.model.LivePageBannerModel.LivePageBanner;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

public interface StartLiveBannerApi {
    @GET("/webcast/room/live_page_banner/")
    Observable<ApiResponse<LivePageBanner>> queryStartLiveBanner(@Query(a = "live_page_type") String livePageType, @Query(a = "user_type") int userType);
}
