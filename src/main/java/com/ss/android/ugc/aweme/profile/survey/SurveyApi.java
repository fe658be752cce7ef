/*
 * Static gateway to the survey HTTP endpoints. A Retrofit interface, built once against
 * Api.BASE_URL, returns bolts Tasks: one fetches the current survey and one records an answer.
 * Both wrappers return null instead of throwing when creating the call fails, so callers must
 * null-check before chaining continuations.
 */
package com.ss.android.ugc.aweme.profile.survey;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.services.RetrofitService;
import com.ss.android.ugc.aweme.survey.SurveyData;

import javax.annotation.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public final class SurveyApi {
    public static ChangeQuickRedirect changeRedirect;
    private static final boolean debugEnabled = false;
    /**
     * Created during class initialization, so the Retrofit service exists before either request
     * method runs.
     */
    private static final SurveyRetrofit surveyService = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL).create(SurveyRetrofit.class);

    interface SurveyRetrofit {
        @GET("/aweme/v1/survey/get/")
        Task<SurveyData> getSurveyData();

        @GET("/aweme/v1/survey/record/")
        Task<Object> recordAnswer(@Query("action_type") int actionType, @Query("dialog_id") int dialogId, @Query("original_id") int originalId);
    }

    @Nullable
    public static Task<SurveyData> requestSurveyData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 157219);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        try {
            return surveyService.getSurveyData();
        } catch (Throwable th) {
            return null;
        }
    }

    @Nullable
    static Task<Object> recordSurveyAnswer(SurveyAnswer surveyAnswer) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{surveyAnswer}, null, changeRedirect, true, 157220);
        if (proxyResult.isSupported) {
            return (Task) proxyResult.result;
        }
        try {
            return surveyService.recordAnswer(surveyAnswer.actionType, surveyAnswer.dialogId, surveyAnswer.originalId);
        } catch (Throwable th) {
            return null;
        }
    }
}
