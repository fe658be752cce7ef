/*
 * Declares a Retrofit endpoint that fetches a page of the list at /aweme/v1/favorite/list/ and
 * returns a bolts Task that resolves to a DiggResponse.
 */
package com.ss.android.ugc.aweme.digg

import bolts.Task
import com.ss.android.ugc.aweme.digg.response.DiggResponse
import retrofit2.http.GET
import retrofit2.http.Query

public interface LikeUsersApi {
  /**
   * All ten parameters are non-null Kotlin types, so Retrofit always sends every query key,
   * including the cursor pair and count.
   */
  @GET("/aweme/v1/favorite/list/")
  public fun getFavoriteList(
    @Query("item_id") id: String,
    @Query("item_type") type: Int,
    @Query("max_cursor") maxCursor: Long,
    @Query("min_cursor") minCursor: Long,
    @Query("count") count: Int,
    @Query("insert_ids") insertIds: String,
    @Query("address_book_access") addressBookAccess: Int,
    @Query("hotsoon_filtered_count") hotsoonFilteredCount: Int,
    @Query("hotsoon_has_more") hotsoonHasMore: Int,
    @Query("aweme_filtered_count") awemeFilteredCount: Int,
  ): Task<DiggResponse>
}
