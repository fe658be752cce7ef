package com.ss.android.ugc.aweme.shortvideo.api

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.PrivateUrlModel
import com.ss.android.ugc.aweme.following.model.FollowerPageModel
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Who may see a post: the users it is hidden from, and the users to choose them among. */
interface ExcludeApi {
    /** The users a post is hidden from (the account's last choice while awemeId is null), from cursor on. */
    @GET("/aweme/v1/aweme/permission/exclude/users/")
    fun fetchPermissionUsers(@Query("cursor") cursor: Int, @Query("aweme_id") awemeId: String?): Observable<PublishPermissionResponse>

    /** The users who neither follow nor are followed by the account, from cursor on (awemeId: the post they are chosen for). */
    @GET("/aweme/v1/user/stranger/list/")
    fun getUsers(@Query("cursor") cursor: Int, @Query("aweme_id") awemeId: String?): Observable<PublishPermissionResponse>

    /** Hides the published post [awemeId] from the users of [secUids] (comma-separated). */
    @FormUrlEncoded
    @POST("/aweme/v1/aweme/permission/exclude/update/")
    fun updateExcludedUsers(@Field("aweme_id") awemeId: String?, @Field("sec_uids") secUids: String,
        @Field("max_count") maxCount: Int?): Observable<PrivateUrlModel>

    /** Lets the account's posts be recommended again (0) or not (1). */
    @FormUrlEncoded
    @POST("/aweme/v1/user/recommend/shield/")
    fun shield(@Field("shield") shield: Int): Observable<BaseResponse>

    @GET("/aweme/v1/discover/search/")
    fun searchUsers(@Query("cursor") cursor: Long, @Query("keyword") keyword: String, @Query("count") count: Int,
        @Query("type") type: Int, @Query("is_pull_refresh") isPullRefresh: Int, @Query("hot_search") hotSearch: Int,
        @Query("search_source") source: String): Observable<ExcludeSearchResponse>

    @GET("/aweme/v1/user/follower/list/")
    fun followers(@Query("user_id") uid: String?, @Query("sec_user_id") secUid: String?, @Query("max_time") maxTime: Long,
        @Query("count") count: Int, @Query("offset") offset: Int, @Query("source_type") sourceType: Int,
        @Query("address_book_access") addressBookAccess: Int, @Query("notification_access") notificationAccess: Int,
        @Query("total") total: Int): Observable<FollowerPageModel>

    @GET("/aweme/v1/user/following/list/")
    fun followings(@Query("user_id") uid: String?, @Query("sec_user_id") secUid: String?, @Query("max_time") maxTime: Long,
        @Query("count") count: Int, @Query("offset") offset: Int, @Query("source_type") sourceType: Int,
        @Query("address_book_access") addressBookAccess: Int, @Query("notification_access") notificationAccess: Int,
        @Query("total") total: Int, @Query("vcd_count") vcdCount: Int): Observable<FollowingPageModel>

    @GET("/aweme/v1/user/friend/list/")
    fun friends(@Query("count") count: Int, @Query("cursor") cursor: Int, @Query("page_time") pageTime: Int): Observable<FriendPageResponse>

    companion object {
        fun getFollowers(uid: String?, secUid: String?, maxTime: Long, count: Int, offset: Int, sourceType: Int,
            addressBookAccess: Int, notificationAccess: Int, total: Int) =
            service.followers(uid, secUid, maxTime, count, offset, sourceType, addressBookAccess, notificationAccess, total)

        fun getFollowings(uid: String?, secUid: String?, maxTime: Long, count: Int, offset: Int, sourceType: Int,
            addressBookAccess: Int, notificationAccess: Int, total: Int, vcdCount: Int) =
            service.followings(uid, secUid, maxTime, count, offset, sourceType, addressBookAccess, notificationAccess, total, vcdCount)

        fun getFriendList(count: Int, cursor: Int, pageTime: Int) = service.friends(count, cursor, pageTime)

        /** A client of this api on the app's server. */
        val service: ExcludeApi
            get() = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
                .createNewRetrofit(Api.BASE_URL).create(ExcludeApi::class.java)
    }
}
