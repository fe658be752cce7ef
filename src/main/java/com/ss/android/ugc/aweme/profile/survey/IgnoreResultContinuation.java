/*
 * Continuation that ends the answer-recording task without using its outcome. It keeps no state,
 * so one shared instance serves every submission.
 */
package com.ss.android.ugc.aweme.profile.survey;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.TaskResultUtils;

public final class IgnoreResultContinuation implements Continuation {
    public static ChangeQuickRedirect changeRedirect;
    static final Continuation INSTANCE = new IgnoreResultContinuation();

    private IgnoreResultContinuation() {
    }

    @Override
    public final Object then(Task task) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeRedirect, false, 157222);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // A second redirect check, keyed to SurveyManager, is also consulted, so either redirect
        // can supply the result.
        PatchProxyResult managerResult = PatchProxy.proxy(new Object[]{task}, null, SurveyManager.changeRedirect, true, 157224);
        if (managerResult.isSupported) {
            return (Void) managerResult.result;
        }
        // logErrors is a constant false, so this returns null before the task is examined.
        if (!SurveyManager.logErrors) {
            return null;
        }
        TaskResultUtils.isSuccessful(task);
        return null;
    }
}
