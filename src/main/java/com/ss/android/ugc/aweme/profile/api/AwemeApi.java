package com.ss.android.ugc.aweme.profile.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException;
import com.ss.android.ugc.aweme.feed.model.AwemeAdStatus;
import com.ss.android.ugc.aweme.services.RetrofitService;

/**
 * A video's requests: its promotion (ad) status, the page that promoting the video opens. The path
 * was chosen here: no first-commit code names it.
 */
public final class AwemeApi {
    private static final AdStatusService adStatusService = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL).create(AdStatusService.class);

    private AwemeApi() {
    }

    /** Blocking; a refusal by the server comes back as an ApiException with its code and message. */
    public static AwemeAdStatus getAdStatus(String awemeId, int type) throws Exception {
        AwemeAdStatus status = adStatusService.getAdStatus(awemeId, type).execute().body();
        if (status.status_code != 0) {
            throw new ApiException(status.status_code, status.status_msg, "");
        }
        return status;
    }

    public interface AdStatusService {
        @GET("/aweme/v1/aweme/ad/status/")
        Call<AwemeAdStatus> getAdStatus(@Query(a = "aweme_id") String awemeId, @Query(a = "type") int type);
    }
}
