/*
 * Requests feed statistics for one video in the background: sendRequest submits a task that
 * unpacks five arguments and calls FeedStatsApi.feedStats. The API client is built once, when the
 * class loads, from the shared Retrofit service against Api.API_HOST, and every instance reuses
 * it.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.feed.api.FeedStatsApi;
import com.ss.android.ugc.aweme.feed.model.PrivateUrlModel;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.concurrent.Callable;

public final class PrivateUrlPresenter extends BaseModel<PrivateUrlModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeedStatsApi feedStatsApi = RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.API_HOST).create(FeedStatsApi.class);

    @Override
    public final boolean checkParams(Object... objArr) {
        return objArr != null && objArr.length == 5;
    }

    @Override
    public final boolean sendRequest(Object... objArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 102903);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!super.sendRequest(objArr)) {
            return false;
        } else {
            // The task captures the caller's array and reads it only when it runs, so changes made
            // to that array after sendRequest are seen by the task.
            TaskExecutor.getInstance().commit(this.mHandler, new Callable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object call() throws Exception {
                    PatchProxyResult callResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102902);
                    if (callResult.isSupported) {
                        return callResult.result;
                    }
                    FeedStatsApi api = PrivateUrlPresenter.feedStatsApi;
                    // Expected order and types are a String video id, three Integers, then a
                    // String; a wrong type throws ClassCastException inside the task, and a null
                    // at index 1 fails when it is unboxed to int.
                    String awemeId = (String) objArr[0];
                    int intValue = (Integer) objArr[1];
                    return api.feedStats(awemeId, intValue, (Integer) objArr[2], (Integer) objArr[3], (String) objArr[4]).get();
                }
            }, 0);
            return true;
        }
    }
}
