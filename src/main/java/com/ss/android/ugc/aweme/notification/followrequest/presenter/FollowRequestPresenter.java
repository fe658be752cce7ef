package com.ss.android.ugc.aweme.notification.followrequest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.BasePresenter;
import com.ss.android.ugc.aweme.notification.followrequest.model.FollowRequestResponse;

public final class FollowRequestPresenter extends BasePresenter<FollowRequestLoader, FollowRequestView> {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void onFailed(Exception exc) {
        if (PatchProxy.proxy(new Object[]{exc}, this, quickRedirect, false, 145860).isSupported) {
            return;
        }
        super.onFailed(exc);
        ((FollowRequestView) this.mView).showError(exc);
    }

    @Override
    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 145859).isSupported) {
            return;
        }
        super.onSuccess();
        if (this.mView != null && ((FollowRequestView) this.mView).isViewValid() && this.mModel != null) {
            if (((FollowRequestLoader) this.mModel).getData() != null) {
                ((FollowRequestView) this.mView).showTotalCount(((FollowRequestResponse) ((FollowRequestLoader) this.mModel).getData()).total);
            }
        }
    }
}
