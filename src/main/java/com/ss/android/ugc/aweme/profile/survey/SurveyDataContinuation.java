/*
 * Handles the finished survey fetch and passes its outcome to the SurveyManager's listener. A
 * failed task becomes onError with the task's error, and a successful one becomes onSuccess with
 * the survey or null. Nothing is delivered when no listener is set.
 */
package com.ss.android.ugc.aweme.profile.survey;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.survey.SurveyData;
import com.ss.android.ugc.aweme.utils.TaskResultUtils;

public final class SurveyDataContinuation implements Continuation {
    public static ChangeQuickRedirect changeRedirect;
    private final SurveyManager surveyManager;

    public SurveyDataContinuation(SurveyManager surveyManager) {
        this.surveyManager = surveyManager;
    }

    @Override
    public final Object then(Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeRedirect, false, 157221);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        SurveyManager manager = this.surveyManager;
        // This redirect check is keyed to SurveyManager, so a redirect registered for the manager
        // also covers this continuation.
        PatchProxyResult managerResult = PatchProxy.proxy(new Object[]{task}, manager, SurveyManager.changeRedirect, false, 157225);
        if (managerResult.isSupported) {
            return (Void) managerResult.result;
        } else if (!TaskResultUtils.isSuccessful(task)) {
            if (manager.listener != null) {
                manager.listener.onError(task.getError());
            }
            return null;
        } else {
            SurveyData surveyData = (SurveyData) task.getResult();
            if (manager.listener == null) {
                return null;
            }
            SurveyManager.SurveyResultCallback surveyResultCallback = manager.listener;
            // A zero dialog id means there is no survey to show
            if (surveyData == null || surveyData.dialogId == 0) {
                surveyData = null;
            }
            surveyResultCallback.onSuccess(surveyData);
            // The continuation's own result is not used, so null is returned on every path.
            return null;
        }
    }
}
