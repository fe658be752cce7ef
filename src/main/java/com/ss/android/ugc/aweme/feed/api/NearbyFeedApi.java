/*
 * Loads one page of the nearby feed. It gathers the last known location, the permission flag, the
 * selected city (or the default city), the roam city, image shrink sizes, the order-flow flag and
 * the content filter flag. It sends these with the caller's paging arguments to the nearby feed
 * endpoint and blocks for the result. After a response, it reports the request id and impression
 * id through ExceptionReporter. It also stores the logPb under the request id in LogPbManager.
 */
package com.ss.android.ugc.aweme.feed.api;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.api.ApiConstants;
import com.ss.android.ugc.aweme.UserSessionManager;
import com.ss.android.ugc.aweme.base.api.ExceptionCompat;
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager;
import com.ss.android.ugc.aweme.feed.LogPbManager;
import com.ss.android.ugc.aweme.feed.NearbyCityManager;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;
import com.ss.android.ugc.aweme.location.LocationProvider;
import com.ss.android.ugc.aweme.poi.PoiLocation;
import com.ss.android.ugc.aweme.services.RetrofitService;
import com.ss.android.ugc.aweme.utils.ImageShrinkUtils;

import java.util.concurrent.ExecutionException;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class NearbyFeedApi {

  public static ChangeQuickRedirect patchRedirect;

  public static FeedItemList loadNearbyFeed(long maxCursor, long minCursor, int count,
      Integer feedStyle, String awemeId, int pullType, int poiClassCode, int nearbyDistance,
      String insertFreshAwemeIds, int insertFreshType) throws Exception {
    // A supported patch result replaces the whole load, including the logging and the logPb
    // storage below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(maxCursor), Long.valueOf(minCursor), Integer.valueOf(count), feedStyle, null, Integer.valueOf(pullType), 0, Integer.valueOf(nearbyDistance), insertFreshAwemeIds, Integer.valueOf(insertFreshType)}, null, patchRedirect, true, 100270);
    if (result.isSupported) {
      return (FeedItemList) result.result;
    }
    FeedItemList itemList;
    try {
      Context context = AppContextManager.INSTANCE.getApplicationContext();
      PoiLocation lastLocation =
          LocationProvider.getInstance(context).getLastLocation();

      // Without a last location, latitude and longitude stay empty strings and are still sent.
      String lng = "";
      String lat = "";
      if (lastLocation != null) {
        lng = String.valueOf(lastLocation.longitude);
        lat = String.valueOf(lastLocation.latitude);
      }
      boolean isLocationPermission = LocationProvider.isLocationPermissionGranted();

      int retrunCount = count;

      // Falls back to the second city source when the first one is empty
      String city = TextUtils.isEmpty(NearbyCityManager.getSelectedCity()) ? NearbyCityManager.getDefaultCity() : NearbyCityManager.getSelectedCity();
      String roamCityName = NearbyCityManager.getRoamCityName();

      String avatarZoom = "";
      String videoCoverZoom = "";
      // Each non-null shrink size becomes "first_second"; for example {120, 90} gives "120_90". A
      // null array leaves that parameter as an empty string.
      int[] avatar = ImageShrinkUtils.getShrinkSize(101);
      int[] videoCover = ImageShrinkUtils.getShrinkSize(201);
      if (avatar == null) {
        avatarZoom = "";
      } else {
        StringBuilder builder = new StringBuilder();
        builder.append(avatar[0]);
        builder.append("_");
        builder.append(avatar[1]);
        avatarZoom = builder.toString();
      }

      if (videoCover == null) {
        videoCoverZoom = "";
      } else {
        StringBuilder builder = new StringBuilder();
        builder.append(videoCover[0]);
        builder.append("_");
        builder.append(videoCover[1]);
        videoCoverZoom = builder.toString();
      }

      int isOrderFlow = UserSessionManager.getInstance().getOrderFlow();


      // Arguments are positional and must match the annotation order in RetrofitApi. filter_warn
      // comes from the content filter flag, and location_permission is 1 or 0. get() blocks until
      // the response arrives.
      itemList =
          retrofitApi.fetchNearbyFeed(maxCursor, minCursor, retrunCount, feedStyle,
              null, ComplianceManager.getInstance().getContentFilterFlag(), city, lat, lng,
              0, pullType, (isLocationPermission ? 1 : 0), nearbyDistance, roamCityName,
              insertFreshAwemeIds, insertFreshType, isOrderFlow, avatarZoom, videoCoverZoom).get();
    } catch (ExecutionException e) {
      // ExecutionException is only a wrapper, so the converted cause is rethrown and the logging
      // below is skipped.
      throw ExceptionCompat.getCompatibleException(e);
    }

    if (itemList != null) {
      String requestId = itemList.getRequestId();
      LogPbBean logPbBean = itemList.logPb;

      StringBuilder builder = new StringBuilder();
      builder.append("requestId:");
      builder.append(requestId);
      StringBuilder message = new StringBuilder(builder.toString());
      if (logPbBean != null) {
        message.append(",logPb:");
        message.append(logPbBean.getImprId());
      }
      logNearbyFeed(message.toString());
      // Stores the logPb keyed by request id, even when it is null, so later lookups by this
      // request id see the latest value.
      LogPbManager.getInstance().setLogPb(requestId, logPbBean);
    } else {
      // A null list is only reported and is then returned to the caller as null.
      logNearbyFeed("nearby itemList is null");
    }
    return itemList;
  }

  /**
   * Every parameter maps to a query key of the nearby feed GET request, in the order
   * fetchNearbyFeed is called with.
   */
  interface RetrofitApi {
    @GET("/aweme/v1/nearby/feed/") ListenableFuture<FeedItemList> fetchNearbyFeed(
        @Query("max_cursor") long maxCursor, @Query("min_cursor") long minCursor,
        @Query("count") int count, @Query("feed_style") Integer feedStyle,
        @Query("aweme_id") String awemeId, @Query("filter_warn") int filterWarn,
        @Query("city") String city, @Query("latitude") String lat, @Query("longitude") String lng,
        @Query("poi_class_code") int poiClassCode, @Query("pull_type") int pullType,
        @Query("location_permission") int locationPermission,
        @Query("nearby_distance") int nearbyDistance, @Query("roam_city_name") String roamCityName,
        @Query("insert_fresh_aweme_ids") String insertFreshAwemeIds,
        @Query("insert_fresh_type") int insertFreshType,
        @Query("is_order_flow") int isOrderFlow,
        @Query("user_avatar_shrink") String avatarZoom,
        @Query("video_cover_shrink") String videoCoverZoom);
  }

  private static final RetrofitApi retrofitApi = RetrofitService.createIRetrofitServicebyMonsterPlugin(
      false).createNewRetrofit(ApiConstants.BASE_URL).create(RetrofitApi.class);

  /**
   * Sends the message to ExceptionReporter unless a supported patch result takes over the call.
   */
  private static void logNearbyFeed(String message) {
    if (PatchProxy.proxy(new Object[]{message}, null, patchRedirect, true, 100271).isSupported) {
      return;
    }
    ExceptionReporter.report(message);
  }
}
