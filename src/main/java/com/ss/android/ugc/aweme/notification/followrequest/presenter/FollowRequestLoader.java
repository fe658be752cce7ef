package com.ss.android.ugc.aweme.notification.followrequest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.notification.followrequest.api.FollowRequestApiManager;
import com.ss.android.ugc.aweme.notification.followrequest.model.FollowRequestResponse;

import java.util.concurrent.Callable;

public final class FollowRequestLoader extends BaseModel<FollowRequestResponse> {
    public static ChangeQuickRedirect quickRedirect;
    public long pageNum = 1;
    // Time of the last request, in seconds
    public long requestTime;

    @Override
    public final boolean checkParams(Object... params) {
        return true;
    }

    @Override
    public final boolean sendRequest(Object... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 145858);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!super.sendRequest(params)) {
            return false;
        } else {
            TaskExecutor.getInstance().commit(this.mHandler, new Callable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final Object call() throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 145857);
                    if (result.isSupported) {
                        return result.result;
                    }
                    FollowRequestLoader.this.requestTime = System.currentTimeMillis() / 1000L;
                    return FollowRequestApiManager.fetchFollowRequests(FollowRequestLoader.this.requestTime, FollowRequestLoader.this.pageNum, 0);
                }
            }, 0);
            return true;
        }
    }
}
