/*
 * A BaseModel that loads nearby cities: each sendRequest accepted by the base class submits the
 * shared CityListCallable to TaskExecutor with the model's handler.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.feed.model.NearbyCities;

public final class NearbyCitiesPresenter extends BaseModel<NearbyCities> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean checkParams(Object... objArr) {
        return true;
    }

    @Override
    public final boolean sendRequest(Object... objArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 102823);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!super.sendRequest(objArr)) {
            return false;
        } else {
            TaskExecutor.getInstance().commit(this.mHandler, CityListCallable.INSTANCE, 0);
            return true;
        }
    }
}
