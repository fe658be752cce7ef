/*
 * Declares Retrofit GET endpoints for following or unfollowing a user and for removing a follower,
 * each returning an RxJava Observable of the parsed response. When the nullable from and from_pre
 * arguments are null, Retrofit leaves them out of the query string.
 */
package com.ss.android.ugc.aweme.userservice.jedi.model

import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.userservice.api.RemoveFollowerModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface JediFollowApi {

    companion object

    /**
     * 关注/取消关注用户.
     */
    @GET("/aweme/v1/commit/follow/user/")
    fun follow(
            @Query("user_id") userId: String,
            @Query("sec_user_id") secUserId: String,
            @Query("type") type: Int,
            @Query("channel_id") channelId: Int,
            @Query("from") from: Int?,
            @Query("item_id") itemId: String,
            @Query("from_pre") fromPre: Int?
    ): Observable<FollowStatus>

    /** Removes the user from the account's followers. */
    @GET("/aweme/v1/remove/follower/")
    fun removeFollower(
            @Query("user_id") userId: String,
            @Query("sec_user_id") secUserId: String
    ): Observable<RemoveFollowerModel>
}
