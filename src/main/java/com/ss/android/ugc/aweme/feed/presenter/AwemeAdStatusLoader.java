/*
 * Loads the ad status of one video in the background. sendRequest stores the id and an optional
 * type in public fields, then submits a task to TaskExecutor with the model's handler, and that
 * task passes both fields to AwemeApi.getAdStatus. The presenter later reads awemeId back from
 * this model when it reports a result.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.feed.model.AwemeAdStatus;
import com.ss.android.ugc.aweme.profile.api.AwemeApi;

import java.util.concurrent.Callable;

public final class AwemeAdStatusLoader extends BaseModel<AwemeAdStatus> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = AdStatusLogSource.class.getSimpleName();
    public String awemeId;
    public int type;

    @Override
    public final boolean checkParams(Object... objArr) {
        return objArr != null && objArr.length > 0;
    }

    @Override
    public final boolean sendRequest(Object... objArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 102811);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!super.sendRequest(objArr)) {
            return false;
        } else {
            this.awemeId = (String) objArr[0];
            // A missing second argument means type 0, so a call with only an id and a call with an
            // id and 0 request the same thing; a second argument that is not an Integer makes the
            // cast throw.
            int i;
            if (objArr.length < 2) {
                i = 0;
            } else {
                i = (Integer) objArr[1];
            }
            this.type = i;
            TaskExecutor.getInstance().commit(this.mHandler, new Callable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object call() throws Exception {
                    PatchProxyResult callResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102810);
                    if (callResult.isSupported) {
                        return callResult.result;
                    }
                    // The fields are read when the task runs, not when it was submitted, so they
                    // hold whatever the latest sendRequest stored at that moment.
                    return AwemeApi.getAdStatus(AwemeAdStatusLoader.this.awemeId, AwemeAdStatusLoader.this.type);
                }
            }, 0);
            return true;
        }
    }
}
