/*
 * Declares Retrofit endpoints for user recommendations, dismissing recommendations, batch follow
 * and a profile setting. Each call returns a bolts Task. Boxed Integer and String query parameters
 * are left out of the URL when null, so callers can skip optional filters.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.recommend;

import bolts.Task;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RecommendApi {
    /**
     * Shorter overload without the push user parameters; both hit the same path and decode into
     * RecommendListResponse.
     */
    @GET("/aweme/v2/user/recommend/")
    Task<RecommendListResponse> recommendList(@Query("count") Integer count, @Query("cursor") Integer cursor, @Query("target_user_id") String targetUserId, @Query("recommend_type") Integer type, @Query("yellow_point_count") Integer yellowPointCount, @Query("address_book_access") Integer addressBookAccess, @Query("rec_impr_users") String impUidList, @Query("gps_access") Integer gpsAccess, @Query("sec_target_user_id") String secUid);

    /**
     * Adds push_user_id and sec_push_user_id to the first overload's query set.
     */
    @GET("/aweme/v2/user/recommend/")
    Task<RecommendListResponse> recommendList(@Query("count") Integer count, @Query("cursor") Integer cursor, @Query("target_user_id") String targetUserId, @Query("recommend_type") Integer type, @Query("yellow_point_count") Integer yellowPointCount, @Query("address_book_access") Integer addressBookAccess, @Query("rec_impr_users") String impUidList, @Query("push_user_id") String pushUserId, @Query("gps_access") Integer gpsAccess, @Query("sec_target_user_id") String secUid, @Query("sec_push_user_id") String secPushUserId);

    /**
     * GET form that names the dismissed user by plain and secure id.
     */
    @GET("/aweme/v1/recommend/user/dislike/")
    Task<BaseResponse> dislikeRecommend(@Query("user_id") String userId, @Query("sec_user_id") String secUid);

    /**
     * Form-encoded POST form that names the dismissed object by a type code and an id.
     */
    @POST("/aweme/v2/recommend/dislike/")
    @FormUrlEncoded
    Task<BaseResponse> dislikeRecommend(@Field("dislike_type") int type, @Field("object_id") String objectId);

    /**
     * Sends user_ids and sec_user_ids as single string fields; the returned Task is untyped.
     */
    @POST("/aweme/v1/multi/commit/follow/user/")
    @FormUrlEncoded
    Task followUsers(@Field("user_ids") String ids, @Field("sec_user_ids") String secIds, @Field("type") int type);

    @POST("/aweme/v1/commit/user/extra/")
    @FormUrlEncoded
    Task modifyUser(@Field("need_recommend") int needRecommend);
}
