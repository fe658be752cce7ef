/*
 * Declares two Retrofit GET endpoints that return bolts Tasks, and exposes fetchNewUserCount. That
 * method starts the count request and hands the finished Task to UserCountContinuation on the UI
 * thread, which publishes the outcome into the caller's LiveData.
 */
package com.ss.android.ugc.aweme.profile.api;

import androidx.lifecycle.MutableLiveData;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.bu.Result;
import com.ss.android.ugc.aweme.friends.model.NewRecommendList;
import com.ss.android.ugc.aweme.profile.model.NewUserCount;
import com.ss.android.ugc.aweme.services.RetrofitService;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class NewUserApiManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created once, when the class is initialized, from Api.BASE_URL, and shared by every request.
     */
    private static NewUserApi newUserApi = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL).create(NewUserApi.class);

    interface NewUserApi {
        @GET("/aweme/v2/new/recommend/user/count/")
        Task<NewUserCount> getNewUserCount();

        /**
         * count, cursor and rec_impr_users become query parameters, and Retrofit leaves out any
         * query whose argument is null.
         */
        @GET("/tiktok/v1/ffp/user/recommendations/")
        Task<NewRecommendList> recommendList4NewFindFriends(@Query("count") Integer num, @Query("cursor") Integer num2, @Query("rec_impr_users") String str);
    }

    public static void fetchNewUserCount(MutableLiveData<Result<NewUserCount>> mutableLiveData) {
        if (PatchProxy.proxy(new Object[]{mutableLiveData}, null, patchRedirect, true, 155503).isSupported) {
            return;
        }
        // UI_THREAD_EXECUTOR is needed because MutableLiveData.setValue must be called on the main
        // thread.
        newUserApi.getNewUserCount().continueWith(new UserCountContinuation(mutableLiveData), Task.UI_THREAD_EXECUTOR);
    }
}
