/*
 * Declares the Retrofit interface for the friend feed unread endpoint and builds one shared
 * implementation of it when the class loads.
 */
package com.ss.android.ugc.aweme.friendfeed.api;

import bolts.Task;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.services.RetrofitService;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class FriendFeedUnreadApi {
    /**
     * Built once during static initialization from a new Retrofit for Api.c, so every call shares
     * this instance.
     */
    private static final FriendFeedUnreadRetrofitApi api = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.c).create(FriendFeedUnreadRetrofitApi.class);

    interface FriendFeedUnreadRetrofitApi {
        @GET("/aweme/v1/friend/feed/unread/")
        Task<Object> getFriendFeedUnread(@Query("cold_start") int i);

        /**
         * This overload also sends notice_group_type. Both overloads pass cold_start as an int
         * query parameter and return an untyped Task.
         */
        @GET("/aweme/v1/friend/feed/unread/")
        Task<Object> getFriendFeedUnread(@Query("cold_start") int i, @Query("notice_group_type") int i2);
    }
}
