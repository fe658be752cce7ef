/*
 * Declares one GET call to /aweme/v1/rec/new/ that sends needAvatar as the need_avatar query value
 * and returns a Guava ListenableFuture.
 */
package com.ss.android.ugc.aweme.follow.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.common.util.concurrent.ListenableFuture;

public interface FollowingAwemeCountApi {
    @GET("/aweme/v1/rec/new/")
    ListenableFuture<Object> getFollowingsLatestAwemePublishCount(@Query(value = "need_avatar") int needAvatar);
}
