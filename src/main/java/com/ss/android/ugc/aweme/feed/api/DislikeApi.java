/*
 * Reports that the user disliked a feed item by posting a form to the dislike endpoint. The item
 * id goes in the query string, and ad, author, channel and live-type details go in the form body.
 * reportDislike builds the field map, merges in the common request parameters, runs the call
 * synchronously on the calling thread and returns the item id.
 */
package com.ss.android.ugc.aweme.feed.api;

import android.text.TextUtils;

import com.bytedance.retrofit2.Call;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.api.ApiConstants;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public final class DislikeApi {

public static ChangeQuickRedirect patchRedirect;

  public static String reportDislike(final Aweme aweme) throws Exception {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{aweme}, null, patchRedirect, true, 100154);
    if (result.isSupported) {
      return (String) result.result;
    }
    // A null item returns an empty string and sends nothing.
    if (aweme == null) {
      return "";
    }

    Map<String, String> cellArgs = new HashMap<>();
    final String awemeId = aweme.getAid();
    final String authorUid = aweme.getAuthorUid();
    String adId = "";
    String creativeId = "";
    String logExtra = "";
    final String adCategory = "";
    final String dislikeSource = "";
    String channel = "21";
    // Ad id, creative id and log extra are filled only for ads, all read from the raw ad object;
    // for other items they stay empty.
    if (aweme.isAd()) {
      adId = String.valueOf(aweme.getAwemeRawAd().getAdId());
      creativeId = String.valueOf(aweme.getAwemeRawAd().getCreativeId());
      logExtra = aweme.getAwemeRawAd().getLogExtra();
    }
    // Each optional field is added only when non-empty, so missing values are left out of the form
    // instead of being sent blank.
    if (!TextUtils.isEmpty(adId)) {
      cellArgs.put("ad_id", adId);
    }
    if (!TextUtils.isEmpty(creativeId)) {
      cellArgs.put("creative_id", creativeId);
    }
    if (!TextUtils.isEmpty(adCategory)) {
      cellArgs.put("ad_category", adCategory);
    }
    if (!TextUtils.isEmpty(logExtra)) {
      cellArgs.put("log_extra", logExtra);
    }
    if (!TextUtils.isEmpty(dislikeSource)) {
      cellArgs.put("dislike_source", dislikeSource);
    }
    if (!TextUtils.isEmpty(authorUid)) {
      cellArgs.put("author_id", authorUid);
    }
    cellArgs.put("channel_id", channel);

    // Live items are tagged "1" and all others "0".
    String videoType = aweme.isLive() ? "1" : "0";
    cellArgs.put("video_type", videoType);

    // Common parameters go into the same map, so they travel in the form body alongside the
    // dislike fields.
    NetUtil.putCommonParams(cellArgs, true);

    // execute() runs the request synchronously; the response body is ignored, and any exception it
    // throws reaches the caller through the method's throws clause.
    realApi.disLikeAweme(awemeId, cellArgs).execute();
    return awemeId;
  }


  /**
   * Sends aweme_id as a query parameter and every map entry as a URL-encoded form field.
   */
  interface RealApi {

    @FormUrlEncoded @POST("/aweme/v1/commit/dislike/item/") Call<BaseResponse> disLikeAweme(
        @Query("aweme_id") String awemeId, @FieldMap Map<String, String> params);
  }

  private static final RealApi realApi = RetrofitService.createIRetrofitServicebyMonsterPlugin(
      false).createNewRetrofit(ApiConstants.BASE_URL).create(RealApi.class);

}
