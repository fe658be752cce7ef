/*
 * Retrofit interface for changing a feed item's visibility; both overloads call the same endpoint
 * and return a future of PrivateUrlModel.
 */
package com.ss.android.ugc.aweme.feed.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.feed.model.PrivateUrlModel;

public interface FeedStatsApi {

  /**
   * Sends only the item id and the visibility type.
   */
  @GET("/aweme/v1/aweme/modify/visibility/") ListenableFuture<PrivateUrlModel> feedStats(
      @Query(a = "aweme_id") String aweme_id, @Query(a = "type") int type);

  /**
   * Also sends search-hiding and sharing settings; the boxed Integer parameters let callers pass
   * null.
   */
  @GET("/aweme/v1/aweme/modify/visibility/") ListenableFuture<PrivateUrlModel> feedStats(
      @Query(a = "aweme_id") String aweme_id, @Query(a = "type") int type,
      @Query(a = "video_hide_search") Integer video_hide_search,
      @Query(a = "dont_share") Integer dont_share, @Query(a = "dont_share_list") String dont_share_list);
}
