/*
 * Blocking wrappers around two similar-video endpoints. One IRetrofit, built in the static
 * initializer, is shared by both calls. Each call creates the RealApi proxy from it, sends the
 * POST and waits on the returned future, so callers must not be on the main thread. Failures
 * arrive as ExecutionException and are rethrown through ExceptionCompat.
 */
package com.ss.android.ugc.aweme.similarvideo.api;

import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.constants.ApiConstants;
import com.ss.android.ugc.aweme.base.api.ExceptionCompat;
import com.ss.android.ugc.aweme.framework.services.IRetrofit;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.services.RetrofitService;
import com.ss.android.ugc.aweme.similarvideo.model.SimilarVideoEntryResponse;
import com.ss.android.ugc.aweme.similarvideo.model.SimilarVideoFeedResponse;

import java.util.concurrent.ExecutionException;

import retrofit2.http.POST;
import retrofit2.http.Query;

public final class SimilarVideoSearchApi {
    public static ChangeQuickRedirect patchRedirect;

    interface RealApi {
        /**
         * The parameter named keyword is sent as the aweme_id query value; offset and count select
         * the page.
         */
        @POST(value = "/aweme/v1/ug/similar/feed/")
        ListenableFuture<SimilarVideoFeedResponse> searchSimilarVideoList(
                @Query("aweme_id") String keyword, @Query("offset") long offset, @Query("count") int count);

        @POST(value = "/aweme/v1/ug/similar/entry/")
        ListenableFuture<SimilarVideoEntryResponse> hasSimilarVideo(
                @Query("aweme_id") String keyword);
    }

    static final IRetrofit retrofit;

    static {
        IRetrofitService retrofitService =
                RetrofitService.createIRetrofitServicebyMonsterPlugin(false);
        retrofit = retrofitService.createNewRetrofit(ApiConstants.API_HOST);
    }

    public static SimilarVideoFeedResponse searchSimilarVideos(String keyWord, long offset, int count) throws Exception {

        // When the patch proxy reports the call as supported, its result is returned and no
        // request is made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyWord, new Long(offset), count}, null, patchRedirect, true, 183807);
        if (result.isSupported) {
            return (SimilarVideoFeedResponse) result.result;
        }
        try {
            // get() blocks until the response has arrived and been parsed into the response model.
            return retrofit.create(RealApi.class).searchSimilarVideoList(keyWord, offset, count).get();
        } catch (ExecutionException e) {
            // The exception from getCompatibleException is thrown in place of the
            // ExecutionException wrapper, so callers see it instead.
            throw ExceptionCompat.getCompatibleException(e);
        }
    }

    public static SimilarVideoEntryResponse checkSimilarVideo(String awemeId) throws Exception {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{awemeId}, null, patchRedirect, true, 183808);
        if (result.isSupported) {
            return (SimilarVideoEntryResponse) result.result;
        }
        try {
            // Same blocking pattern as the feed search, for the single-id entry check.
            return retrofit.create(RealApi.class).hasSimilarVideo(awemeId).get();
        } catch (ExecutionException e) {
            throw ExceptionCompat.getCompatibleException(e);
        }
    }
}
