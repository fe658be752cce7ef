package com.ss.android.ugc.aweme.notification.followrequest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.BasePresenter;

public final class FollowRequestPresenter extends BasePresenter<FollowRequestLoader, FollowRequestView> {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onFailed(Exception exc) {
        if (PatchProxy.proxy(new Object[]{exc}, this, quickRedirect, false, 145860).isSupported) {
            return;
        }
        super.onFailed(exc);
        this.mView.showError(exc);
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 145859).isSupported) {
            return;
        }
        super.onSuccess();
        if (this.mView != null && this.mView.isViewValid() && this.mModel != null) {
            if (this.mModel.getData() != null) {
                this.mView.showTotalCount(this.mModel.getData().total);
            }
        }
    }
}
