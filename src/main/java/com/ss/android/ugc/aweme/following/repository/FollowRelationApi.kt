package com.ss.android.ugc.aweme.following.repository

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.following.model.ConnectedListResponse
import com.ss.android.ugc.aweme.following.model.FollowerListResponse
import com.ss.android.ugc.aweme.following.model.FollowingListResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A user's relation lists on the app's server, a page at a time: the page starts at [offset] (0 for
 * the first) and the answer tells where the next one starts.
 */
interface FollowRelationApi {

    @GET("/aweme/v1/user/following/list/")
    fun queryFollowingList(
        @Query("user_id") uid: String,
        @Query("sec_user_id") secUid: String,
        @Query("offset") offset: Long,
        @Query("count") count: Int,
        @Query("source_type") type: Int,
        @Query("address_book_access") source: Int,
        @Query("page_type") pageType: Int,
        @Query("is_hide_search") isHideSearch: Int,
        @Query("sort_type") sortType: Int,
        @Query("follow_filter_type") followFilterType: Int
    ): Observable<FollowingListResponse>

    @GET("/aweme/v1/user/follower/list/")
    fun queryFollowerList(
        @Query("user_id") uid: String,
        @Query("sec_user_id") secUid: String,
        @Query("offset") offset: Long,
        @Query("count") count: Int,
        @Query("source_type") type: Int,
        @Query("address_book_access") source: Int,
        @Query("page_type") pageType: Int,
        @Query("is_hide_search") isHideSearch: Int,
        @Query("sort_type") sortType: Int
    ): Observable<FollowerListResponse>

    /** A page of the users connected with [uid] (a path chosen here; no first-commit file names it). */
    @GET("/aweme/v1/user/connected/list/")
    fun queryConnectedList(
        @Query("max_cursor") maxCursor: Long,
        @Query("user_id") uid: String,
        @Query("sec_user_id") secUid: String,
        @Query("users") users: String
    ): Observable<ConnectedListResponse>

    companion object {
        /** A client of this api on the app's server. */
        fun create(): FollowRelationApi =
            (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
                .createNewRetrofit(Api.BASE_URL).create(FollowRelationApi::class.java)
    }
}
