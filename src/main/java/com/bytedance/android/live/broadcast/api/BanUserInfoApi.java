/*
 * Declares a GET call with no parameters that emits the ban detail response, wrapped in
 * ApiResponse, on an Observable.
 */
package com.bytedance.android.live.broadcast.api;

import com.bytedance.android.live.broadcast.model.BanDetailModel;
import com.bytedance.android.live.network.response.ApiResponse;
import com.bytedance.retrofit2.http.GET;

import io.reactivex.Observable;

public interface BanUserInfoApi {
    @GET("/webcast/user/ban_detail/")
    Observable<ApiResponse<BanDetailModel>> getBanUserInfo();
}
