/*
 * Declares the Retrofit GET endpoints for the familiar list and the friends list, each returning
 * an RxJava observable of its response type. It also builds a service instance from the network
 * plugin's Retrofit factory against the API host. Retrofit leaves out nullable query parameters
 * such as recommend_type when they are null.
 */
package com.ss.android.ugc.aweme.friends.friendlist.repository

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.friends.friendlist.FriendListResponse
import com.ss.android.ugc.aweme.story.shootvideo.friends.model.StoryFriendsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface QueryFriendListApi {

  @GET("/aweme/v1/familiar/list/")
  fun getFamiliarList(@Query("count") count: Int,
    @Query("cursor") cursor: Int,
    @Query("recommend_type") recommendType: Int?,
    @Query("rec_impr_users") recImprUsers: String?,
    @Query("hotsoon_filtered_count") hotsoonFilteredCount: Int,
    @Query("address_book_access") addressBookAccess: Int,
    @Query("hotsoon_has_more") hotsoonHasMode: Int): Observable<FriendListResponse>

  @GET("/aweme/v1/friends/")
  fun getFriendList(@Query("count") count: Int,
    @Query("cursor") cursor: Int, @Query("vcd_count") vcdCount: Int): Observable<StoryFriendsResponse>

  companion object {
    // builds a new service instance on every call
    fun create(): QueryFriendListApi {
      // The factory result is cast to IRetrofitFactory to call createBuilder, and a failing cast
      // throws ClassCastException.
      return (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory).run {
        createBuilder(ApiConstants.HOST).build().create(QueryFriendListApi::class.java)
      }
    }
  }
}
