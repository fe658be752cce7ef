/*
 * Sends a community discipline vote for an item in the background. Callers pass exactly two
 * arguments, an item id String and a vote type Integer. sendRequest checks them, then hands a
 * Callable to TaskExecutor together with the inherited mHandler. The Callable calls ReportApi and
 * blocks on the returned future.
 */
package com.ss.android.ugc.aweme.report.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.config.ApiConstants;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.report.api.ReportApi;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.concurrent.Callable;

public final class DisciplineVoteSender extends BaseModel {
    public static ChangeQuickRedirect redirect;
    /**
     * Built once per instance at construction, against ApiConstants.apiHost.
     */
    public ReportApi reportApi = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(ApiConstants.apiHost).create(ReportApi.class);

    @Override
    public final boolean checkParams(Object... objArr) {
        // Only the count is checked, not the types, so a wrongly typed argument passes here and
        // fails later inside the Callable.
        return objArr != null && objArr.length == 2;
    }

    @Override
    public final boolean sendRequest(Object... objArr) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{objArr}, this, redirect, false, 163191);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }
        // A false from BaseModel.sendRequest stops here, before any task is submitted.
        if (!super.sendRequest(objArr)) {
            return false;
        }
        TaskExecutor.getInstance().submit(this.mHandler, new Callable() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final Object call() throws Exception {
                PatchProxyResult callResult = PatchProxy.proxy(new Object[0], this, redirect, false, 163190);
                if (callResult.isSupported) {
                    return callResult.result;
                }
                // Runs on the TaskExecutor worker, so the blocking get() does not hold the caller's
                // thread. objArr[0] must be a String and objArr[1] an Integer, or these casts
                // throw.
                DisciplineVoteSender.this.reportApi.voteForCommunityDiscipline((String) objArr[0], ((Integer) objArr[1]).intValue()).get();
                // The Report from the server is never read; null is the task's result.
                return null;
            }
        }, 0);
        // True means only that the task was queued, not that the vote succeeded.
        return true;
    }
}
