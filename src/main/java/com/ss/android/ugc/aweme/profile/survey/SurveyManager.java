/*
 * Process-wide holder for survey requests. One lazily created instance fetches the current survey
 * and records answers through SurveyApi. Fetch results reach the single listener field through
 * SurveyDataContinuation on the UI thread, so a caller should set listener before calling
 * requestSurvey(). Answer submissions are fire and forget.
 */
package com.ss.android.ugc.aweme.profile.survey;

import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.survey.SurveyData;

public class SurveyManager {
    public static ChangeQuickRedirect changeRedirect;
    static final boolean logErrors = false;
    /**
     * volatile, so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile SurveyManager instance;
    /**
     * Only one listener is kept: setting it replaces the previous one, and a null listener
     * discards fetch results.
     */
    public SurveyResultCallback listener;

    public interface SurveyResultCallback {
        void onError(Exception exc);

        void onSuccess(SurveyData surveyData);
    }

    private SurveyManager() {
        // Any construction attempted after the instance is set throws.
        if (instance != null) {
            throw new RuntimeException("Illegal access.");
        }
    }

    public static SurveyManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 157223);
        if (proxyResult.isSupported) {
            return (SurveyManager) proxyResult.result;
        }
        if (instance == null) {
            synchronized (SurveyManager.class) {
                if (instance == null) {
                    instance = new SurveyManager();
                }
            }
        }
        return instance;
    }

    /** Fetches the survey for the account; the result goes to the listener on the main thread. */
    public final void requestSurvey() {
        Task<SurveyData> task = SurveyApi.requestSurveyData();
        // A null task means creating the request failed, and in that case the listener hears
        // nothing.
        if (task != null) {
            task.continueWith(new SurveyDataContinuation(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    public final void submitAnswer(SurveyAnswer surveyAnswer) {
        if (!PatchProxy.proxy(new Object[]{surveyAnswer}, this, changeRedirect, false, 157226).isSupported) {
            Task recordTask = SurveyApi.recordSurveyAnswer(surveyAnswer);
            if (recordTask != null) {
                recordTask.continueWith(IgnoreResultContinuation.INSTANCE);
            }
        }
    }
}
